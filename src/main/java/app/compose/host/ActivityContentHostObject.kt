package app.compose.host

import analytics.actions.AnalyticsEvents
import analytics.events.WidgetTrackable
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
import app.ui.theme.BoxColorsLocal

/**
 * Hosts a screen's Compose content: no ripple on clickables, the screen as the tracking page that
 * descendants read through [AnalyticsEvents.LocalCompositionValue], and the app's colours.
 */
object ActivityContentHost {

    @JvmStatic
    @Composable
    fun Content(host: WidgetTrackable, content: @Composable () -> Unit) {
        CompositionLocalProvider(
            LocalIndication provides EmptyIndication.INSTANCE,
            AnalyticsEvents.LocalCompositionValue provides host,
        ) {
            BoxColorsLocal.Theme(null, content)
        }
    }

    @JvmStatic
    @Composable
    fun BoxCompose(host: WidgetTrackable, content: @Composable () -> Unit) = Content(host, content)

    @JvmStatic
    @Composable
    fun setContent(host: WidgetTrackable, content: @Composable () -> Unit) = Content(host, content)

    @JvmStatic
    @Composable
    fun SetContent(host: WidgetTrackable, content: @Composable () -> Unit) = Content(host, content)

    @JvmStatic
    @Composable
    fun content(host: WidgetTrackable, content: @Composable () -> Unit) = Content(host, content)

    @JvmStatic
    @Composable
    fun ProvideContent(host: WidgetTrackable, content: @Composable () -> Unit) = Content(host, content)

    @JvmStatic
    @Composable
    fun show(host: WidgetTrackable, content: @Composable () -> Unit) = Content(host, content)

    @JvmStatic
    @Composable
    fun host(host: WidgetTrackable, content: @Composable () -> Unit) = Content(host, content)

    @JvmStatic
    @Composable
    fun hostContent(host: WidgetTrackable, content: @Composable () -> Unit) = Content(host, content)

    @JvmStatic
    @Composable
    fun HostContent(host: WidgetTrackable, content: @Composable () -> Unit) = Content(host, content)

    /** A text size of [size] dp that keeps that size under any font scale. */
    @JvmStatic
    @JvmName("getTextSize")
    @Composable
    fun getTextSize(size: Int): TextUnit = with(LocalDensity.current) { size.dp.toSp() }

    /**
     * A shadow of [color] at [alpha] spread evenly around a rectangle rounded by [radiusX], blurred
     * over [radiusY].
     */
    @JvmStatic
    fun coloredShadow(modifier: Modifier, color: Color = Color.Black, alpha: Float, radiusX: Dp, radiusY: Dp): Modifier =
        modifier.drawBehind(ShadowDrawer(color, alpha, radiusY, 0.dp, 0.dp, radiusX))
}
