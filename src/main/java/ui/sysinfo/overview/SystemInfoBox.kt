package ui.sysinfo.overview

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.actions.lambda.ComposeBlockLambda
import app.status2.WidgetStateViewModel

/**
 * The system box of the overview (SystemAndMemoryInfo's first box): the device's rows of the
 * shared WidgetStateViewModel in an InfoBox.
 */
@Composable
fun SystemInfoBox(modifier: Modifier = Modifier) {
    val state: WidgetStateViewModel = viewModel()
    InfoBox(modifier = modifier, content = { AppInfoContent(state) })
}

/**
 * The system box's rows (ConstraintContent's first box too): device name, ROM, RAM and the system
 * status held in [state], as ComposeBlockLambda 7 draws them.
 */
@Composable
fun ColumnScope.AppInfoContent(state: WidgetStateViewModel) {
    ComposeBlockLambda(state, 7).invoke(this, currentComposer, 0)
}
