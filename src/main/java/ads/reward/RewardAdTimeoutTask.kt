package ads.reward

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resumeWithException

// Fails the pending show request if the reward ad gives no result within 5 seconds.
suspend fun <T> RewardAdTimeoutTask(continuation: CancellableContinuation<T>) {
    RewardAdHelper.coroutineScope = MainScope()

    // On timeout the caller's continuation fails; a result in time leaves it untouched.
    withTimeoutOrNull(5_000) {
        suspendCallAction<Boolean> {}
    } ?: continuation.resumeWithException(IllegalStateException("reward ad show timeout"))
}
