package rxcreate

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer

/** Observable.create over the given source. */
class CreatedStream(val source: ObservableOnSubscribe<Any>, val kind: Int) : Observable<Any>() {
    override fun subscribeActual(observer: Observer<in Any>) {
        Observable.create(source).subscribe(observer)
    }
}
