/*
 * Builds the settings screen for a drink-reminder widget. DrinkSettingPage collects the view
 * model's state flows, keeps a pager and the view model's page index in step, and hands values and
 * callbacks to DrinkWidgetSetting. DrinkWidgetSetting lays out a pager of bitmap previews above
 * two selectors and a style picker. Edits go back to the view model through the passed callbacks,
 * which write its states or call its methods.
 */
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
import androidx.compose.ui.graphics.ImageBitmap
import sign.compose.ImageResourceList
import app.compose.components.widgetSettingPager
import app.compose.components.widgetStyleSelector
import zentenix.viewmodel.ExploreItemViewModel
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.R

@Composable
fun DrinkSettingPage(
    viewModel: ExploreItemViewModel,
    data: List<List<ImageBitmap?>>
) {
    val widgetData by viewModel.widgetDataFlow.collectAsState()
    // The State object is kept, not just unwrapped, because it is passed to PageCountProvider as
    // well as read through style.
    val styleState = viewModel.xFlow.collectAsState()
    val style by styleState
    val pageIndex by viewModel.yFlow.collectAsState()
    val drinkCount by viewModel.heightFlow.collectAsState()
    val drinkVolume by viewModel.widthFlow.collectAsState()
    val widgetType by viewModel.widgetTypeFlow.collectAsState()

    // rememberPagerState uses initialPage only when the state is first created, so later index
    // changes reach the pager through the scrollToPage effect below.
    val pagerState = rememberPagerState(
        initialPage = pageIndex,
        pageCount = PageCountProvider(data, styleState, 0).let { a -> fun(): Int = a.invoke() as Int }
    )

    // Both effects are skipped when data is empty, so no page syncing happens then.
    if (data.isNotEmpty()) {
        // Keeps the view model's page index and the pager in step both ways
        LaunchedEffect(pagerState) {
            // Keyed on pagerState, so one collector runs for this pager's lifetime and writes each
            // new current page to yState.
            snapshotFlow { pagerState.currentPage }.collect { viewModel.yState.value = it }
        }
        LaunchedEffect(pageIndex) {
            // Restarts each time pageIndex changes, including changes written by the collector
            // above, and jumps without animation.
            pagerState.scrollToPage(pageIndex)
        }
    }

    // data[style] picks the bitmap list for the chosen style, for example style 2 shows the third
    // list. The target callback clamps its value to at least 1 (0 becomes 1) and then resets the
    // active state to 0.
    DrinkWidgetSetting(
        widgetData,
        pagerState,
        if (data.isEmpty()) emptyList() else data[style],
        drinkCount,
        drinkVolume,
        style,
        widgetType as Boolean,
        widgetData.config?.needVip ?: false,
        { viewModel.xState.value = it },
        { viewModel.heightState.value = maxOf(it, 1); viewModel.setActiveState(0) },
        { viewModel.setActiveState(it) },
        { viewModel.insertWidget() },
        { viewModel.update() }
    )
}

/**
 * Holds no state of its own: every value arrives as a parameter and every edit leaves through a
 * callback.
 */
@Composable
fun DrinkWidgetSetting(
    widgetData: ExploreItemData<*>,
    pagerState: PagerState,
    themeData: List<ImageBitmap?>,
    drinkCount: Int,
    drinkVolume: Int,
    style: Int,
    widgetType: Boolean,
    needVip: Boolean,
    onStyleChanged: (Int) -> Unit,
    onTargetChanged: (Int) -> Unit,
    onSignedChanged: (Int) -> Unit,
    onInsert: suspend () -> Int,
    onUpdate: suspend () -> Unit
) {
    // The second selector receives drinkCount where the first passes 8, tying it to the current
    // target. The three styles listed line up with selectedStyle indices 0 to 2.
    widgetSettingPager(
        modifier = Modifier.fillMaxSize(),
        widgetData = widgetData,
        pagerState = pagerState,
        data = themeData,
        isSelected = needVip,
        isExpanded = widgetType,
        previewContent = { BitmapPreviewLambda.instance(it as ImageBitmap) },
        settingContent = {
            SettingContainer.SettingSection(
                title = R.string.drink_remind_setting_widget_target_count,
                content = {
                    ImageResourceList.Selector(null, drinkCount, 1, 8, onTargetChanged)
                }
            )
            SettingContainer.SettingSection(
                title = R.string.drink_remind_setting_widget_cup_size,
                content = {
                    ImageResourceList.Selector(null, drinkVolume, 0, drinkCount, onSignedChanged)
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
        onInsert = onInsert,
        onUpdate = onUpdate
    )
}
