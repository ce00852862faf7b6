/*
 * Captures every argument of a SwipeRefreshIndicator call, so it can be repeated later as a
 * two-argument function that takes a Composer.
 */
package app.refresh

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import appupdate.internal.SwipeRefreshIndicator
import kotlin.jvm.internal.Lambda
import o0o0O.Oooo0_2

/**
 * The twelve fields are kept as given and passed back unchanged, except changedFlags.
 */
class SwipeRefreshIndicatorLambda(
    private val state: CollectedState,
    private val indicator: Function0<Any?>,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val visible: Float,
    private val arrow: Alignment,
    private val delota: PaddingValues,
    private val shape: Oooo0_2,
    private val scale: Boolean,
    private val elevation: Function2<Composer, Int, Unit>,
    private val changedFlags: Int,
    private val defaults: Int
) : Lambda<Unit>(2),
    Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // The changed argument is ignored; the stored changedFlags are sent with the lowest bit
        // set, while defaults is sent as stored.
        SwipeRefreshIndicator(
            state = state,
            indicator = indicator,
            modifier = modifier,
            enabled = enabled,
            visible = visible,
            arrow = arrow,
            delota = delota,
            shape = shape,
            scale = scale,
            elevation = elevation,
            composer,
            changedFlags or 1,
            defaults
        )
    }
}
