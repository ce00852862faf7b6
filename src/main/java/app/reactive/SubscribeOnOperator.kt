package app.reactive

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.Scheduler

/**
 * [source], subscribed to on [scheduler] (RxJava's subscribeOn as an operator object). [kind] only
 * tells the building sites apart (AliHttpDnsResolver's background pre-resolve passes 1).
 */
class SubscribeOnOperator<T : Any>(
    private val source: ObservableSource<T>,
    private val scheduler: Scheduler,
    private val kind: Int,
) : Observable<T>() {
    override fun subscribeActual(observer: Observer<in T>) {
        Observable.wrap(source).subscribeOn(scheduler).subscribe(observer)
    }
}
