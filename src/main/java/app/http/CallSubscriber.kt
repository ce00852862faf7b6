package app.http

import app.sharemusic.CallbackAdapter
import app.model3.RequestState
import callback.ErrorCallback
import io.reactivex.ObservableEmitter
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.schedulers.Schedulers

    // mode 0 subscribes to the call on the io scheduler, any other mode creates the call
    internal class CallSubscriber(
        private val request: HttpRequest,
        private val mode: Int,
    ) : ObservableOnSubscribe<RequestState> {
        override fun subscribe(emitter: ObservableEmitter<RequestState>) {
            when (mode) {
                0 -> {
                    // Mode 0 expects the emitter to be an ObservableEmitter; a disposed cache means
                    // nothing is subscribed.
                    val cache = emitter as ObservableEmitter<Any?>
                    if (!cache.isDisposed) {
                        // The inner mode 1 source is subscribed on the io scheduler, so creating
                        // the call happens off the caller's thread.
                        Observable.create(CallSubscriber(request, 1))
                            .subscribeOn(Schedulers.io())
                            .subscribe(
                                CallbackAdapter(
                                    ErrorCallback(3, request, cache), 2
                                ),
                                // A call that can't be built (a url without a scheme, before the API
                                // base is set) fails the request instead of the io thread.
                                { e -> if (!cache.isDisposed) cache.onError(e) }
                            )
                    }
                }
                else -> {
                    // Here the body is created and the call handed to the cache, which runs it;
                    // the request's own call field is not set on this path.
                    val call = request.okClient.newCall(request.buildRequest(request.createBody()))
                    (emitter as ObservableEmitter<Any?>).onNext(call)
                }
            }
        }
    }
