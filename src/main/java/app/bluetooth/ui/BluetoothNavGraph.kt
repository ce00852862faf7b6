/*
 * Returns a builder lambda that registers two composable routes, "guide" and "bluetooth", each
 * passing part of the captured arguments to its screen content. No route is registered until the
 * returned lambda runs on a NavGraphBuilder.
 */
package app.bluetooth.ui

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.bluetooth.popup.BluetoothHeadsetViewModel

fun BluetoothNavGraph(
    context: Context,
    viewModel: BluetoothHeadsetViewModel,
    enabledState: State<Boolean>,
    onNavigate: (Any?) -> Unit,
    lifecycleOwner: LifecycleOwner,
    onBack: (Any?) -> Unit,
    onEnable: (Any?) -> Unit,
    modifier: Modifier,
    onAction: () -> Unit,
    onRetry: () -> Unit,
    onCancel: () -> Unit,
    connectedState: State<Boolean>,
    busyState: State<Boolean>
): NavGraphBuilder.() -> Unit =
    builder@ {
        // The "guide" route receives the enabled state, the lifecycle owner and the navigate, back
        // and enable callbacks.
        composable("guide") {
            HeadsetRouteContent(
                enabledState,
                context,
                lifecycleOwner,
                viewModel,
                onNavigate,
                onBack,
                onEnable,
            )
        }
        // The "bluetooth" route receives the modifier, the action, retry and cancel callbacks, and
        // the connected and busy states.
        composable("bluetooth") {
            BluetoothHeadsetContent(
                viewModel,
                modifier,
                onAction,
                onRetry,
                context,
                onCancel,
                connectedState,
                busyState,
            )
        }
    }
