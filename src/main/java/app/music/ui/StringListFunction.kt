package app.music.ui

import kotlin.jvm.internal.Lambda

/** Mode 0 maps the item at the given index, modes 1 and 2 only read it, any other mode appends the given string. */
class StringListFunction(
    @JvmField val mode: Int,
    @JvmField val items: ArrayList<String>,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Defaults to mode 0, the mapping mode.
     */
    constructor(items: ArrayList<String>) : this(0, items)

    /**
     * Non-append modes expect a Number index and throw on an out-of-range index; the append mode
     * expects a String, and any other type throws ClassCastException.
     */
    override operator fun invoke(value: Any?): Any? = when (mode) {
        0 -> ItemMapper.INSTANCE.invoke(items[(value as Number).toInt()])
        1 -> {
            // The read keeps the bounds check even though the result is discarded.
            items[(value as Number).toInt()]
            null
        }
        2 -> {
            items[(value as Number).toInt()]
            null
        }
        else -> {
            items.add(value as String)
            Unit
        }
    }

}
