/*
 * Immutable state for a theme detail screen: its identifiers and texts, mask and report-dialog
 * flags, and nullable user and detail data.
 */
package app.themedetail

import io.belvinor.android.box.data.DesktopThemeDetailData
import io.belvinor.android.box.data.User

data class ThemeDetailUiState(
    val id: String,
    val src: String,
    val title: String,
    val desc: String,
    val showMask: Boolean,
    val showReportDialog: Boolean,
    val user: User?,
    val data: DesktopThemeDetailData?,
)
