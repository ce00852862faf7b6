/*
 * Holds a string and, when invoked as a composable, shows it through WidgetName padded 35 dp on
 * each side.
 */
package app.compose.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class DescriptionText(val text: String) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        WidgetName(Modifier.padding(horizontal = 35.dp), text)
    }
}
