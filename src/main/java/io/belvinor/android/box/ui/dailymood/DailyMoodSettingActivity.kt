/*
 * Runs the daily-mood widget settings screen. Before any content is set, it resolves the widget id
 * and widget data from the launch intent and closes itself when no data can be found. Both view
 * models are built lazily by factory lambdas, and the tracking hook tags the page view with the
 * "daily-mood" widget type.
 */
package io.belvinor.android.box.ui.dailymood

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.widget3.WidgetViewModel
import app.explore.actions.ExploreDataHolder
import io.belvinor.android.box.base.BaseActivity
import io.belvinor.android.box.data.ExploreItemData
import app.widget4.DailyMoodViewModel
import app.widget.content.PageType
import app.widget.content.PreviewLayoutHolder
import analytics.events.EventReporter
import androidx.compose.runtime.currentComposer
import app.explore3.setTransparentBars as transparentStatusBar
import app.widget4.DailyMoodContent
import app.widget4.DailyMoodInitializer
import androidx.lifecycle.ViewModelProvider

class DailyMoodSettingActivity : BaseActivity() {
  /**
   * viewModels creates the instance only on first access. The two factory lambdas differ only in
   * their second argument, which selects the factory that is built.
   */
  val widgetViewModel by viewModels<DailyMoodViewModel> { DailyMoodInitializer(this, 0).invoke() as ViewModelProvider.Factory }
  val dataViewModel by viewModels<WidgetViewModel> { DailyMoodInitializer(this, 1).invoke() as ViewModelProvider.Factory }

  override fun getWidgetInfoProvider(): PageType =
    PageType.COMMON_WIDGET_EDIT

  override fun fillTrackingData(): Function1<Any?, Any?> =
    { oo ->
      // The widget info of the page view carries the type (it has no id field).
      (oo as EventReporter).widgetBuilder = { builder -> (builder as PreviewLayoutHolder).setWidgetType("daily-mood") }
    }

  override fun isLanguageSettingActivity(): Boolean = true

  override fun onPreCreate(savedInstanceState: Bundle?) {
    transparentStatusBar(6)
    // When the intent has no "id" extra, the id is -1.
    widgetId = intent.getIntExtra("id", -1)
    // A parcelable "widget_data" extra wins. Otherwise the holder is asked with the type
    // defaulting to "daily-mood" and the family to "medium".
    val item =
        intent.getParcelableExtra<ExploreItemData<*>>("widget_data")
            ?: ExploreDataHolder.getInstance()
                .getWidgetData(
                    intent.getStringExtra("widget_type") ?: "daily-mood",
                    intent.getStringExtra("widget_family") ?: "medium",
                    "")
    widgetData = item
    // Returning right after finish() means setContent never runs, so no UI is composed without
    // widget data.
    if (item == null) {
      finish()
      return
    }
    setContent {
      DailyMoodContent(this, 1).invoke(currentComposer, 0)
    }
  }
}
