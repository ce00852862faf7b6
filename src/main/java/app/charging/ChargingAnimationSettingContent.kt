/*
 * Composable that places ChargingAnimationRoute in a top-aligned Column. It wires the route to the
 * hosting WidgetEditFragment's widgetViewModel and overlay-permission check, and passes a
 * WidgetClickActions built from the current context with 15 for navigation to the widget page.
 */
package app.charging

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.box.compose.WidgetClickActions
import app.charging.ui.ChargingAnimationRoute

@Composable
fun ChargingAnimationSettingContent(
    fragment: WidgetEditFragment
) {
    // Read from the composition so WidgetClickActions receives the Context of the hosting UI.
    val context = LocalContext.current
    Column(
        verticalArrangement = Arrangement.Top
    ) {
        // The modifier is left at its default; overlay checks come from the fragment.
        ChargingAnimationRoute(
            viewModel = fragment.widgetViewModel,
            checkSettingCanDrawOverlays = fragment::checkSettingCanDrawOverlays,
            onIntentToWidgetPage = WidgetClickActions(context, 15),
        )
    }
}
