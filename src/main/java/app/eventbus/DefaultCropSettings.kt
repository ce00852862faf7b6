package app.eventbus

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions

/**
 * RxJava's no-op callbacks under the names these callers use, where the error and completion
 * slots are named in reverse of [defaults.DefaultCropSettings]: [scheduler] is the
 * no-op consumer, [errorHandler] and [converter] the no-op action.
 */
object DefaultCropSettings {
    @JvmField val emptyConsumer: Consumer<Any?> = Functions.emptyConsumer()
    @JvmField val errorConsumer: Consumer<Any?> = emptyConsumer
    @JvmField val scheduler: Consumer<Any?> = emptyConsumer

    @JvmField val emptyAction: Action = Functions.EMPTY_ACTION
    @JvmField val errorHandler: Action = emptyAction
    @JvmField val converter: Action = emptyAction

    // The error and completion slots of a doOnEach (as doOnNext fills them) under the short names
    // the album friends page passes: [emptyOnError] the no-op consumer, [emptyOnComplete] the no-op action.
    @JvmField val emptyOnError: Consumer<Any?> = emptyConsumer
    @JvmField val emptyOnComplete: Action = emptyAction
}
