package floating

import databinding.FloatingWindowBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * Shows the expanded card's text once the window has grown (HomeDialogHandler case 5 launches it
 * on the window's scope): the title and content fade in and the content starts to scroll.
 */
@Suppress("FunctionName")
fun FloatingContentTask(
    binding: FloatingWindowBinding,
    continuation: Continuation<Unit>?,
): suspend CoroutineScope.() -> Unit = {
    binding.tvTitle.alpha = 0f
    binding.tvContent.alpha = 0f
    // The expand animation of the card takes 300 ms.
    delay(300L)
    binding.tvTitle.animate().alpha(1f).setDuration(200L).start()
    binding.tvContent.animate().alpha(1f).setDuration(200L).start()
    binding.tvContent.isSelected = true
}
