/*
 * Draws a horizontally scrolling row with an image choice list from ImageResourceList. When
 * showAction is set, a rounded text button follows the list. All state comes in through the
 * constructor, and taps go out only through onSelect and onAction, so the caller owns the
 * selection and must recompose with new values to show a change.
 */
package sign.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.padding.PaddingModifierHelper
import app.ui.theme.BoxColorsLocal

class ZalbeNiaSettingContent(private val selectedIndex: Int,
    private val itemCount: Int,
    private val onSelect: (Int) -> Unit,
    private val showAction: Boolean,
    private val actionEnabled: Boolean,
    private val actionCount: Int,
    private val onAction: () -> Unit) {
    @Composable
    operator fun invoke() {
        // The padding comes before horizontalScroll, so the 20 dp start inset stays fixed and does
        // not scroll with the content.
        val row = PaddingModifierHelper.pad(Modifier, PaddingValues(start = 20.dp))
            .horizontalScroll(rememberScrollState())
        Row(modifier = row, verticalAlignment = Alignment.CenterVertically) {
            val renderModifier = Modifier.padding(start = 10.dp)
            // The selected index, a start of 0 and itemCount are passed on, and onSelect is
            // forwarded unchanged as the selection callback.
            ImageResourceList.render(renderModifier, selectedIndex, 0, itemCount, onSelect)

            Spacer(modifier = Modifier.width(15.dp))

            if (showAction) {
                val label = stringResource(2131888180)
                val color = Color.White
                val fontSize = 14.sp

                // Highlighted background only when enabled and the count is positive
                val bg = if (actionEnabled && actionCount > 0) {
                    BoxColorsLocal.current.activeBackground
                } else {
                    BoxColorsLocal.current.inactiveBackground
                }

                val shape = RoundedCornerShape(12.dp)
                // The background is drawn before the padding, so the coloured shape covers the 19
                // dp and 2 dp insets. The click area covers them too.
                val buttonModifier = Modifier
                    .background(bg, shape)
                    .clickable { onAction() }
                    .padding(horizontal = 19.dp, vertical = 2.dp)

                Text(
                    text = label,
                    modifier = buttonModifier,
                    color = color,
                    fontSize = fontSize
                )
            }
        }
    }
}
