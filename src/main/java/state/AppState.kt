package state

import app.rallanex.AppSettings

/**
 * App-wide state the pages consult before loading. Reading (as AppBootstrap names it): the app is
 * enabled once the user has accepted the privacy agreement; before that no page data is requested.
 */
object AppState {
    val enabled: Boolean
        get() = AppSettings.privacyAgreed.get() as Boolean
}
