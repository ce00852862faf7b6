/*
 * Hosts a widget editing screen backed by two view models. The settings model loads its state from
 * the launching intent, with the other view model passed in. onCreate makes the bars transparent,
 * loads the intent, resets the handler and then sets the Compose content. onNewIntent reloads from
 * the new intent, and onDestroy clears the handler that onCreate reset.
 */
package io.belvinor.android.box.ui.setting

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.compose.runtime.currentComposer
import app.widget3.WidgetViewModel
import app.explore3.ImageHelper
import io.belvinor.android.box.base.BaseActivity
import app.widget.content.PageType
import app.zentenix.ActivityFinisher
import app.setting.compose.ActivityActionA
import app.setting.compose.ActivityContentLambda
import app.setting.compose.DefaultViewModelFactoryGetter
import app.setting.compose.WidgetSettingViewModel

class WidgetSettingActivity : BaseActivity() {
    /**
     * Created lazily on first access, which happens in onCreate, through the factory from
     * DefaultViewModelFactoryGetter.
     */
    val widgetViewModel: WidgetSettingViewModel by viewModels(
        factoryProducer = DefaultViewModelFactoryGetter(this)
    )
    val settingsViewModel: WidgetViewModel by viewModels(
        factoryProducer = ActivityFinisher(this, 27) as () -> ViewModelProvider.Factory
    )
    // The content lambda (ActivityContentLambda 0) reads the settings view model as getViewModel().
    fun getViewModel(): WidgetSettingViewModel = widgetViewModel

    override fun getWidgetInfoProvider(): PageType = PageType.COMMON_WIDGET_EDIT

    override fun fillTrackingData(): (Any?) -> Any? {
        return ActivityActionA(this, 0)
    }

    override fun isLanguageSettingActivity(): Boolean {
        return true
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        ImageHelper.setTransparentBars(this, 6)
        // Loading runs before setContent, so the first composition starts from the intent's data.
        widgetViewModel.loadFromIntent(intent, settingsViewModel)
        widgetViewModel.findHandler().onReset()
        setContent { ActivityContentLambda(this, 1).invoke(currentComposer, 0) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with onReset in onCreate. The handler is looked up through findHandler again
        // rather than kept in a field.
        widgetViewModel.findHandler().onClear()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The existing view model instances are reused. Unlike onCreate, the handler is not reset
        // here, only the intent data is reloaded.
        widgetViewModel.loadFromIntent(intent, settingsViewModel)
    }

    companion object {
        // Compose's stability flags of this class ($stable), read by ActivityContentLambda 0.
        @JvmField
        val REQUEST_CODE = 0
    }
}
