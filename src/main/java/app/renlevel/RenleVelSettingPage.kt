/*
 * Collects the two view models' state flows and passes them to widgetSettingPager, together with a
 * bitmap preview, a settings-content page and two suspend callbacks. Reading each State's value
 * inside this composable means a new flow value recomposes the page. The callbacks are remembered
 * per view model pair, so recomposition reuses the same objects until either view model changes.
 */
package app.renlevel

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap

import app.compose.components.widgetSettingPager
import app.widget3.WidgetViewModel
import app.widget4.WidgetSettingContent

@Composable
fun RenleVelSettingPage(
    viewModel: BottleViewModel,
    appearanceViewModel: WidgetViewModel
) {
    val layoutVipState = appearanceViewModel.sizeState.collectAsState()
    val isLoadingVipState = appearanceViewModel.widgetStateFlow.collectAsState()
    val widgetMetaState = viewModel.widgetDataState.collectAsState()
    val widgetConfigListState = viewModel.dataState.collectAsState()
    val modifier = Modifier
        .fillMaxSize()
    val initialData = widgetMetaState.value
    val pagerState =
        rememberPagerState(initialPage = 0, pageCount = { widgetConfigListState.value.size })
    val configs = widgetConfigListState.value
    // True whenever widgetStateFlow is true; otherwise true only if a config exists and needs VIP,
    // so a null config gives false.
    val requiresVip = if (isLoadingVipState.value) true else {
        val config = widgetMetaState.value.config
        config != null && config.needVip
    }
    val shouldShowVideoPreview = layoutVipState.value
    val templateContent = RenleVelImageLambda.preview
    // Wrapped as a restartable composable lambda
    val configPage: @Composable ColumnScope.() -> Unit = {
        with(WidgetSettingContent(2, appearanceViewModel)) { WidgetSetting() }
    }
    val onRequestCount = remember(viewModel, appearanceViewModel) {
        ResultCountSuspendLambda(appearanceViewModel, viewModel)
    }
    val onApply = remember(appearanceViewModel, viewModel) {
        RenleVelUpdateSuspendLambda(appearanceViewModel, viewModel)
    }
    // The preview lambda casts its argument; anything other than an ImageBitmap throws
    // ClassCastException here.
    widgetSettingPager(
        modifier,
        initialData,
        pagerState,
        configs,
        requiresVip,
        shouldShowVideoPreview,
        { templateContent(it as ImageBitmap) },
        configPage,
        onInsert = onRequestCount,
        onUpdate = onApply
    )
}
