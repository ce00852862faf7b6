package app.util

/** String building the callers share. */
object StringHelpers {
    /** The prefix followed by the number: (5, "0") gives "05". */
    @JvmStatic
    fun concatWithInt(value: Int, prefix: String): String = "$prefix$value"
}
