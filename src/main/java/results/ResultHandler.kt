package results

import app.user.UserSession
import io.belvinor.android.box.data.User

/**
 * Result step of a reload (io.sentry.android.replay.OooO0OO_2 kind 23 passes kind 3): the user
 * the server sent becomes the session's user, so pages observing it show the new state.
 */
class ResultHandler(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        UserSession.Instance.session.updateUser(result as User?)
        return Unit
    }
}
