/*
 * Adds onEvent as a lifecycle observer on the owner while the composable stays in composition, and
 * removes it on dispose.
 */
package lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

@Composable
fun ObserveLifecycle(
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit,
) {
    // Keyed only on the owner: a new owner removes the old observer and adds one to the new owner,
    // but a changed onEvent is not picked up.
    DisposableEffect(lifecycleOwner) {
        val lifecycleObserver = LifecycleEventObserver(onEvent)
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        }
    }
}
