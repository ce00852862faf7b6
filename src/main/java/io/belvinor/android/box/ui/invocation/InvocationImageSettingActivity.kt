/*
 * Edits an image widget item. onCreate takes the widget data from the intent, or builds a small
 * invocation-image default when none is given. It then loads the item by id into the view model
 * and turns the entry's pattern name into an image index before setting the Compose content.
 * onNewIntent re-reads only the id, leaving widgetData and the chosen image as they were.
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
import io.belvinor.android.box.data.ExploreItemDefaultEntry
import app.widget.content.PageType
import app.invocation.setting.ImageSettingContent2
import app.invocation.setting.ImageSettingFactoryLambda
import app.invocation.setting.ImageSettingOwnerLambda
import app.invocation.setting.ImageSettingToolbarLambda
import app.invocation.setting.ImageSettingViewModel
import statusbar.StatusBarHelper

class InvocationImageSettingActivity : BaseActivity() {

    /**
     * Selector 0 of the owner lambda yields the view model store and selector 1 the creation
     * extras. The unchecked casts fail only when the lazy is first resolved.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModelLazy = ViewModelLazy(
        ImageSettingViewModel::class,
        ImageSettingOwnerLambda(this, 0) as () -> ViewModelStore,
        ImageSettingFactoryLambda(this),
        ImageSettingOwnerLambda(this, 1) as () -> CreationExtras
    )
    val viewModel: ImageSettingViewModel get() = viewModelLazy.value

    var itemId = -1

    override fun getWidgetInfoProvider(): PageType? = PageType.COMMON_WIDGET_EDIT

    val isEdgeToEdgeEnabled: Boolean
        get() = true

    override fun setupWindowDefaults() {
        StatusBarHelper.setStatusBarColor(this, Color.parseColor("#f2f2f2"))
        StatusBarHelper.setLightStatusBar(this, true)
    }

    override fun fillTrackingData(): (Any?) -> Any? = ImageSettingToolbarLambda(this, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This fallback keeps widgetData non-null, which the non-null assertion below depends on.
        widgetData = intent.getParcelableExtra("widget_data") ?: ExploreItemData<Nothing>(
            "widget",
            "invocation-image",
            "invocation-image",
            "small"
        )
        itemId = intent.getIntExtra("id", -1)
        // update runs before setImageId, so an image index chosen from the pattern is applied
        // after the item is loaded.
        viewModel.update(itemId)
        // A null entry or an unmatched pattern leaves setImageId uncalled. A match maps by
        // position, for example "GUANYIN_CARTOON" gives 3.
        val entry = widgetData!!.entry as ExploreItemDefaultEntry?
        when (entry?.pattern) {
            "FOZU" -> viewModel.setImageId(0)
            "GUANYIN" -> viewModel.setImageId(1)
            "FOZU_CARTOON" -> viewModel.setImageId(2)
            "GUANYIN_CARTOON" -> viewModel.setImageId(3)
        }
        setContent {
            ImageSettingContent2(this).invoke(currentComposer, 0)
        }
    }

    /**
     * Only the id is re-read, so a new widget_data extra in this intent is ignored.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        itemId = intent.getIntExtra("id", -1)
        viewModel.update(itemId)
    }
}
