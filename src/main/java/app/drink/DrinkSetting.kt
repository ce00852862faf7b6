package app.drink

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import app.birth.PageCountProvider
import app.compose.components.SelectorStyle
import app.compose.components.SettingContainer
import app.compose.components.widgetSettingPager
import app.compose.components.widgetStyleSelector
import zentenix.viewmodel.ExploreItemViewModel
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.R

@Composable
fun DrinkSettingPage(
    viewModel: ExploreItemViewModel,
    data: List<List<SelectorStyle>>
) {
    val widgetData by viewModel.widgetDataFlow.collectAsState()
    // xFlow holds the selected style index, yFlow the pager page, heightFlow the target cup count
    // and widthFlow the cup volume, as the setters below show.
    val style by viewModel.xFlow.collectAsState()
    val pageIndex by viewModel.yFlow.collectAsState()
    val drinkCount by viewModel.heightFlow.collectAsState()
    val drinkVolume by viewModel.widthFlow.collectAsState()
    val widgetType by viewModel.widgetTypeFlow.collectAsState()

    // The page count comes from the data and the current style, so the pager is sized for the
    // selected style's theme list.
    val pagerState = rememberPagerState(
        initialPage = pageIndex,
        pageCount = PageCountProvider(data, style).let { a -> fun(): Int = a.invoke() as Int }
    )

    // The pager and its sync effects are only wired up when there are styles; with an empty list
    // the pager has no pages to scroll to and the theme list passed below is empty.
    if (data.isNotEmpty()) {
        // Keeps the view model's page index and the pager in step both ways
        LaunchedEffect(pagerState) {
            snapshotFlow { pagerState.currentPage }.collect { viewModel.yFlow.value = it }
        }
        LaunchedEffect(pageIndex) {
            // Re-runs whenever the stored page index changes, so an index set elsewhere in the
            // view model moves the pager; the collector above then writes the same value back,
            // which does not loop because the key is unchanged.
            pagerState.scrollToPage(pageIndex)
        }
    }

    DrinkWidgetSetting(
        widgetData,
        pagerState,
        if (data.isEmpty()) emptyList() else data[style],
        drinkCount,
        drinkVolume,
        style,
        widgetType,
        widgetData.config?.needVip ?: false,
        { viewModel.xFlow.value = it },
        { viewModel.heightFlow.value = it },
        { viewModel.widthFlow.value = it },
        { viewModel.confirmClick() },
        { viewModel.modifyClick() }
    )
}

@Composable
fun DrinkWidgetSetting(
    widgetData: ExploreItemData<*>,
    pagerState: PagerState,
    themeData: List<SelectorStyle>,
    drinkCount: Int,
    drinkVolume: Int,
    style: Int,
    widgetType: Boolean,
    needVip: Boolean,
    onStyleChanged: (Int) -> Unit,
    onTargetChanged: (Int) -> Unit,
    onSignedChanged: (Int) -> Unit,
    onInsert: suspend () -> Unit,
    onUpdate: suspend () -> Unit
) {
    widgetSettingPager(
        modifier = Modifier.fillMaxSize(),
        widgetData = widgetData,
        pagerState = pagerState,
        themeData = themeData,
        needVip = needVip,
        widgetType = widgetType,
        coverContent = { DrinkWidgetCover() },
        contentPreview = {
            SettingContainer(
                title = R.string.drink_remind_setting_widget_target_count,
                content = {
                    WidgetSettingContent(drinkCount, onTargetChanged)
                }
            )
            SettingContainer(
                title = R.string.drink_remind_setting_widget_cup_size,
                content = {
                    DrinkWidgetContent(drinkVolume, drinkCount, onSignedChanged)
                }
            )
            widgetStyleSelector(
                styles = listOf(
                    SelectorStyle(R.drawable.drink_style_0_dark, false),
                    SelectorStyle(R.drawable.drink_style_3_dark, false),
                    SelectorStyle(R.drawable.drink_style_6_dark, false),
                ),
                selectedStyle = style,
                onClick = onStyleChanged
            )
        },
        addWidgetClick = onInsert,
        saveWidgetClick = onUpdate
    )
}
