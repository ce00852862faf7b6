package navigation

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * Runs [onBack] when the user presses back while this composable is shown, then lets the press go
 * on to the next handler, so the screen still leaves (NotificationList clears its list first).
 * [owner] null: the composition's own back-press dispatcher owner.
 */
@Composable
fun handleBack(owner: OnBackPressedDispatcherOwner?, onBack: () -> Unit) {
    val dispatcherOwner = owner ?: LocalOnBackPressedDispatcherOwner.current ?: return
    val lifecycleOwner = LocalLifecycleOwner.current
    val currentOnBack by rememberUpdatedState(onBack)
    DisposableEffect(dispatcherOwner, lifecycleOwner) {
        val dispatcher = dispatcherOwner.onBackPressedDispatcher
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                currentOnBack()
                // Handled once: the same press then reaches the callbacks below this one.
                isEnabled = false
                dispatcher.onBackPressed()
            }
        }
        dispatcher.addCallback(lifecycleOwner, callback)
        onDispose { callback.remove() }
    }
}
