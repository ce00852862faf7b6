package app.collection

/** Null-safe reads from lists handed back by intents. */
object ArrayListHelper {

    /** The element at [index] of [list], or null when the list is absent or too short. */
    @JvmStatic
    fun <T> first(index: Int, list: List<T>?): T? = list?.getOrNull(index)
}
