package network

import app.ui.helpers2.DialogHelper
import io.reactivex.Observable

/**
 * Suspends until the request's observable (HttpRequest.execute()) gives its first item, as
 * [DialogHelper.await] does; null when it completes without one. [phase] is passed on as given.
 */
suspend fun <T : Any> Observable<T>.await(phase: Int): T? = DialogHelper.await(this, phase)
