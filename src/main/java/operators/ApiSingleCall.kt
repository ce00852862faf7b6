package operators

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleObserver

/**
 * A request's result as a Single: the first item [source] emits, or its error (an empty source
 * fails with NoSuchElementException).
 */
class ApiSingleCall(private val source: Observable<*>) : Single<Any>() {
    override fun subscribeActual(observer: SingleObserver<in Any>) {
        source.map { it as Any }.firstOrError().subscribe(observer)
    }
}
