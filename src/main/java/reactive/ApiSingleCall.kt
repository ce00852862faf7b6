package reactive

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleObserver

/**
 * A request's result as a Single of [T]: the first item [source] emits, cast to T, or its error (an
 * empty source fails with NoSuchElementException).
 */
class ApiSingleCall<T : Any>(private val source: Observable<*>) : Single<T>() {
    override fun subscribeActual(observer: SingleObserver<in T>) {
        @Suppress("UNCHECKED_CAST")
        source.map { it as T }.firstOrError().subscribe(observer)
    }
}
