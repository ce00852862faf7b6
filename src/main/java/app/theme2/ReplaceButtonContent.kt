/*
 * Draws a right-aligned "replace" label in 16 sp medium weight. Clicking it runs a
 * MaterialClickAction built from the keyboard controller, selector, item, select callback and both
 * shared states, with the constant 1. The class holds these inputs and renders as a composable
 * through operator invoke.
 */
package app.theme2

import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.chart.dispatch.AppSelectorState
import app.ui.material.MaterialClickAction
import app.ui.theme.BoxColorsLocal
import io.belvinor.android.box.R

internal class ReplaceButtonContent(
    private val keyboardController: SoftwareKeyboardController?,
    private val selector: AppSelectorState,
    private val item: ThemeInstallIconItem,
    private val onSelect: (ThemeInstallIconItem) -> Unit,
    private val selectedState: MutableState<TextFieldValue>,
    private val pendingState: MutableState<String?>,
) {
    @Composable
    operator fun invoke() {
        val replaceLabel = stringResource(R.string.replace)
        // The remember keys leave out selectedState and pendingState, so the cached action keeps
        // the first state objects it was built with. It is rebuilt only when the keyboard
        // controller, selector, item or onSelect changes.
        val onReplaceClick: () -> Unit = remember(keyboardController, selector, item, onSelect) {
            MaterialClickAction(
                keyboardController,
                selector,
                item,
                onSelect,
                selectedState,
                pendingState,
                1,
            ) as () -> Unit
        }

        Text(
            text = replaceLabel,
            modifier = Modifier.clickable(onClick = onReplaceClick),
            style = TextStyle(
                color = BoxColorsLocal.current.textColor(),
                fontSize = 16.sp,
                fontWeight = FontWeight.W500,
                textAlign = TextAlign.Right,
            )
        )
    }
}
