package app.update

/**
 * Receives what the update request hands on: app.explore3.CallbackAdapter kind 18 gives it the
 * request's error (always as an update response exception), the other kinds its result. Reading
 * from those call sites; the receiver decides what to do with it.
 */
fun interface UpdateDispatcher {
    fun invoke(value: Any?): Any?
}
