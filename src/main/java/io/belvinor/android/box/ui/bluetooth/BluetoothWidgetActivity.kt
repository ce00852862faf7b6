/*
 * Shows a Bluetooth widget through Compose, with a white status bar and dark icons. The widget
 * item comes from the "widget_data" extra, and a default small Bluetooth widget is used when that
 * extra is missing. The page reports itself as a common widget edit page.
 */
package io.belvinor.android.box.ui.bluetooth

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.core.content.ContextCompat
import app.bluetooth.ui2.BluetoothWidgetContent2
import io.belvinor.android.box.R
import io.belvinor.android.box.base.BaseActivity
import io.belvinor.android.box.data.ExploreItemData
import app.widget.content.PageType
import statusbar.StatusBarHelper
import app.car.CountAction

class BluetoothWidgetActivity : BaseActivity() {

    override fun isLanguageSettingActivity() = true

    /**
     * Paired with isLanguageSettingActivity: a white bar with dark icons to match the content.
     */
    override fun setupWindowDefaults() {
        StatusBarHelper.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white))
        StatusBarHelper.setLightStatusBar(this, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Assigned before setContent so the composed content can read it. Without the extra, the
        // fallback keeps the screen working with a bluetooth/small item.
        widgetData =
            intent.getParcelableExtra<ExploreItemData<*>>("widget_data") ?: kotlin.run {
                ExploreItemData<Nothing>(
                    type = "widget",
                    name = "bluetooth",
                    widgetType = "bluetooth",
                    widgetFamily = "small",
                )
            }

        setContent(content = composableLambdaInstance(2003629773, true, BluetoothWidgetContent2(this)) as @Composable () -> Unit)
    }

    /**
     * Marks this screen as an editor for common widgets.
     */
    override fun getWidgetInfoProvider(): PageType? = PageType.COMMON_WIDGET_EDIT

    override fun fillTrackingData(): (Any?) -> Any? {
        return CountAction(18)
    }
}
