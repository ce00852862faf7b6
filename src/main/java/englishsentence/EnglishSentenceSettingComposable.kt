/*
 * Holds the trailing slot of the English sentence setting row: a shared composable lambda drawing
 * an end arrow, passed as the row's block.
 */
package englishsentence

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.compose.components.BoxSettingHorizontalItemEndArrow

internal object EnglishSentenceSettingComposable {
    // Trailing content of the setting row
    internal val trailingContent: @Composable RowScope.() -> Unit = {
        BoxSettingHorizontalItemEndArrow()
    }
}
