/*
 * Runs the settings screen shared by the widgets. Subclasses supply a key, a WidgetItem and an
 * extra Compose settings block. This class fixes the page type, the language flag and the
 * lifecycle, so subclasses cannot override them. On creation it sets up the window, passes the
 * launching intent to the widget item, then shows SettingContent inside SettingTheme. Later
 * intents sent to the running activity go to the same widget item.
 */
package io.belvinor.android.box.ui.setting

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap
import io.belvinor.android.box.base.BaseActivity
import io.belvinor.android.box.ui.setting.NavConfigurer
import app.widget.content.PageType
import theme.SettingTheme
import util.WindowSetup
import widget.WidgetItem

abstract class CommonSettingActivity : BaseActivity() {

    abstract fun getWidgetKey(): String

    abstract val widgetItem: WidgetItem<ImageBitmap>

    @Composable
    abstract fun CustomSetting(columnScope: ColumnScope)

    final override fun getWidgetInfoProvider(): PageType = PageType.COMMON_WIDGET_EDIT

    final override fun isLanguageSettingActivity(): Boolean = true

    /**
     * Each call returns a new lambda. Running it gives the configurer a fresh SettingNavigator
     * bound to this activity.
     */
    final fun getNavConfigurator(): ((NavConfigurer) -> Unit) = {
        it.navigator = SettingNavigator(this)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowSetup.apply(
            this,
            6
        )

        // The first read here runs a subclass's lazy initializer after super.onCreate, so resource
        // lookups inside it succeed.
        val widgetItem = widgetItem
        widgetItem.handleIntent(this, intent)

        setContent {
            SettingTheme {
                SettingContent(this)
            }
        }
    }

    final override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Uses the delivered intent directly; this method does not replace the activity's own
        // intent property.
        widgetItem.handleIntent(this, intent)
    }

}
