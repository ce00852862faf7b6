package logging

/** Debug line under the given tag (null: the default tag); the message is built only when written. */
fun logFunc(tag: String?, message: () -> Any?) = Logger.log(tag, message)

/** Debug line under the given tag (null: the default tag). */
fun logDebug(tag: String?, message: () -> Any?) = Logger.log(tag, message)

/** Warning line under the default tag. */
fun logw(message: () -> Any?) = Logger.w(0, null, null, message)

/** Debug line of the music-widget play flow under the default tag; the message is built only when written. */
fun logPlay(message: () -> Any?) = Logger.log(null, message)

/** Warning line under the given tag (null: the default tag); the message is built only when written. */
fun debugLogW(tag: String?, message: () -> Any?) = Logger.w(0, tag, null, message)
