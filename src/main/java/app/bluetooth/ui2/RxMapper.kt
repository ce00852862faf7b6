package app.bluetooth.ui2

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * Hands a Kotlin callback to RxJava: as a Consumer it passes each item (or error) to [delegate];
 * as a Function it gives back what [delegate] returns. [kind] tells the call site it was made for.
 */
class RxMapper(@JvmField val delegate: Function1<Any?, Any?>, @JvmField val kind: Int) :
    Consumer<Any?>, Function<Any?, Any?> {

    override fun accept(t: Any?) {
        delegate.invoke(t)
    }

    override fun apply(t: Any): Any? = delegate.invoke(t)
}
