package preview

import androidx.compose.runtime.Composable

/**
 * A widget setting screen's preview: the composable that draws it (getPreviewScope of the sign
 * and system-info setting screens hands it over).
 */
class PreviewContent(val content: @Composable () -> Unit)
