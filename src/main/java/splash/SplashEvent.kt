package splash

/**
 * Log messages of the splash screen; kind picks the text. Kind 2 is logged when jumpToNext moves
 * on to the next page (named in the style of AdLogMessageSupplier's "SplashActivity ..." lines).
 */
class SplashEvent(val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            2 -> "SplashActivity jumpToNext"
            else -> throw IllegalArgumentException("SplashEvent kind $kind")
        }
    }
}
