package hub

import core.logD

/** The debug log as the system-info page calls it. */
object HubUtils {
    /** Debug log; [message] is called to build the line. A null [tag] uses the app's default tag. */
    @JvmStatic
    fun logWidgetStats(tag: String?, message: Function0<*>) = logD(tag) { message.invoke() }
}
