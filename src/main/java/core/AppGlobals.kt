package core

import io.belvinor.android.box.data.User

/** The signed-in user kept in memory, and the debug log, as the language and headset screens call them. */
object AppGlobals {
    /** The signed-in user kept in memory (null until one signs in or is restored). */
    @JvmStatic
    val currentUser: User?
        get() = resource.ResourceHelper.user

    /** Debug log with the default tag; [message] is called to build the line. */
    @JvmStatic
    fun post(message: Function0<*>) = logD(null) { message.invoke() }
}
