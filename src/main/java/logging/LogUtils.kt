package logging

/** Debug logging to logcat with lazily built messages; a null tag logs under Logger's default tag. */
object LogUtils {

    @JvmStatic
    @JvmOverloads
    fun d(tag: String? = null, message: () -> Any?) = Logger.log(tag, message)

    @JvmStatic
    @JvmOverloads
    fun log(tag: String? = null, message: () -> Any?) = Logger.log(tag, message)
}
