package global

import core.logD
import io.belvinor.android.box.data.User

/** The signed-in user kept in memory, and the debug log, as the app start steps call them. */
object AppGlobals {
    /** The signed-in user kept in memory (null until one signs in or is restored). */
    @JvmStatic
    val cachedUser: User?
        get() = resource.ResourceHelper.user

    /** Debug log; [message] is called to build the line. A null [tag] uses the app's default tag. */
    @JvmStatic
    fun launchTask(tag: String?, message: Function0<*>) = logD(tag) { message.invoke() }
}
