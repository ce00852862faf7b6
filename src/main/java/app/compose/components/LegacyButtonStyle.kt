/*
 * Turns a modifier into a full-width, 52 dp tall button background, clipped through UiHelpers with
 * 12 and colored from the current BoxColorsLocal colors. It balances two nested replaceable
 * groups, so ends must match starts in order.
 */
package app.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.language.ui.UiHelpers
import app.ui.theme.BoxColorsLocal

internal object LegacyButtonStyle : (Modifier, Composer, Int) -> Modifier {
    @OptIn(InternalComposeApi::class)
    override operator fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        // Outer group, which the final end call closes after the helper's inner group is closed.
        composer.startReplaceableGroup(-365973036)
        // The helper opens the group with the given key; it is closed once the colors are read
        val clipped = UiHelpers.clipRoundedInGroup(12, modifier, composer, -943207085)
        val colors = composer.consume(BoxColorsLocal.LocalColors)
        composer.endReplaceableGroup()
        val styled = clipped
            .background(colors.buttonBackground.value)
            .fillMaxWidth()
            .height(52.dp)
        // Closes the outer group; leaving it open would unbalance the composer's groups.
        composer.endReplaceableGroup()
        return styled
    }
}
