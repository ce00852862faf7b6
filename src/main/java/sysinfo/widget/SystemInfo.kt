/*
 * Builds the system-info screens in Compose, each placing its sections inside InfoWrapper, a
 * full-size, vertically scrolling white column with fixed padding. Chip, Display, Network and
 * SystemOverview only choose which content fills that column. NetworkData stacks a BuyVip prompt
 * over the wrapper. SystemInfo starts a lifecycle launcher once and then renders
 * SystemInfoComposable under BoxColorsLocal(null).
 */
package sysinfo.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.countdown.CountdownViewModel
import app.sysinfo.display.DisplayInfoBoxLambda
import app.sysinfo.network.NetworkInfoBoxLambda
import app.time.viewmodel.NetworkDataInfo
import sysinfo.chip.SysInfoChipLambda
import app.status2.WidgetStateViewModel
import app.time.viewmodel.BuyVip
import app.ui.theme.BoxColorsLocal

@Composable
fun Chip() {
    InfoWrapper(SysInfoChipLambda())
}

@Composable
fun Display() {
    // The lambda is invoked with the column's ColumnScope as its argument, so the display box's
    // items are laid out directly in the wrapper's column.
    InfoWrapper { DisplayInfoBoxLambda()(this) }
}

@Composable
fun InfoWrapper(
    content: @Composable ColumnScope.() -> Unit
) {
    // Padding comes after verticalScroll, so the 23dp sides and 16dp top belong to the scrolled
    // content and move with it rather than staying fixed on screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(Color.White)
            .padding(horizontal = 23.dp)
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        content = content
    )
}

@Composable
fun Network() {
    InfoWrapper { NetworkInfoBoxLambda()(this) }
}

@Composable
fun SystemInfo(navigateToWidgetSetting: () -> Unit) {
    val viewModel = viewModel<WidgetStateViewModel>()
    val owner = LocalLifecycleOwner.current
    // The Unit key makes the effect start once when SystemInfo enters composition, not on every
    // recomposition; its coroutine is cancelled when SystemInfo leaves composition.
    LaunchedEffect(Unit) {
        // The effect's CoroutineScope is passed to the launcher, so anything it launches is bound
        // to this composition.
        LifecycleScopeLauncher(owner, viewModel)(this)
    }
    BoxColorsLocal(null) {
        // SystemInfoComposable(...) builds a value that the trailing () then invokes inside the
        // BoxColorsLocal content.
        SystemInfoComposable(viewModel, navigateToWidgetSetting)()
    }
}

@Composable
fun NetworkData() {
    val viewModel = viewModel<CountdownViewModel>()
    // A Box is used so BuyVip can be aligned over the scrolling wrapper instead of being placed
    // after it in the column.
    Box(modifier = Modifier.fillMaxSize()) {
        InfoWrapper { NetworkDataInfo() }
        if (!viewModel.isVip.value) {
            // BuyVip sits bottom-centred, inset 28dp on each side and 68dp above the bottom edge.
            BuyVip(
                modifier = Modifier
                    .padding(horizontal = 28.dp)
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 68.dp)
            )
        }
    }
}

@Composable
fun SystemOverview(navigateToWidgetSetting: () -> Unit) {
    InfoWrapper {
        // Content is a ColumnScope extension declared inside SystemOverviewContent, so it needs
        // both receivers; run supplies the instance and InfoWrapper's lambda supplies the
        // ColumnScope.
        SystemOverviewContent(navigateToWidgetSetting).run {
            Content()
        }
    }
}
