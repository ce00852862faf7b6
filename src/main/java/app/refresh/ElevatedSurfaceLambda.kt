/*
 * Captures every argument of an ElevatedSurface call, so that call can be repeated later as a
 * two-argument function given a fresh Composer.
 */
package app.refresh

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import kotlin.jvm.internal.Lambda

/**
 * All eleven values are kept as given and reused on every invoke.
 */
class ElevatedSurfaceLambda(
    private val state: CollectedState,
    private val ticks: Float,
    private val masked: Modifier,
    private val enabled: Boolean,
    private val clip: Boolean,
    private val icon: Long,
    private val color: Long,
    private val onPrimary: Shape,
    private val type: Float,
    private val model: Float,
    private val changedFlags: Int
) : Lambda<Unit>(2),
    Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // The changed argument is ignored; the stored flags are reused with the lowest bit set.
        ElevatedSurface(
            state = state,
            ticks = ticks,
            masked = masked,
            enabled = enabled,
            clip = clip,
            icon = icon,
            color = color,
            onPrimary = onPrimary,
            type = type,
            model = model,
            composer,
            changedFlags or 1
        )
    }
}
