/*
 * Sets up the settings screen for a folder widget, following the same intent-reading pattern as
 * the other widget settings screens. If no widget data can be produced, the activity finishes
 * instead of showing content. Both view models get their data through factories that dereference
 * widgetData with a non-null assertion. Those factories run on first access, which comes from the
 * composed content after onCreate has assigned the data.
 */
package io.belvinor.android.box.ui.folder

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import io.belvinor.android.box.base.BaseActivity
import app.widget.content.PageType
import app.explore.actions.ExploreDataHolder
import app.widget3.WidgetViewModel
import app.folder.coroutine.FolderSettingInitializer
import app.folder.coroutine.FolderWidgetViewModel
import app.explore3.ImageHelper
import app.folder.coroutine.WidgetViewModelFactory
import app.explore.ui.WidgetActions
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder

class FolderSettingActivity : BaseActivity() {

    // Both view models are seeded with the widget data and id that onCreate reads from the intent
    // (the factories of FolderSettingInitializer.kt; DistanceSettingProvider 1 builds the same one).
    val dataViewModel: FolderWidgetViewModel by viewModels { WidgetViewModelFactory(widgetId, widgetData!!) }

    val workViewModel: WidgetViewModel by viewModels {
        InitializerViewModelFactoryBuilder().apply {
            // The initializer is given the widget data, the id and the value 2, and runs when the
            // content first reads workViewModel.
            addInitializer(WidgetViewModel::class, WidgetActions(widgetData!!, widgetId, 2) as (CreationExtras) -> WidgetViewModel)
        }.build()
    }

    /**
     * Stays -1 when the intent has no "id" extra.
     */
    override var widgetId = -1

    override fun getWidgetInfoProvider(): PageType {
        return PageType.COMMON_WIDGET_EDIT
    }

    fun createCallback(): (Any?) -> Unit {
        return FolderSettingInitializer(this, 0)
    }

    override fun isLanguageSettingActivity(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImageHelper.setTransparentBars(this, 6)
        widgetId = intent.getIntExtra("id", -1)
        // Unlike the countdown screen, there is no hard-coded last fallback, so a null result from
        // the factory leaves widgetData null.
        widgetData = intent.getParcelableExtra("widget_data") ?: ExploreDataHolder.WidgetDataFactory.instance()
            .create(
                intent.getStringExtra("widget_type") ?: "folder",
                intent.getStringExtra("widget_family") ?: "small",
                ""
            )
        (widgetData ?: return finish()).apply {
            setContent {
                FolderSettingContent(
                    data = this,
                    dataViewModel = dataViewModel,
                    workViewModel = workViewModel,
                    widgetId = widgetId
                )
            }
        }
    }

}
