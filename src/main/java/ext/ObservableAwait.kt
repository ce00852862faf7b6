package ext

import io.reactivex.Observable
import kotlinx.coroutines.rx2.awaitFirstOrNull

/**
 * Suspends until a request's observable (HttpRequest.dataObservable()) gives its first item; null
 * when it completes without one, and its error is thrown here. [phase] is the caller's step
 * number (the headset redeem and entry refresh jobs pass theirs); it does not change the wait.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun <T : Any> Observable<T>.awaitResultAsKotlin(phase: Int): T? = awaitFirstOrNull()
