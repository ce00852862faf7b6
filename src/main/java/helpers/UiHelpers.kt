package helpers

/** String building the callers share. */
object UiHelpers {
    /** Appends value, then suffix, to dest and returns all of dest's text. */
    @JvmStatic
    fun appendLongAndString(value: Long, suffix: String, dest: StringBuilder): String = dest.append(value).append(suffix).toString()
}
