package app.reactive

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposables
import io.reactivex.exceptions.Exceptions

/**
 * An Observable that runs [task] once per subscriber and then completes (an error from the task
 * goes to onError), like RxJava's fromAction. [kind] only tells the building sites apart
 * (AliHttpDnsResolver's background pre-resolve passes 1).
 */
class TaskObservable(private val task: () -> Unit, private val kind: Int) : Observable<Any>() {
    override fun subscribeActual(observer: Observer<in Any>) {
        val disposable = Disposables.empty()
        observer.onSubscribe(disposable)
        if (disposable.isDisposed) return
        try {
            task()
        } catch (t: Throwable) {
            Exceptions.throwIfFatal(t)
            if (!disposable.isDisposed) observer.onError(t)
            return
        }
        if (!disposable.isDisposed) observer.onComplete()
    }
}
