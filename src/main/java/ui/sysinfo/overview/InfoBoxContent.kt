/*
 * Fills the memory card with a header carrying the memory title and icon, then a row of two
 * progress boxes fed from one WidgetStateViewModel. The first box pairs state.alpha with
 * subtitleText under a free label, and the second pairs state.progress with hintText under a used
 * label. invoke takes the ColumnScope as a parameter, so callers write InfoBoxContent(state)(this)
 * inside a column content lambda.
 */
package ui.sysinfo.overview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.explore3.DeviceUtils
import app.status2.WidgetStateViewModel
import io.belvinor.android.box.R

class InfoBoxContent(val state: WidgetStateViewModel) {

    @Composable
    operator fun invoke(columnScope: ColumnScope): Unit {
        with(columnScope) {
            infoHeader(stringResource(R.string.overview_memory_info), R.drawable.ic_overview_memory)
            Row(horizontalArrangement = Arrangement.Start) {
                // Only this box gets end padding, which leaves 6.dp between the two boxes; its
                // label becomes overview_memory_free_miui when DeviceUtils.isMiuiUi() returns
                // true.
                progressBox(
                    modifier = Modifier.padding(end = 6.dp),
                    progressValue = state.alpha.value,
                    hintValue = state.subtitleText.value,
                    subValue = stringResource(
                        if (DeviceUtils.isMiuiUi()) R.string.overview_memory_free_miui else R.string.overview_memory_free
                    ),
                )
                progressBox(
                    progressValue = state.progress.value,
                    hintValue = state.hintText.value,
                    subValue = stringResource(R.string.overview_memory_used),
                )
            }
        }
        return Unit
    }
}
