/*
 * Supplies a settings row's trailing content, a horizontal end arrow drawn in the row's scope.
 */
package app.ui.word

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.compose.components.BoxSettingHorizontalItemEndArrow

val BoxSettingItemLambda: @Composable RowScope.() -> Unit = {
    BoxSettingHorizontalItemEndArrow()
}
