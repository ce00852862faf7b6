package app.sentry

import kotlinx.coroutines.flow.MutableStateFlow

/** Holds the push vendor in use and its latest registration, as PushManager records them. */
object SentryHolder {
    var vendor: String? = null
    val registrationFlow = MutableStateFlow<PushToken?>(null)
    var registration: PushToken? = null
}
