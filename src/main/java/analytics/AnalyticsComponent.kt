package analytics

import app.callback2.AppState

/**
 * Base of the app-state tracker (app.callback2.AppSettings: `AppSettings(6)`, `instance.track(state)`
 * from ResponseMapper and KeyguardLockCoroutine). [kind] is the number the subclass hands in; [track]
 * keeps the state it is handed as the current one.
 */
open class AnalyticsComponent(@JvmField val kind: Int) {

    /** The state last tracked; null until the first [track]. */
    var state: AppState? = null
        private set

    open fun track(state: AppState) {
        this.state = state
    }
}
