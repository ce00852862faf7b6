/*
 * Lets the pager take up leftover horizontal motion from nested scrolling, so that motion is not
 * handed further up.
 */
package device.identifier

import androidx.compose.foundation.pager.PagerState as MdidState

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class PagerNestedScrollConnection(
    val horizontal: Boolean,
    val pagerState: MdidState
) : NestedScrollConnection {
    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        // Velocity is consumed only when the page offset is exactly 0, and only its x part when
        // horizontal.
        return if (pagerState.pageOffsetState.value == 0f) {
            Velocity(if (horizontal) available.x else 0f, 0f)
        } else Velocity.Zero
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset = if (source == NestedScrollSource.Fling) {
        // Only fling-driven scroll is consumed, and never its y part.
        Offset(if (horizontal) available.x else 0f, 0f)
    } else Offset.Zero
}
