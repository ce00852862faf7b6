/*
 * Lays out the app-info and device-info boxes inside a ConstraintLayoutScope, with each box
 * constrained against the other and against a shared bottom barrier. The order of steps matters:
 * the scope's helper hash is taken first, then the scope is reset, then references and the barrier
 * are recreated. After both boxes are placed, the hash is compared again to decide whether to call
 * onHelpersChanged.
 */
package ui.sysinfo.overview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.lifecycle.viewmodel.compose.viewModel

import app.status2.WidgetStateViewModel

@Composable
fun ConstraintContent(
    scope: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
) {
    // The hash must be read before reset so that it reflects the previous pass's helpers.
    val token = ConstraintScopes.helpersHashCode(scope)
    scope.reset()
    val vm = viewModel<WidgetStateViewModel>()
    // Because reset ran first, createRefs hands out fresh references on every pass.
    val (appInfo, deviceInfo) = scope.createRefs()

    // The barrier sits below whichever of the two boxes ends lower.
    val barrier = scope.createBottomBarrier(appInfo, deviceInfo)

    InfoBox(
        modifier = with(scope) {
            Modifier.constrainAs(appInfo,
                remember(deviceInfo, barrier) { ConstrainedFillWidth(deviceInfo, barrier) })
        },
        content = { AppInfoContent(vm) }
    )

    InfoBox(
        modifier = with(scope) {
            Modifier.constrainAs(deviceInfo,
                remember(appInfo, barrier) { ConstrainedFillHeight(appInfo, barrier) })
        },
        content = { InfoBoxContent(vm) }
    )

    // helpers created during this pass differ from the previous ones, so the constraints must be rebuilt
    if (ConstraintScopes.helpersHashCode(scope) != token) {
        onHelpersChanged()
    }
}
