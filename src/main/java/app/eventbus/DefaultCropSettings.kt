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
    // the album friends page passes: [OooO0Oo] the no-op consumer, [OooO0OO] the no-op action.
    @JvmField val OooO0Oo: Consumer<Any?> = emptyConsumer
    @JvmField val OooO0OO: Action = emptyAction
}
