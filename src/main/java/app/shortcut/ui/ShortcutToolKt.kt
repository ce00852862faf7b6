/*
 * Compose screens for the shortcut tool widget settings. ShortcutToolSettingPage collects state
 * from WidgetSettingViewModel and WidgetViewModel, keeps a pager and the view model's selected
 * index in step through launched effects, and places the page body under a modal bottom sheet
 * driven by showDialogState. ShortcutBottomSheet offers a fixed two-item selector.
 * ShortcutToolWidgetSetting passes the collected channel, color and loading state into
 * widgetSettingPanel together with the insert and update callbacks.
 */
package app.shortcut.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.actions.lambda.ComposeBlockLambda
import app.home.TabDescriptionProvider
import obrenia.ModalSheetLauncher
import app.compose.components.SimpleSheetSelector
// The 15-argument widget setting page (ExploreCardContent's restart lambda replays it as widgetSettingPanel).
import app.compose.components.widgetSettingPanel
import androidx.compose.ui.Modifier
import app.ui.theme.BoxColorsLocal
import app.cache2.DispatchLambda
import app.widget.edit.PhotoActionLambda
import app.widget3.WidgetViewModel
import io.belvinor.android.box.data.ExploreItemData

@Composable
fun ShortcutBottomSheet(viewModel: WidgetSettingViewModel) {
    val selectedItems = viewModel.selectedApp.collectAsState()
    // The two labels are fixed here; each pick goes to DispatchLambda together with the view model
    // and the collected selectedApp state.
    SimpleSheetSelector(items = listOf("支付宝", "微信"), onItemListener = DispatchLambda(8, viewModel, selectedItems))
}

@Composable
fun ShortcutSelectedText(text: String) {
    // The color is read from BoxColorsLocal during composition, so it follows whatever colors that
    // local currently provides.
    Text(text = text, fontSize = 14.sp, color = BoxColorsLocal.current.textColor())
}

@Composable
fun ShortcutToolSettingPage(viewModel: WidgetSettingViewModel, appearanceViewModel: WidgetViewModel, name: String, description: String, widgetFamily: String, data: List<String>) {
    val widgetState = appearanceViewModel.widgetStateFlow.collectAsState()
    val selectedItem = viewModel.selectedIndex.collectAsState()
    // The selected index only sets the page the pager starts on; the page count comes from
    // TabDescriptionProvider over data. Later index changes reach the pager through the effects
    // below.
    val pagerState = rememberPagerState(selectedItem.value, 0f, (TabDescriptionProvider(data, 7) as () -> Int))
    val appWidgetId = viewModel.appWidgetIdState.collectAsState()
    val widgetDataState = viewModel.widgetDataState.collectAsState()
    val widgetStyleState = viewModel.widgetStyleState.collectAsState()
    val localContext = LocalContext.current
    val size2x2 = appearanceViewModel.sizeState.collectAsState()

    // With empty data neither sync effect is started, so the pager is never driven from the view
    // model.
    if (data.isNotEmpty()) {
        // Keyed on pagerState, this coroutine starts once and restarts only if the pager state
        // object itself changes.
        LaunchedEffect(pagerState) { CollectPagerStateContinuation(pagerState, viewModel) }
        // Keyed on the selected index value, so each new index cancels the previous coroutine and
        // launches a new one with the pager and the index state.
        selectedItem.value.let { LaunchedEffect(it) { ScrollPagerToTargetContinuation(pagerState, selectedItem) } }
    }

    val coroutineScope = rememberCoroutineScope()
    // The sheet starts hidden, and skipHalfExpanded removes the half-open stop.
    val bottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    // Back is intercepted only while the sheet is visible; at other times it passes to the default
    // handling.
    BackHandler(enabled = bottomSheetState.isVisible, onBack = (ModalSheetLauncher(coroutineScope, bottomSheetState, 2) as () -> Unit))
    LaunchedEffect(bottomSheetState) { ObserveSheetVisibilityContinuation(bottomSheetState, viewModel) }
    val showDialogState = viewModel.showDialogState.collectAsState()
    // Relaunches each time showDialogState changes, handing both the dialog state and the sheet
    // state to the coroutine.
    LaunchedEffect(showDialogState.value) { ObserveSheetStateContinuation(showDialogState, bottomSheetState) }

    // The sheet is white with 20 dp rounded top corners, and its content comes from
    // ComposeBlockLambda built on the view model.
    ModalBottomSheetLayout(
        sheetContent = (ComposeBlockLambda(viewModel, 6) as @Composable ColumnScope.() -> Unit),
        sheetState = bottomSheetState,
        sheetShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
        sheetBackgroundColor = Color.White,
        // The body skips within its own group (as a composable lambda), so the page stays while the sheet moves.
        content = (composableLambda(currentComposer, 1494057956, true, ShortcutToolSettingPageBody(viewModel, appearanceViewModel, widgetFamily, pagerState, name, description, data, widgetStyleState, localContext, appWidgetId, size2x2, widgetState, widgetDataState)) as @Composable () -> Unit)
    )
}

@Composable
fun ShortcutToolWidgetSetting(
    viewModel: WidgetSettingViewModel,
    appearanceViewModel: WidgetViewModel,
    widgetFamily: String,
    pagerState: PagerState,
    showFontSelector: Boolean,
    name: String,
    showSwitch: Boolean,
    description: String,
    themeData: List<String>,
    widgetData: ExploreItemData<*>,
    onInsert: (Any?) -> Any?,
    onUpdate: (Any?) -> Any?,
) {
    val appSelector = viewModel.platform.collectAsState()
    val accountChannel = viewModel.accountChannel.collectAsState()
    val payChannel = viewModel.payChannel.collectAsState()
    val colorState = appearanceViewModel.colorState.collectAsState()
    // The loading state object is kept and read at the call below, so a change to it recomposes
    // this panel.
    val isLoading = viewModel.loading
    // Arguments are positional, so their order must match widgetSettingPanel's parameters. The
    // content lambda builds a new ShortcutWidgetSettingContent from the collected states each time
    // it composes.
    widgetSettingPanel(
        Modifier,
        widgetFamily,
        pagerState,
        name,
        description,
        themeData,
        showSwitch,
        isLoading.value,
        showFontSelector,
        { },
        { ShortcutWidgetSettingContent(viewModel, appearanceViewModel, colorState, appSelector, accountChannel, payChannel).run { Content() } },
        widgetData,
        // The page's check answers true when the submit may go on; the submit step then runs.
        PhotoActionLambda(15).let { check -> { next: () -> Unit -> if (check(next) == true) next() } },
        // The callers pass the remembered suspend blocks as plain Function1s.
        onInsert as suspend () -> Int,
        onUpdate as suspend () -> Unit
    )
}
