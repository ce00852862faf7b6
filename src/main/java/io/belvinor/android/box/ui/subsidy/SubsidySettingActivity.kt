/*
 * Runs the editing screen for a subsidy widget. onCreate reads the widget id and item from the
 * intent, or asks the shared data holder for a "subsidy"/"medium" item when none was passed. It
 * closes the screen if neither source gives an item. Otherwise it builds the Compose content.
 */
package io.belvinor.android.box.ui.subsidy

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider

import io.belvinor.android.box.base.BaseActivity
import io.belvinor.android.box.data.ExploreItemData

import app.explore.actions.ExploreDataHolder

import app.widget.content.PageType

import app.subsidy.widget.ActionDispatcher
import app.subsidy.widget.SubsidyViewModel
import app.subsidy.widget.SubsidySettingContent
import androidx.compose.runtime.currentComposer

import app.explore3.setTransparentBars

class SubsidySettingActivity : BaseActivity() {

    override fun getWidgetInfoProvider(): PageType = PageType.COMMON_WIDGET_EDIT

    /**
     * The factory comes from ActionDispatcher, invoked and cast when the view model is first read.
     */
    val viewModel by viewModels<SubsidyViewModel> { ActionDispatcher(this, 0).invoke() as ViewModelProvider.Factory }

    // The view model's lazy over this activity's store (the same instance as viewModel).
    fun getPreviewScope(): Lazy<SubsidyViewModel> = viewModels()

    override fun isLanguageSettingActivity(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentBars(6)
        // A missing id becomes -1.
        widgetId = intent.getIntExtra("id", -1)

        val data = intent.getParcelableExtra<ExploreItemData<*>?>("widget_data")
            ?: (ExploreDataHolder.getInstance()
                .getWidgetData(
                    intent.getStringExtra("widget_type") ?: "subsidy",
                    intent.getStringExtra("widget_family") ?: "medium",
                    ""
                ))
        widgetData = data
        // With no item the activity finishes, and the return skips setContent, so the content
        // never sees null data.
        if (data == null) {
            finish()
            return
        }

        setContent {
            SubsidySettingContent(this, 1).invoke(currentComposer, 0)
        }
    }

}
