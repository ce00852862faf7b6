package app.refresh

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

/**
 * The swipe-to-refresh indicator SwipeRefresh draws by default (SwipeIndicatorLambda): a round
 * surface that follows the pull ([CollectedState.progress], in px) with the arrow arc
 * ([ArrowIndicatorPainter]) growing towards [refreshTrigger], and a spinning progress circle while
 * [CollectedState.refreshing]. When the pull ends it slides back out, or to its resting place while
 * refreshing.
 */
@Composable
internal fun drawSwipeIndicator(state: CollectedState, refreshTrigger: Dp) {
    val sizes = SwipeRefreshIndicatorSizes(40f, 7.5f, 2.5f, 10f, 5f)
    val backgroundColor = MaterialTheme.colors.surface
    val contentColor = contentColorFor(backgroundColor)
    val density = LocalDensity.current
    val triggerPx = with(density) { refreshTrigger.toPx() }
    val heightPx = with(density) { sizes.size.dp.toPx() }
    val restingPx = with(density) { 16.dp.toPx() }
    val pulled = state.getProgress()

    // How far into the pull the arc is (starts after 40 % of the trigger) and the extra stretch
    // past the trigger, which eases the surface further down.
    val pullFraction = min(1f, pulled / triggerPx)
    val arcFraction = max(pullFraction - 0.4f, 0f) * 5f / 3f
    val overPull = max(0f, min(abs(pulled) - triggerPx, triggerPx * 2f) / triggerPx)
    val tension = ((overPull / 4f) - (overPull / 4f).pow(2)) * 2f
    val pullOffset = triggerPx * pullFraction + triggerPx * tension * 2f

    var offset by remember { mutableStateOf(0f) }
    if (state.scaling) {
        offset = pullOffset
    } else {
        LaunchedEffect(state.refreshing) {
            animate(offset, if (state.refreshing) heightPx + restingPx else 0f) { value, _ -> offset = value }
        }
    }

    val elevation = if (state.refreshing || pulled > 0.5f) 6.dp else 0.dp
    Surface(
        modifier = Modifier
            .size(sizes.size.dp)
            .graphicsLayer { translationY = offset - heightPx },
        shape = CircleShape,
        color = backgroundColor,
        elevation = elevation
    ) {
        val painter = remember { ArrowIndicatorPainter() }
        painter.indicatorOffsetState.value = sizes.arcRadius.dp
        painter.strokeSizeState.value = sizes.strokeWidth.dp
        painter.arrowWidthState.value = sizes.arrowWidth.dp
        painter.arrowHeightState.value = sizes.arrowHeight.dp
        painter.showArrowState.value = !state.refreshing
        painter.colorState.value = contentColor
        painter.alphaState.value = (pulled / triggerPx).coerceIn(0f, 1f)
        painter.startAngleState.value = 0f
        painter.endAngleState.value = min(arcFraction * 0.8f, 0.8f)
        painter.rotationState.value = (-0.25f + 0.4f * arcFraction + tension * 2f) * 0.5f
        painter.arrowScaleState.value = min(1f, arcFraction)

        Crossfade(targetState = state.refreshing, animationSpec = tween(100)) { refreshing ->
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                if (refreshing) {
                    CircularProgressIndicator(
                        color = contentColor,
                        strokeWidth = sizes.strokeWidth.dp,
                        modifier = Modifier.size(((sizes.arcRadius + sizes.strokeWidth) * 2f).dp)
                    )
                } else {
                    Image(painter = painter, contentDescription = null)
                }
            }
        }
    }
}
