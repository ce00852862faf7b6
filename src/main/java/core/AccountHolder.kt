package core

import io.belvinor.android.box.data.User

/** The signed-in user kept in memory, and the debug log, as the settings screens call them. */
object AccountHolder {
    /** Debug log; [message] is called to build the line. A null [tag] uses the app's default tag. */
    @JvmStatic
    fun log(tag: String?, message: Function0<*>) = logD(tag) { message.invoke() }

    /**
     * Runs [block] on the main thread: at once when called there, else posted to it (as
     * helpers.executeOnMain, which WidgetManager runs the same resume check through).
     */
    @JvmStatic
    fun execute(block: () -> Any?) = helpers.executeOnMain(block)

    /** The signed-in user kept in memory, or null when no user is signed in. */
    @JvmStatic
    fun loadUser(): User? = resource.ResourceHelper.user
}
