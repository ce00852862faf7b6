/*
 * Builds the delivery widget setting screen. DeliveryPage derives two flags from the view model's
 * widget id and the item's config, creates the pager state and the insert and update actions, and
 * passes them all to DeliverySetting. DeliverySetting hands these values to the shared setting
 * pager, with the delivery bitmap preview as the preview content.
 */
package explore.widget

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.compose.components.widgetSettingPager
import io.belvinor.android.box.data.ExploreItemData

@Composable
fun DeliveryPage(
    widgetData: ExploreItemData<*>,
    viewModel: ExploreWidgetViewModel,
    data: List<DeliveryPreviewData>,
) {

    // The page count lambda reads data.size, so the pager follows the list passed in on each
    // recomposition.
    val pagerState = rememberPagerState { data.size }

    // Collecting the flow recomposes the page when the edited id changes: a placed widget (id != -1) is updated.
    val isUpdate = viewModel.widgetIdFlow.collectAsState().value != -1
    // A null config counts as not needing VIP.
    val needVip = widgetData.config?.needVip ?: false


    // Keying remember on viewModel keeps the same action objects across recompositions and
    // rebuilds them only when the view model changes.
    DeliverySetting(
        widgetData = widgetData,
        pagerState = pagerState,
        themeData = data,
        isUpdate = isUpdate,
        needVip = needVip,
        onInsert = remember(viewModel) { CountAction(viewModel, null) },
        onUpdate = remember(viewModel) { AdOwner(viewModel, null) }
    )

}

@Composable
fun DeliverySetting(
    widgetData: ExploreItemData<*>,
    pagerState: PagerState,
    themeData: List<DeliveryPreviewData>,
    isUpdate: Boolean,
    needVip: Boolean,
    onInsert: suspend () -> Int,
    onUpdate: suspend () -> Unit,
) {

    widgetSettingPager(
        modifier = Modifier.fillMaxSize(),
        widgetData = widgetData,
        pagerState = pagerState,
        data = themeData,
        isSelected = needVip,
        isExpanded = isUpdate,
        previewContent = { DeliveryComposables.bitmapPreview(it as DeliveryPreviewData) },
        settingContent = DeliveryComposables.widgetSettingPreview,
        onInsert = onInsert,
        onUpdate = onUpdate
    )


}
