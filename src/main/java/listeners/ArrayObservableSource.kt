package listeners

import android.view.View
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.disposables.Disposables
import io.reactivex.internal.operators.observable.ObservableCreate

/**
 * R8-merged Observable sources; [kind] picks the source. Reading from the callers:
 *  1 - the layout changes of the View [source] (MarkReadRecyclerView filters the
 *      ViewLayoutChangeEvents it gets, as MarkReadLayoutChangeObserver reports them);
 *  3 (and the rest) - Observable.create over the ObservableOnSubscribe [source].
 */
class ArrayObservableSource(private val source: Any?, private val kind: Int) : Observable<Any?>() {

    @Suppress("UNCHECKED_CAST")
    override fun subscribeActual(observer: Observer<in Any?>) {
        when (kind) {
            1 -> {
                val view = source as View
                val listener = View.OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                    observer.onNext(ViewLayoutChangeEvent(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom))
                }
                // Disposing removes the listener again.
                observer.onSubscribe(Disposables.fromAction { view.removeOnLayoutChangeListener(listener) })
                view.addOnLayoutChangeListener(listener)
            }
            else -> ObservableCreate(source as ObservableOnSubscribe<Any?>).subscribe(observer)
        }
    }
}
