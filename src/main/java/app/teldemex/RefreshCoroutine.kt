/*
 * Suspending callback that refreshes the session store, then passes the session id read after that
 * update to persistSize.
 */
package app.teldemex

import app.widget3.WidgetViewModel
import session.SessionStore

class RefreshCoroutine(val sessionStore: SessionStore, val repository: WidgetViewModel) : suspend () -> Unit {

    override suspend fun invoke() {
        sessionStore.update()
        val sessionId = sessionStore.sessionId
        repository.persistSize(sessionId)
    }
}
