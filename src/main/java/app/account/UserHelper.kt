package app.account

import app.user.UserSession
import io.belvinor.android.box.data.User

/** Questions about a user as the signed-in account sees them. */
object UserHelper {
    /**
     * Whether [user] is the signed-in account (its id is the stored user id), as the shared album's
     * photo page asks before showing the own-photo action.
     */
    @JvmStatic
    fun isSelf(user: User?): Boolean {
        val selfId = UserSession.getUserId()
        return user != null && selfId.isNotEmpty() && user.id == selfId
    }
}
