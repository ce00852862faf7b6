package app.imagesave

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableOnSubscribe
import org.reactivestreams.Subscriber
import java.io.File

/** Flowable.create over the save step (buffered). */
class FileSaveSource(val source: FlowableOnSubscribe<File>, val kind: Int) : Flowable<File>() {
    override fun subscribeActual(subscriber: Subscriber<in File>) {
        Flowable.create(source, BackpressureStrategy.BUFFER).subscribe(subscriber)
    }
}
