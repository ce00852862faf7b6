package app.island

import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * The Rx callbacks of the album, friend search, login, profile crop and subscription flows, one
 * class for all of them: [kind] tells the call sites apart (11 and 13 subscription lists, 20 and 21
 * the profile-update mappers, 22 and 23 the album user info results, 24 the cropped picture, 25 to
 * 28 friend search, 29 login). Each hands the item, or the error, to [target], the flow's own step.
 */
class CallbackAdapter(@JvmField val target: Any?, @JvmField val kind: Int) :
    Consumer<Any?>, Function<Any?, ObservableSource<*>> {

    /** A result, or the error for the doOnError steps, goes to the flow's step. */
    @Suppress("UNCHECKED_CAST")
    override fun accept(item: Any?) {
        (target as (Any?) -> Any?).invoke(item)
    }

    /** The flatMap steps (20, 21): the flow's step maps the result to the next request. */
    @Suppress("UNCHECKED_CAST")
    override fun apply(item: Any): ObservableSource<*> = (target as (Any?) -> Any?).invoke(item) as ObservableSource<*>
}
