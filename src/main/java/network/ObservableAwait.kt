package network

import io.reactivex.Observable
import kotlinx.coroutines.rx2.awaitFirstOrNull

/**
 * Suspends until the request's observable (HttpRequest.execute()) gives its first item, as
 * DialogHelper.await does for its requests; null when it completes without one. [phase] is the
 * caller's step number, passed as DialogHelper.await takes it; it does not change the wait.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun <T : Any> Observable<T>.await(phase: Int): T? = awaitFirstOrNull()
