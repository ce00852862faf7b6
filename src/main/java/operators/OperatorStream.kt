package operators

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.functions.Predicate
import io.reactivex.internal.operators.observable.ObservableFilter

/**
 * The source with only the items [predicate] lets through (the filter operator). [kind] is the id of
 * the merged operator class; its one caller (ServiceLifecycleHandler mode 1: the screens of other
 * apps) passes 2, the filter.
 */
class OperatorStream(
    private val source: ObservableSource<*>,
    private val predicate: Predicate<Any>,
    @JvmField val kind: Int,
) : Observable<Any>() {

    @Suppress("UNCHECKED_CAST")
    override fun subscribeActual(observer: Observer<in Any>) {
        ObservableFilter(source as ObservableSource<Any>, predicate).subscribe(observer)
    }
}
