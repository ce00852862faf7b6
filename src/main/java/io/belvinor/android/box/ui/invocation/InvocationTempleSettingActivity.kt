/*
 * Edits an audio-temple-block widget item. onCreate takes the widget data from the intent or
 * builds a small default, then loads the item by id into the view model before setting the Compose
 * content. onNewIntent repeats only the id load. The view model is reached through
 * viewModelLazy.value directly, so it is created on the first update call.
 */
package io.belvinor.android.box.ui.invocation

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import io.belvinor.android.box.base.BaseActivity
import io.belvinor.android.box.data.ExploreItemData
import app.widget.content.PageType
import app.invocation.setting.TempleSettingContent
import app.invocation.setting.TempleSettingLambda
import app.invocation.setting.TempleSettingOwnerLambda
import app.invocation.setting.WidgetViewModel
import app.invocation.setting.DefaultFactoryGetter
import statusbar.StatusBarHelper

class InvocationTempleSettingActivity : BaseActivity() {

    /**
     * Store and extras come from selectors 0 and 1 of the owner lambda, and the factory from
     * DefaultFactoryGetter. All three are unchecked casts that fail only when the lazy is first
     * resolved.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModelLazy = ViewModelLazy(
        WidgetViewModel::class,
        TempleSettingOwnerLambda(this, 0) as () -> ViewModelStore,
        DefaultFactoryGetter(this) as () -> ViewModelProvider.Factory,
        TempleSettingOwnerLambda(this, 1) as () -> CreationExtras
    )

    /**
     * -1 means no item id was passed, and it is forwarded unchanged to update.
     */
    var itemId = -1

    override fun getWidgetInfoProvider(): PageType? = PageType.COMMON_WIDGET_EDIT

    val isEdgeToEdgeEnabled: Boolean
        get() = true

    override fun setupWindowDefaults() {
        StatusBarHelper.setStatusBarColor(this, Color.parseColor("#f2f2f2"))
        StatusBarHelper.setLightStatusBar(this, true)
    }

    override fun fillTrackingData(): (Any?) -> Any? = TempleSettingLambda(this, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When no widget_data extra is given, this default keeps widgetData non-null.
        widgetData = intent.getParcelableExtra("widget_data") ?: ExploreItemData<Nothing>(
            "widget",
            "audio-temple-block",
            "audio-temple-block",
            "small"
        )
        itemId = intent.getIntExtra("id", -1)
        // The item is loaded before setContent, so the first composition can read it.
        viewModelLazy.value.update(itemId)
        setContent {
            TempleSettingContent(this).invoke(currentComposer, 0)
        }
    }

    /**
     * Only the id is re-read and reloaded, so widgetData keeps the value from onCreate.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        itemId = intent.getIntExtra("id", -1)
        viewModelLazy.value.update(itemId)
    }
}
