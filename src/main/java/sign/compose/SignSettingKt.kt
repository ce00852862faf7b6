package sign.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.zentenix.AppSelectorLambda
import app.compose.components.DigitsInputDialog
import app.compose.components.TextInputDialog
import app.compose.components.widgetSettingPager
import app.util.ComposeUiHelperF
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
    // The initial page comes from countHolder and is cast to Int, so that holder must hold an Int
    // or the cast throws. The page count is remembered per styleData list and only recomputed when
    // the list changes.
    val widgetPagerState = rememberPagerState(
        initialPage = (currentPageState.value as Int),
        pageCount = remember(styleData) { AppSelectorLambda(styleData, 8) }
    )
    // The pager is only synced with the view model once styles are available
    if (styleData.isNotEmpty()) {
        // Keyed on the pager state, so this effect starts once per remembered pager rather than on
        // every recomposition.
        LaunchedEffect(widgetPagerState) {
            PagerScrollSync(widgetPagerState, viewModel)
        }
        // Keyed on the view model's page value, so a change to that value restarts this effect and
        // brings the pager into line with it.
        LaunchedEffect(currentPageState.value) {
            PagerPageSync(widgetPagerState, currentPageState)
        }
    }
    val isUpdateTitle = viewModel.loadingState.value
    val titleTitle = stringResource(R.string.yiqi_Group_1460)
    val titlePlaceholder = stringResource(R.string.yiqi_Count_2881)
    // While the widgetKey flag is set, the current title is used as the dialog hint in place of
    // the fixed string resource.
    val titleHint = if (isEditTitle.value) titleState.value else stringResource(R.string.yiqi_Menu_6749)
    val titleOnInput = remember(viewModel) { ThemeStore(viewModel, 0) }
    val titleOnCancel = remember(viewModel) { CancelClickListener(viewModel, 1) }
    TextInputDialog(
        isUpdateTitle, titleTitle, titlePlaceholder, titleHint, 16, titleOnInput, titleOnCancel
    )
    val isUpdateRefreshCount = viewModel.savingState.value
    // The title and the hint read the same string resource.
    val refreshCountTitle = stringResource(R.string.yiqi_Count_2806)
    val refreshCountHint = stringResource(R.string.yiqi_Count_2806)
    val refreshCountAction = refreshCount.value
    // Keyed on the collected repeat mode and selected index states as well as the context and view
    // model, so the handler is rebuilt whenever any of them changes.
    val refreshCountOnClick = remember(repeatMode, selectedIndex, context, viewModel) {
        HomeDialogHandler(context, viewModel, repeatMode, selectedIndex, 13)
    }
    val refreshCountOnCancel = remember(viewModel) { CancelClickListener(viewModel, 2) }
    DigitsInputDialog(
        refreshCountAction, 221184, refreshCountTitle, refreshCountHint, refreshCountOnCancel,
        refreshCountOnClick, isUpdateRefreshCount
    )
    ZalbeNiaSetting(
        modifier = null,
        widgetData = widgetDataState.value,
        signed = ComposeUiHelperF.isExpired(expiredAtState.value),
        widgetTitle = titleState.value,
        count = refreshCount.value,
        initialPage = selectedIndex.value,
        refreshCount = appTargetState.value,
        pagerState = widgetPagerState,
        onSignedChange = remember(viewModel) { ThemeStore(viewModel, 1) },
        selectedIndex = (repeatMode.value as Int),
        onRepeatModeChange = remember(viewModel) { ThemeStore(viewModel, 2) },
        styleData = styleData,
        needsVip = isEditTitle.value,
        expired = (widgetDataState.value.config?.needVip == true),
        onEditTitle = remember(viewModel) { CancelClickListener(viewModel, 3) },
        onEditTarget = remember(viewModel) { CancelClickListener(viewModel, 4) },
        onSigned = remember(viewModel) { CancelClickListener(viewModel, 0) },
        onInsert = remember(viewModel) { ScaleStrategy(viewModel, null) },
        onUpdate = remember(viewModel) { ScaleStrategyUpdater(viewModel, null) }
    )
}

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
    onSignedChange: (Boolean) -> Unit,
    selectedIndex: Int,
    onRepeatModeChange: (Boolean) -> Unit,
    styleData: List<Any?>,
    needsVip: Boolean,
    expired: Boolean,
    onEditTitle: () -> Unit,
    onEditTarget: () -> Unit,
    onSigned: () -> Unit,
    onInsert: (Int) -> Unit,
    onUpdate: (Int) -> Unit,
) {
    // The passed modifier is not applied; the pager always fills the available size
    Modifier.fillMaxSize().widgetSettingPager(
        data = widgetData,
        pagerState = pagerState,
        styles = styleData,
        expired = expired,
        needsVip = needsVip,
        content = ComposeLambdaWrapper.content,
        settingContent = {
            SignSettingContent(
                onEditTitle, widgetTitle, count, onEditTarget, initialPage, onSignedChange,
                needsVip, signed, refreshCount, onSigned, selectedIndex, onRepeatModeChange
            )
        },
        onInsert = onInsert,
        onUpdate = onUpdate,
    )
}
