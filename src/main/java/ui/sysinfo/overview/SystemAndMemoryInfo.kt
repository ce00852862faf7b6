/*
 * Places the system info box and the memory info box side by side in a full-width
 * ConstraintLayout. The memory box is stretched down to a bottom barrier taken from the system
 * box.
 */
package ui.sysinfo.overview

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayout
import app.status2.WidgetStateViewModel

/**
 * Needed because the Function1<Any?, Unit> objects are cast to (ConstrainScope) -> Unit for
 * constrainAs.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun SystemAndMemoryInfo() {
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        val (systemBox, memoryBox) = createRefs()
        val bottom = createBottomBarrier(systemBox)
        val memoryState = remember { WidgetStateViewModel() }
        SystemInfoBox(
            modifier = Modifier.constrainAs(systemBox, ConstrainedFillWidth(memoryBox, bottom) as (ConstrainScope) -> Unit),
        )
        InfoBox(
            modifier = Modifier.constrainAs(memoryBox, ConstrainedFillHeight(systemBox, bottom) as (ConstrainScope) -> Unit),
            content = { InfoBoxContent(memoryState)(this) },
        )
    }
}
