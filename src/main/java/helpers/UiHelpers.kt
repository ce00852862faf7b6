package helpers

import channel.AppChannel

/** String building the callers share. */
object UiHelpers {
    /** Appends value, then suffix, to dest and returns all of dest's text. */
    @JvmStatic
    fun appendLongAndString(value: Long, suffix: String, dest: StringBuilder): String = dest.append(value).append(suffix).toString()

    /**
     * The annual summary page's save-button label switch (GeneratedObreNia): true in the Google Play
     * channel (channel.AppChannel), which shows the first label.
     */
    @JvmStatic
    fun isOddStep(): Boolean = AppChannel.isGooglePlay()
}
