/*
 * Builds a widget settings screen from a RenleVelSettingViewModel. The view model's state holders
 * are collected as Compose state, a pager is kept in step with the page counter, and a text dialog
 * and a digits dialog are shown from the view model's loading and saving flags. All values and
 * callbacks then go through ZalbeNiaSetting into widgetSettingPager. Callbacks are remembered per
 * view model and are told apart only by the integer passed to their constructors.
 */
package sign.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.compose.components.DigitsInputDialog
import app.compose.components.TextInputDialog
import app.compose.components.widgetSettingPager
import time.TimeUtils
import app.widget.preview.HomeDialogHandler
import app.widget5.RenleVelSettingViewModel
import io.belvinor.android.box.R
import io.belvinor.android.box.data.ExploreItemData

@Composable
fun SignSettingPage(viewModel: RenleVelSettingViewModel, styleData: List<Any?>) {
    val context = LocalContext.current
    val titleState = viewModel.titleHolder.collectAsState()
    val repeatMode = viewModel.styleHolder.collectAsState()
    val selectedIndex = viewModel.selectedIndexHolder.collectAsState()
    val refreshCount = viewModel.refreshCountHolder.collectAsState()
    val widgetDataState = viewModel.widgetDataHolder.collectAsState()
    val isEditTitle = viewModel.widgetKey.collectAsState()
    val expiredAtState = viewModel.timeHolder.collectAsState()
    val appTargetState = viewModel.flagHolder.collectAsState()
    val currentPageState = viewModel.countHolder.collectAsState()
    // countHolder's value is cast to Int, so any other value throws ClassCastException. The
    // page-count lambda is remembered per styleData list, so the pager reads the current list's
    // size, and an empty list gives zero pages.
    val widgetPagerState = rememberPagerState(
        initialPage = (currentPageState.value as Int),
        pageCount = remember(styleData) { { styleData.size } }
    )
    // The pager is only synced with the view model once styles are available
    if (styleData.isNotEmpty()) {
        // Keyed on the pager state, so this job starts once per remembered pager state rather than
        // on every recomposition. It is cancelled if styleData becomes empty and this branch
        // leaves composition.
        LaunchedEffect(widgetPagerState) {
            PagerScrollSync(widgetPagerState, viewModel).invoke()
        }
        // Keyed on the counter's value, so each new countHolder value cancels the previous run and
        // starts PagerPageSync again.
        LaunchedEffect(currentPageState.value) {
            PagerPageSync(widgetPagerState, currentPageState).invoke()
        }
    }
    // Read directly during composition and passed as TextInputDialog's first argument. Any change
    // to loadingState recomposes this screen.
    val isUpdateTitle = viewModel.loadingState.value
    val titleTitle = stringResource(R.string.yiqi_Group_1460)
    val titlePlaceholder = stringResource(R.string.yiqi_Count_2881)
    // When widgetKey is true, the current title is passed as the hint. Otherwise a fixed string
    // resource is used.
    val titleHint = if (isEditTitle.value) titleState.value else stringResource(R.string.yiqi_Menu_6749)
    // Both dialog callbacks are remembered with the view model as the only key, so recompositions
    // reuse the same instances.
    val titleOnInput = remember(viewModel) { SettingChangeHandler(viewModel, 0) }
    val titleOnCancel = remember(viewModel) { ZalbeNiaActions(viewModel, 1) as () -> Unit }
    TextInputDialog(
        isUpdateTitle, titleTitle, titlePlaceholder, titleHint, 16, titleOnInput, titleOnCancel
    )
    // savingState drives the digits dialog's last argument, in the same way loadingState drives
    // the title dialog.
    val isUpdateRefreshCount = viewModel.savingState.value
    val refreshCountTitle = stringResource(R.string.yiqi_Count_2806)
    val refreshCountHint = stringResource(R.string.yiqi_Count_2806)
    val refreshCountAction = refreshCount.value
    // The keys are State objects, not their values. Because of that, the handler is rebuilt only
    // when the context, the view model or those State instances change, and not when styleHolder
    // or selectedIndexHolder emit new values.
    val refreshCountOnClick = remember(repeatMode, selectedIndex, context, viewModel) {
        HomeDialogHandler(context, viewModel, repeatMode, selectedIndex, 13)
    }
    val refreshCountOnCancel = remember(viewModel) { ZalbeNiaActions(viewModel, 2) as () -> Unit }
    DigitsInputDialog(
        refreshCountAction, refreshCountTitle, refreshCountHint, refreshCountOnCancel,
        { refreshCountOnClick(it) }, isUpdateRefreshCount
    )
    // Several holders are passed under different parameter names. The count comes from
    // refreshCountHolder, refreshCount from flagHolder, initialPage from selectedIndexHolder, and
    // selectedIndex from styleHolder, cast to Int. signed is true only when timeHolder's value
    // falls on today by TimeUtils.isToday. expired is false when config is null.
    ZalbeNiaSetting(
        modifier = null,
        widgetData = widgetDataState.value,
        signed = TimeUtils.isToday(expiredAtState.value),
        widgetTitle = titleState.value,
        count = refreshCount.value,
        initialPage = selectedIndex.value,
        refreshCount = appTargetState.value,
        pagerState = widgetPagerState,
        onSignedChange = remember(viewModel) { SettingChangeHandler(viewModel, 1) },
        selectedIndex = (repeatMode.value as Int),
        onRepeatModeChange = remember(viewModel) { SettingChangeHandler(viewModel, 2) },
        styleData = styleData,
        needsVip = isEditTitle.value,
        expired = (widgetDataState.value.config?.needVip == true),
        onEditTitle = remember(viewModel) { ZalbeNiaActions(viewModel, 3) as () -> Unit },
        onEditTarget = remember(viewModel) { ZalbeNiaActions(viewModel, 4) as () -> Unit },
        onSigned = remember(viewModel) { ZalbeNiaActions(viewModel, 0) as () -> Unit },
        onInsert = remember(viewModel) { SignCountLoader(viewModel, null) as suspend () -> Int },
        onUpdate = remember(viewModel) { ZalbeNiaUpdater(viewModel, null) as suspend () -> Unit }
    )
}

/**
 * This function only forwards its inputs: expired becomes isSelected and needsVip becomes
 * isExpanded. Each preview item is cast to ImageBitmap, so any other type throws. The settings
 * content object is built fresh on every recomposition from the twelve values passed to it.
 */
@Composable
fun ZalbeNiaSetting(
    modifier: Modifier?,
    widgetData: ExploreItemData<*>,
    signed: Boolean,
    widgetTitle: String,
    count: Int,
    initialPage: Int,
    refreshCount: Int,
    pagerState: PagerState,
    onSignedChange: (Int) -> Unit,
    selectedIndex: Int,
    onRepeatModeChange: (Int) -> Unit,
    styleData: List<Any?>,
    needsVip: Boolean,
    expired: Boolean,
    onEditTitle: () -> Unit,
    onEditTarget: () -> Unit,
    onSigned: () -> Unit,
    onInsert: suspend () -> Int,
    onUpdate: suspend () -> Unit,
) {
    // The passed modifier is not applied; the pager always fills the available size
    widgetSettingPager(
        modifier = Modifier.fillMaxSize(),
        widgetData = widgetData,
        pagerState = pagerState,
        data = styleData,
        isSelected = expired,
        isExpanded = needsVip,
        previewContent = { SignSettingLambda.bitmapPreview(it as ImageBitmap) },
        settingContent = ZalbeNiaSettingLambda(
                onEditTitle, widgetTitle, count, onEditTarget, initialPage, onSignedChange,
                needsVip, signed, refreshCount, onSigned, selectedIndex, onRepeatModeChange
            ),
        onInsert = onInsert,
        onUpdate = onUpdate,
    )
}
