/*
 * Applies a user to the session. For kind 0 it also creates the shared UserLiveData on first use,
 * pushes the user into it, and then starts the session's user refresh. Any other kind only updates
 * the session.
 */
package app.user

import io.belvinor.android.box.data.User

class UserActionHandler(
    private val handler: UserSession,
    private val kind: Int
) : (User) -> Unit {

    override fun `invoke`(user: User) {
        when (kind) {
            0 -> {
                var liveData = UserLiveData.instance
                if (liveData == null) {
                    liveData = UserLiveData()
                    UserLiveData.instance = liveData
                }
                liveData.update(user)
                handler.updateUser(user)
                handler.startUserRefresh()
            }

            else -> {
                handler.updateUser(user)
            }
        }
    }
}
