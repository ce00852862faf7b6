package app.sentry

import app.user.UserSession
import auth.HttpFacade
import io.belvinor.android.box.data.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx2.awaitFirst

/** Session state the user refresh follows (UserSession.startUserRefresh). */
object AppState {
    /**
     * One refresh of the signed-in user: fetched from the server (as UserSession.fetchCurrentUser
     * does), held by the session and emitted; nothing while nobody is signed in.
     */
    val refreshEvents: Flow<User> = flow {
        val session = UserSession.instance
        if (!session.isLogin) return@flow
        val user = HttpFacade.newApiRequest(User::class.java, "/v1/users/me")
            .dataObservable()
            .awaitFirst() as User
        session.updateUser(user)
        emit(user)
    }
}
