package sentencewidget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.compose.components.BoxSettingHorizontalItemEndArrow

/**
 * The trailing content of the English sentence setting page's row that leads to another page: the
 * setting rows' end arrow.
 */
val ButtonContent: @Composable RowScope.() -> Unit = { BoxSettingHorizontalItemEndArrow() }
