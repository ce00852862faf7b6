package flowops

import kotlinx.coroutines.flow.Flow
import standby.SessionManager

/**
 * The flow wrapper R8 merged into SessionManager, typed by its source: mode 4 collects [source]
 * inside its own scope (UserSession.startUserRefresh).
 */
fun <T> WrappedFlow(source: Flow<T>, mode: Int): Flow<T> = SessionManager(source, mode)
