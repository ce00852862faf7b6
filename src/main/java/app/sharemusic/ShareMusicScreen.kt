package app.sharemusic

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import app.chart.dispatch.AppSelectorState
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData

/**
 * The share-music settings screen as ShareMusicSettingContent calls it: the page
 * (ShareMusicSettingPage) once the widget data and the preview pages have arrived (both flows
 * start at null). [onCheck] is the widget check the submit bar asks (BillingUtils 22), [onCheckFriends]
 * the signed-in check before the friend list opens (ActivityCallback 1).
 */
object ShareMusicScreen {

    @OptIn(ExperimentalMaterialApi::class)
    @JvmStatic
    @Composable
    fun Content(
        viewModel: ShareMusicViewModel3,
        widgetData: ExploreItemData<*>?,
        selectorState: AppSelectorState,
        sheetState: ModalBottomSheetState,
        pages: List<*>?,
        onCheck: () -> Unit,
        onCheckFriends: () -> Unit,
    ) {
        if (widgetData == null || pages == null) return
        @Suppress("UNCHECKED_CAST")
        ShareMusicSettingPage(
            viewModel,
            widgetData,
            selectorState,
            sheetState,
            pages as List<ApplicationData>,
            onCheck,
            onCheckFriends,
        )
    }
}
