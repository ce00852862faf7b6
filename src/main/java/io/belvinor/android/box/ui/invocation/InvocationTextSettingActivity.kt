/*
 * Edits an invocation-text widget item. onCreate takes the widget data from the intent, or builds
 * a medium-sized default when none is given. It then loads the item by id into the view model
 * before setting the Compose content. onNewIntent reloads only the new id.
 */
package io.belvinor.android.box.ui.invocation

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import io.belvinor.android.box.base.BaseActivity
import io.belvinor.android.box.data.ExploreItemData
import app.widget.content.PageType
import app.chart.dispatch.DispatchFunction
import app.invocation.setting.TextSettingContent
import app.invocation.setting.TextSettingFactoryLambda
import app.invocation.setting.TextSettingOwnerLambda
import app.invocation.setting.TextSettingViewModel
import statusbar.StatusBarHelper

class InvocationTextSettingActivity : BaseActivity() {

    /**
     * Selectors 0 and 1 of the owner lambda supply the store and the creation extras. The casts
     * are unchecked until the lazy is first resolved.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModelLazy = ViewModelLazy(
        TextSettingViewModel::class,
        TextSettingOwnerLambda(this, 0) as () -> ViewModelStore,
        TextSettingFactoryLambda(this),
        TextSettingOwnerLambda(this, 1) as () -> CreationExtras
    )

    var itemId = -1

    override fun getWidgetInfoProvider(): PageType? = PageType.COMMON_WIDGET_EDIT

    val isEdgeToEdgeEnabled: Boolean
        get() = true

    override fun setupWindowDefaults() {
        StatusBarHelper.setStatusBarColor(this, Color.parseColor("#f2f2f2"))
        StatusBarHelper.setLightStatusBar(this, true)
    }

    /**
     * Unlike the image and temple screens, the tracking callback here is a DispatchFunction built
     * with 16 and holds no reference to this activity.
     */
    override fun fillTrackingData(): (Any?) -> Any? = DispatchFunction(16)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The default uses the medium size, not the small size used by the image and temple
        // screens.
        widgetData = intent.getParcelableExtra("widget_data") ?: ExploreItemData<Nothing>(
            "widget",
            "invocation-text",
            "invocation-text",
            "medium"
        )
        itemId = intent.getIntExtra("id", -1)
        // The item is loaded before setContent, so the first composition can read it.
        viewModelLazy.value.update(itemId)
        setContent {
            TextSettingContent(this).invoke(currentComposer, 0)
        }
    }

    /**
     * Only the id is re-read, so widgetData keeps the value from onCreate.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        itemId = intent.getIntExtra("id", -1)
        viewModelLazy.value.update(itemId)
    }
}
