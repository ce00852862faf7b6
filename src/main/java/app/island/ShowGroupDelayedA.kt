/*
 * Suspends for 400 ms, then makes the PlayerBinding groupFirst visible.
 */
package app.island

import android.view.View
import app.viewbinding.PlayerBinding
import kotlinx.coroutines.delay

suspend fun showGroupDelayedA(binding: PlayerBinding) {
    delay(400L)
    
    binding.groupFirst.visibility = View.VISIBLE
}
