package app.flow

import kotlinx.coroutines.flow.MutableStateFlow

/** State-flow updates the adapters share. */
object ContextUtilsKt {
    /** Sets the flow to value when it still holds expected; number is read as an int first. */
    @JvmStatic
    fun compareAndSetValue(number: Number, value: Int, flow: MutableStateFlow<Any?>, expected: Any?): Boolean {
        number.toInt()
        return flow.compareAndSet(expected, value)
    }
}
