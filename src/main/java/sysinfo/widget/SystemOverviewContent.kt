package sysinfo.widget

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.callback2.AppUtils
import app.logging.CharGenerator
import ui.sysinfo.overview.SystemAndMemoryInfo

class SystemOverviewContent(
    private val navigateToWidgetSetting: () -> Unit
) {
    /**
     * The sections stack top to bottom in the caller's column: system and memory, then the
     * CharGenerator display, then base info.
     */
    @Composable
    fun ColumnScope.Content() {
        val context = LocalContext.current
        SystemAndMemoryInfo()
        CharGenerator.Display()
        AppUtils.BaseInfoContent()
    }
}
