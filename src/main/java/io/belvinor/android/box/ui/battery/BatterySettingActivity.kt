/*
 * Hosts the battery widget editor. It reads the widget's data and id from the intent, passes them
 * to two view models and shows a Compose edit screen with a live preview. onCreate calls
 * loadWidgetData before setContent, so widgetData and widgetId are set before either lazily
 * created view model is first used. A LaunchedEffect keyed on the edit config renders two preview
 * bitmaps through BatteryRepository and emits them to the edit view model. onNewIntent runs
 * loadWidgetData again on the same view model instances.
 */
package io.belvinor.android.box.ui.battery

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.ImageBitmap
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import batterysetting.BatterySettingViewModel
import batterysetting.BatterySettingViewModelFactory
import io.belvinor.android.box.R
import io.belvinor.android.box.base.BaseActivity
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.ExploreItemDefaultEntry
import app.explore.actions.ExploreDataHolder
import navigation.NavigationBuilder
import app.widget.content.PageType
import render.RenderRequest
import repository.BatteryRepository
import theme.AppTheme
import widget.Widget
import app.widget3.WidgetViewModel

class BatterySettingActivity : BaseActivity() {

  companion object {

    const val INITIAL_INDEX = 0

    // Renders the two preview bitmaps from the current widget config.
    private suspend fun loadBitmaps(context: BatterySettingActivity): List<ImageBitmap> {
      // Any slot left null is dropped by filterNotNull, so the list holds at most two bitmaps.
      val bitmaps = arrayOfNulls<ImageBitmap>(2)
      // Both renders read the same config value; they differ only in the second RenderRequest
      // argument, 0 and then 1.
      val batteryBitmap = context.batteryRepository.createBitmap(
          context.widgetEditViewModel.config.value,
          RenderRequest(0, 0)
      )
      bitmaps[0] = batteryBitmap
      val secondBitmap =
          context.batteryRepository.createBitmap(
              context.widgetEditViewModel.config.value,
              RenderRequest(0, 1)
          )
      bitmaps[1] = secondBitmap
      return bitmaps.filterNotNull()
    }
  }

  /**
   * Stays -1 until loadWidgetData runs, and stays -1 if the intent has no "id" extra.
   */
  override var widgetId = -1

  private val batteryRepository: BatteryRepository by lazy {
    BatteryRepository(applicationContext)
  }

  /**
   * The factory reads widgetData with !! on first access, so this must not be touched before
   * loadWidgetData assigns widgetData.
   */
  private val batteryViewModel: BatterySettingViewModel by viewModels {
    BatterySettingViewModelFactory(widgetData!!, widgetId)
  }

  private val widgetEditViewModel: WidgetViewModel by viewModels {
    // Captures data and id when the view model is first created; later changes reach it only
    // through updateWidget.
    val data = widgetData!!
    val id = widgetId
    viewModelFactory {
      initializer {
        WidgetViewModel(data, id)
      }
    }
  }

  fun getNavigationSetup(): NavigationBuilder.() -> Unit = {
    startWith(BatterySettingRoute)
  }

  override fun getWidgetInfoProvider(): PageType = PageType.COMMON_WIDGET_EDIT

  override fun isLanguageSettingActivity(): Boolean = true

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    Widget.updateAllWidgets(this, 6)

    loadWidgetData(intent)

    setContent {
      val data by batteryViewModel.uiState.collectAsState()

      // Keyed on the config, so the previews are redrawn whenever it changes, also when a new
      // intent loads another widget's appearance.
      LaunchedEffect(widgetEditViewModel.config.collectAsState().value) {
        val resBitmaps = loadBitmaps(context = this@BatterySettingActivity)
        widgetEditViewModel.bitmaps.emit(resBitmaps)
      }

      AppTheme {
        WidgetEditLayout(
            data = data,
            previewBitmap = widgetEditViewModel.previewBitmap,
            rightViewWrapperContent = {
              BatterySettingEditView(
                  widgetViewModel = widgetEditViewModel,
                  batteryViewModel = batteryViewModel
              )
            },
            appWidgetContent = {
              BatteryAppWidgetView(
                  widgetStyle = widgetEditViewModel.widgetStyle.value as WidgetStyle.Custom)
            })
      }
    }
  }

  fun loadWidgetData(intent: Intent) {
    // Used only by the last fallback below; the findDefault call reads the same extra again with
    // the same default.
    val widgetFamily = intent.getStringExtra("widget_family") ?: "small"
    // Fallback chain: the parcelable extra, then a default from ExploreDataHolder, then a new
    // item. With no extras this becomes findDefault("battery", "small", ""), and if that is null,
    // a new "battery" item with family "small".
    @Suppress("UNCHECKED_CAST")
    widgetData =
        intent.getParcelableExtra<ExploreItemData<ExploreItemDefaultEntry>>("widget_data")
            ?: ExploreDataHolder.getInstance().findDefault(
                intent.getStringExtra("widget_type") ?: "battery",
                intent.getStringExtra("widget_family") ?: "small",
                "",
            )
                ?: ExploreItemData<ExploreItemDefaultEntry>(
                    "widget",
                    getString(R.string.app_widget_distance),
                    "battery",
                    widgetFamily,
                )
    widgetId = intent.getIntExtra("id", -1)

    // Widget data and id Initialization
    batteryViewModel.initialize(widgetData!!, widgetId)
    // Both view models receive the same data and id, so the settings state and the edit preview
    // describe one widget.
    widgetEditViewModel.updateWidget(widgetId, widgetData!!)
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)

    // The view model instances are kept, so the new data reaches them through initialize and
    // updateWidget.
    loadWidgetData(intent)
  }
}
