/*
 * Renders the overview sections in a fixed order inside the caller's column: system and memory
 * info, display box, then base info.
 */
package sysinfo.widget

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.sysinfo.display.DisplayInfoBoxLambda
import ui.sysinfo.overview.BaseInfoLambda
import ui.sysinfo.overview.SystemAndMemoryInfo

class SystemOverviewContent(
    private val navigateToWidgetSetting: () -> Unit
) {
    /**
     * Callers need an instance in scope plus a ColumnScope receiver to reach this.
     */
    @Composable
    fun ColumnScope.Content() {
        val context = LocalContext.current
        SystemAndMemoryInfo()
        DisplayInfoBoxLambda()(this)
        with(BaseInfoLambda) { invoke() }
    }
}
