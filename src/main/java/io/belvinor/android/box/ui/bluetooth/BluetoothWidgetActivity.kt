package io.belvinor.android.box.ui.bluetooth

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import app.bluetooth.ui2.BluetoothWidgetContent2
import io.belvinor.android.box.R
import io.belvinor.android.box.base.BaseActivity
import io.belvinor.android.box.data.ExploreItemData
import app.widget.content.PageType
import statusbar.StatusBarHelper
import widgetconfig.WidgetConfigCallback

class BluetoothWidgetActivity : BaseActivity() {

    override fun isStatusBarCustomized() = true

    /**
     * Paired with isStatusBarCustomized: a white bar with dark icons to match the content.
     */
    override fun applyStatusBarStyle() {
        StatusBarHelper.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white))
        StatusBarHelper.setLightStatusBar(this, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no "widget_data" extra, a small bluetooth widget is assumed, so the screen still
        // opens straight from a launcher.
        widgetData =
            intent.getParcelableExtra<ExploreItemData<*>>("widget_data") ?: kotlin.run {
                ExploreItemData<Nothing>(
                    type = "widget",
                    key = "bluetooth",
                    origin = "bluetooth",
                    size = "small",
                )
            }

        setContent {
            BluetoothWidgetContent2().Content(Modifier.fillMaxSize())
        }
    }

    override fun getWidgetType(): PageType = PageType.COMMON_WIDGET_EDIT

    /**
     * Widget edit settings come from a callback tagged 18.
     */
    override fun getWidgetConfig(): Function1<Any?, Any?> {
        return WidgetConfigCallback(18)
    }
}
