package app.ui.material

import android.content.Context
import analytics.events.WidgetTrackable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.bluetooth.ui2.ComposeCallback
import app.explore3.ActivityLauncher
import app.links.WebUrls
import io.belvinor.android.box.data.MaterialData
import common.CoroutineUtils.Companion.SwipeRefresh
import common.CoroutineUtils.Companion.rememberRefreshState
import kotlinx.coroutines.CoroutineScope

// The openers of a tapped material card (MaterialItemClickAction, ZalbeNiaRenderHelper, the home
// detail handler): each kind opens its web detail page by the material's id, the way
// DateUtils.openMaterialDetail opens them from a result list. The callers' scope is taken for
// their call shape; opening a page needs no coroutine.

/** An audio-photo material: its VelroZa detail page. */
fun openMaterial(context: Context, scope: CoroutineScope, data: MaterialData) {
    val id = data.id ?: return
    ActivityLauncher.openUrl(context, WebUrls.velroZaDetailUrl(id), false, false, false, 510)
}

/** A charging-animation material: its charging detail page. */
fun openMaterialWindow(context: Context, scope: CoroutineScope, data: MaterialData) {
    val id = data.id ?: return
    ActivityLauncher.openUrl(context, WebUrls.chargingDetailUrl(id), false, false, false, 510)
}

/** A bluetooth-popup material: its earphone detail page. */
fun openPhotoPreview(context: Context, scope: CoroutineScope, data: MaterialData) {
    val id = data.id ?: return
    ActivityLauncher.openUrl(context, WebUrls.earphoneDetailUrl(id), false, false, false, 510)
}

/**
 * A material page of one type and category (DragStartHandler 0): the view model's pages in
 * MaterialGridContent's grid; a pull from the top refreshes them (ComposeCallback 11).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun MaterialTypeFlow(trackable: WidgetTrackable, viewModel: MaterialTypeViewModel, type: String, category: String) {
    val items = viewModel.pages.collectAsLazyPagingItems() as LazyPagingItems<Any>
    SwipeRefresh(
        state = rememberRefreshState(viewModel.loading.collectAsState().value),
        onRefresh = { ComposeCallback(11, viewModel, items).invoke() },
        refreshTriggerDistance = 100.dp,
    ) {
        MaterialGridContent(items, trackable, type, category, LocalContext.current, viewModel).invoke()
    }
}
