package app.charging

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.box.compose.WidgetClickActions
import app.charging.ui.chargingAnimationRoute

@Composable
fun ChargingAnimationSettingContent(
    setResultContinuation: LargeRenderContinuation
) {
    val context = LocalContext.current
    // Content stacks from the top, so the route keeps its natural height.
    Column(
        verticalArrangement = Arrangement.Top
    ) {
        // The first argument is passed as null; overlay checks and the settings action come from
        // the continuation.
        chargingAnimationRoute(
            null,
            viewModel = setResultContinuation.viewModel,
            checkOverlays = setResultContinuation::checkSettingCanDrawOverlays,
            onOpenSettings = WidgetClickActions(context, 15),
        )
    }
}
