package prefs

/** The last value read for the current id (AccountCenter 17 keeps it here before storing it). */
object CurrentValues {
    @JvmStatic
    var cachedValue: String? = null
}
