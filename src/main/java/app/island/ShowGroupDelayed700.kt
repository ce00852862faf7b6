/*
 * Waits 700 ms inside the calling coroutine, then makes group61 visible.
 */
package app.island

import android.view.View
import app.viewbinding.LottieCardBinding
import kotlinx.coroutines.delay

suspend fun showGroupDelayed700(binding: LottieCardBinding) {
    delay(700L)
    
    binding.group61.visibility = View.VISIBLE
}
