/*
 * Holds shared Compose helpers: a root wrapper that installs an indication, an analytics value and
 * the app theme, a shadow modifier backed by `ShadowDrawer`, and an Int-as-dp to sp conversion.
 */
package app.compose.host

import androidx.compose.foundation.LocalIndication
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import analytics.actions.AnalyticsEvents
import analytics.events.WidgetTrackable
import app.ui.theme.BoxColorsLocal

/**
 * Everything inside `content` gets `EmptyIndication.INSTANCE` as its indication, and it can read
 * the receiver through `AnalyticsEvents.LocalCompositionValue`.
 */
@Composable
fun WidgetTrackable.BoxCompose(
    content: @Composable () -> Unit,
) = CompositionLocalProvider(
    LocalIndication provides EmptyIndication.INSTANCE,
    AnalyticsEvents.LocalCompositionValue provides this
) {
    BoxColorsLocal.BoxAppTheme(null) {
        content()
    }
}

/**
 * Both offsets are fixed at 0dp, so the shadow spreads evenly around the drawn bounds.
 */
fun Modifier.advancedShadow(
    color: Color = Color.Black,
    alpha: Float,
    cornerRadius: Dp = 0.dp,
    shadowRadius: Dp,
) = drawBehind(ShadowDrawer(color, alpha, shadowRadius, 0.dp, 0.dp, cornerRadius))


/**
 * Must be read during composition. It divides by the font scale, so 16.dpTextUnit is 16.sp at font
 * scale 1.0 and about 12.3.sp at scale 1.3, which keeps text the same physical size.
 */
val Int.dpTextUnit: TextUnit
    @Composable
    get() = with(LocalDensity.current) {
        this@dpTextUnit.dp.toSp()
    }
