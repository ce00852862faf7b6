/*
 * Draws a full-width, 42 dp tall placeholder bar with 12-unit rounded corners in charcoal_20. The
 * shared INSTANCE lets callers reuse one composable object.
 */
package app.compose.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.language.ui.UiHelpers
import io.belvinor.android.box.R

internal class DividerSpacerLambda {
    @Composable
    operator fun invoke() {
        // Spacer has no content, so the rounded background from UiHelpers is all that appears.
        Spacer(
            UiHelpers.backgroundRounded(
                cornerRadius = 12,
                modifier = Modifier.fillMaxWidth().height(42.dp),
                color = colorResource(id = R.color.charcoal_20)
            )
        )
    }

    companion object {
        @JvmField
        val INSTANCE = DividerSpacerLambda()
    }
}
