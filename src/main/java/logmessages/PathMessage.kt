package logmessages

/** Log line carrying a picked file's path ([kind] is the call site's index). */
class PathMessage(val path: String, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = path
}
