package network

import android.util.Log
import app.http.HttpRequest
import io.reactivex.disposables.Disposable

/**
 * Sends the request and hands its data, as [T], to [onNext]. A failed request is only logged.
 */
@Suppress("UNCHECKED_CAST")
fun <T> HttpRequest.subscribeExt(onNext: (T) -> Unit): Disposable =
    dataObservable().subscribe({ onNext(it as T) }, { Log.w("HttpRequest", "request failed", it) })
