package explore.widget

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import components.widgetSettingPager
import io.belvinor.android.box.data.ExploreItemData

@Composable
fun DeliveryPage(
    widgetData: ExploreItemData<*>,
    viewModel: ExploreWidgetViewModel,
    data: List<DeliveryPreviewData>,
) {

    // The page count is read from the list size, so an empty list gives a pager with no pages.
    val pagerState = rememberPagerState { data.size }

    // Collecting the flow recomposes the page whenever VIP status changes.
    val isVip = viewModel.isVipFlow.collectAsState().value
    // A missing config means the widget is treated as not needing VIP.
    val needVip = widgetData.config?.needVip ?: false


    // The insert and update actions are remembered per view model, so recomposition keeps the same
    // instances.
    DeliverySetting(
        widgetData = widgetData,
        pagerState = pagerState,
        themeData = data,
        isVip = isVip,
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
    isVip: Boolean,
    needVip: Boolean,
    onInsert: suspend () -> Unit,
    onUpdate: suspend () -> Unit,
) {

    widgetSettingPager(
        modifier = Modifier.fillMaxSize(),
        widgetData = widgetData,
        state = pagerState,
        list = themeData,
        needVip = needVip,
        isVip = isVip,
        customPreview = DeliveryComposables.bitmapPreview,
        widgetSettingPreview = DeliveryComposables.widgetSettingPreview,
        onInsert = onInsert,
        onUpdate = onUpdate
    )


}
