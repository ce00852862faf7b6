/*
 * Coroutine body that reruns StartedStateBlock on the given WidgetStateViewModel every time the
 * owner's lifecycle enters STARTED.
 */
package app.status2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class LifecycleRepeatCoroutine(
    private val owner: LifecycleOwner,
    private val newsViewModel: WidgetStateViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Cancels the block when the lifecycle drops below STARTED and only returns once the
        // lifecycle is destroyed.
        return owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED,
            StartedStateBlock(newsViewModel)
        )
    }
}
