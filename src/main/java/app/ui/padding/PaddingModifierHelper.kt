package app.ui.padding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier

/**
 * Outlined padding helpers of the selector rows: each one pads [modifier] by the given values, the
 * same insets the row also passes to its LazyRow as contentPadding.
 */
object PaddingModifierHelper {
    fun withPadding(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)

    fun withContentPadding(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)

    fun pad(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)
}
