package defaults

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.functions.ObjectHelper

/**
 * RxJava's shared no-op callbacks and argument checks, under the names the callers use: the
 * consumers are [Functions.emptyConsumer], the actions [Functions.EMPTY_ACTION]. Callers pass them
 * as the error and completion callbacks next to their own onNext, so only onNext does work.
 */
object DefaultCropSettings {
    @JvmField val EMPTY_CONSUMER: Consumer<Any?> = Functions.emptyConsumer()
    @JvmField val emptyConsumer: Consumer<Any?> = EMPTY_CONSUMER
    @JvmField val errorConsumer: Consumer<Any?> = EMPTY_CONSUMER
    @JvmField val errorHandler: Consumer<Any?> = EMPTY_CONSUMER
    @JvmField val DEFAULT_HANDLER: Consumer<Any?> = EMPTY_CONSUMER
    @JvmField val DEFAULT_FIRST: Consumer<Any?> = EMPTY_CONSUMER
    @JvmField val bundleEntry: Consumer<Any?> = EMPTY_CONSUMER
    @JvmField val defaultConverter: Consumer<Any?> = EMPTY_CONSUMER

    @JvmField val EMPTY_ACTION: Action = Functions.EMPTY_ACTION
    @JvmField val emptyAction: Action = EMPTY_ACTION
    @JvmField val completeAction: Action = EMPTY_ACTION
    @JvmField val DEFAULT_ACTION: Action = EMPTY_ACTION
    @JvmField val DEFAULT_SECOND: Action = EMPTY_ACTION
    @JvmField val cropRatio: Action = EMPTY_ACTION
    @JvmField val defaultOwner: Action = EMPTY_ACTION

    /** Returns [value], or throws NullPointerException with [message] when it is null. */
    @JvmStatic
    fun <T> requireNonNull(value: T, message: String): T = ObjectHelper.requireNonNull(value, message)

    /** Returns [value], or throws IllegalArgumentException naming [name] when it is not positive. */
    @JvmStatic
    fun requirePositive(value: Int, name: String): Int = ObjectHelper.verifyPositive(value, name)
}
