/*
 * Opens the widget screen: it records the update tip as shown, asks the widgets to refresh, then
 * renders ObreNiaScreen with Compose over transparent bars.
 */
package io.belvinor.android.box.ui.obrenia

import android.os.Bundle
import androidx.activity.compose.setContent
import io.belvinor.android.box.base.BaseActivity
import obrenia.ObreNiaScreen
import broadcast.CoroutineUtils
import app.explore3.AppPrefs
import app.explore3.ImageHelper
import app.widget9.WidgetManager

class ObreNiaActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImageHelper.setTransparentBars(this, 6)
        AppPrefs.put("key_system_widget_widget_new_update_tips_is_shown_2023", true)
        WidgetManager.requestUpdateAll()
        // Sends both update actions as broadcasts after the direct update request.
        CoroutineUtils.sendBroadcast(this, "miui.appwidget.action.APPWIDGET_UPDATE")
        CoroutineUtils.sendBroadcast(this, "io.belvinor.android.box.widget.UPDATE")

        setContent {
            ObreNiaScreen()
        }
    }
}
