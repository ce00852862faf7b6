/*
 * Runs the delivery widget settings screen. Each intent, whether from creation or from
 * onNewIntent, goes through applyIntent, which resolves the widget data and id and passes them to
 * the delivery view model. loadPreviewData combines the data view model's current state with a
 * fixed two-item sample to render a preview through a lazily built widget. In onCreate the intent
 * is applied before setContent, so the view model already holds the widget data when the content
 * is first composed.
 */
package io.belvinor.android.box.ui.delivery

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.widget3.WidgetViewModel
import app.explore.actions.ExploreDataHolder
import io.belvinor.android.box.base.BaseActivity
import io.belvinor.android.box.data.DeliveryData
import io.belvinor.android.box.data.DeliveryDataItem
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.widget.delivery.CommonDelivery4x2Widget
import app.widget.content.PageType
import explore.widget.ExploreWidgetViewModel
import explore.widget.DeliveryFactoryProvider
import explore.widget.DeliveryOwnerLambda
import explore.widget.DeliveryPreviewData
import explore.widget.DeliverySettingScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import utils.transparentStatusBar

class DeliverySettingActivity : BaseActivity() {
  override fun getWidgetInfoProvider(): PageType =
    PageType.COMMON_WIDGET_EDIT

  override fun fillTrackingData(): Function1<Any?, Any?> =
    DeliverySettingScope(this, 0) as Function1<Any?, Any?>

  /**
   * Starts at -1 and is replaced by the "id" extra each time applyIntent runs.
   */
  override var widgetId = -1

  val deliveryViewModel by viewModels<ExploreWidgetViewModel>(DeliveryOwnerLambda(this, 1) as () -> CreationExtras, DeliveryFactoryProvider(this, 0) as () -> ViewModelProvider.Factory)
  private val dataViewModel by viewModels<WidgetViewModel>(DeliveryOwnerLambda(this, 3) as () -> CreationExtras, DeliveryFactoryProvider(this, 1) as () -> ViewModelProvider.Factory)

  /**
   * Built only when loadPreviewData first needs it.
   */
  private val previewWidget by lazy(DeliveryFactoryProvider(this, 2) as () -> CommonDelivery4x2Widget)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    transparentStatusBar(6)
    val intent = intent
    // This must run before setContent so that the content composes with the view model already
    // fed.
    applyIntent(intent)
    setContent { DeliverySettingContent(this) }
  }

  /**
   * When the activity is reused, the new intent goes straight to applyIntent, so the screen
   * switches to the newly requested widget.
   */
  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    applyIntent(intent)
  }

  /**
   * Returns a one-element list. The preview always uses the same two sample deliveries in
   * different states, whatever the real data is.
   */
  suspend fun loadPreviewData(): List<DeliveryPreviewData> =
      listOf(
          previewWidget.renderPreview(
              dataViewModel.combinedState.value,
              DeliveryData(
                  listOf(
                      DeliveryDataItem("顺丰", "RECEIVED", "2021-09-27 09:00:10"),
                      DeliveryDataItem("圆通", "DEALING", "2021-09-27 09:00:10")))))

  fun applyIntent(intent: Intent) {
    // Read separately because only the final fallback below uses it. The holder lookup reads the
    // same extra again with the same default.
    val family = intent.getStringExtra("widget_family") ?: "medium"
    // There are three fallbacks in order: the parcelable extra, then the holder lookup, then a
    // freshly built item. The last can't be null, which is why the non-null assertion below holds.
    widgetData =
        intent.getParcelableExtra<ExploreItemData<*>>("widget_data")
            ?: ExploreDataHolder.getInstance()
                .getWidgetData(
                    intent.getStringExtra("widget_type") ?: "delivery",
                    intent.getStringExtra("widget_family") ?: "medium",
                    "")
            ?: ExploreItemData<Nothing>("widget", getString(2131886371), "delivery", family)
    widgetId = intent.getIntExtra("id", -1)
    deliveryViewModel.transform(widgetData!!, widgetId)
  }
}
