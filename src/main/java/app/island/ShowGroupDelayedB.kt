/*
 * Suspends for 400 ms, then makes the ControlsBindingB group visible.
 */
package app.island

import android.view.View
import app.viewbinding.ControlsBindingB
import kotlinx.coroutines.delay

suspend fun showGroupDelayedB(binding: ControlsBindingB) {
    delay(400L)
    
    binding.group.visibility = View.VISIBLE
}
