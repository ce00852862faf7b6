/*
 * Suspends a coroutine until a Lifecycle reaches STARTED, returning at once if it is already
 * there. It registers a one-shot observer whose onStart resumes the continuation, then unregisters
 * that observer.
 */
package app.image.core

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal object LifecycleUtils {

    suspend fun Lifecycle.awaitStarted() {
        if (currentState.isAtLeast(Lifecycle.State.STARTED)) return // Return immediately as the lifecycle is already started.

        // Kept outside the suspend block so the finally clause can remove the observer after
        // either resumption or cancellation.
        var lifecycleObserver: LifecycleObserver? = null
        try {
            suspendCancellableCoroutine<Unit> { continuation ->
                val observer = object : DefaultLifecycleObserver {
                    override fun onStart(owner: LifecycleOwner) {
                        continuation.resume(Unit)
                    }
                }
                lifecycleObserver = observer
                addObserver(observer)
            }
        } finally {
            lifecycleObserver?.let(::removeObserver)
        }
    }
}
