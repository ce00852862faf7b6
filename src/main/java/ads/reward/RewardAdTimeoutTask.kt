package ads.reward

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resumeWithException

// Fails the pending show request if the reward ad gives no result within 5 seconds.
suspend fun <T> RewardAdTimeoutTask(continuation: CancellableContinuation<T>) {
    // A fresh wait per show: the playing flag of an earlier ad must not count for this one.
    withContext(Dispatchers.Main.immediate) {
        RewardAdHelper.coroutineScope.value = false
    }

    // On timeout the caller's continuation fails; a result in time leaves it untouched.
    withTimeoutOrNull(5_000) {
        SuspendCallAction()(this)
    } ?: continuation.resumeWithException(IllegalStateException("reward ad show timeout"))
}
