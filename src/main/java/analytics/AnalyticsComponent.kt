package analytics

import app.callback2.AppState
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * Base of the app-state tracker (app.callback2.AppSettings: `AppSettings(6)`, `instance.track(state)`
 * from ResponseMapper and KeyguardLockCoroutine). [kind] is the number the subclass hands in; [track]
 * keeps the state it is handed as the current one and sends it on [subject], where the price
 * monitor's service (ServiceLifecycleHandler mode 1) listens.
 */
open class AnalyticsComponent(@JvmField val kind: Int) {

    /** The state last tracked; null until the first [track]. */
    var state: AppState? = null
        private set

    /**
     * Every tracked state, in order, for whoever listens while it is tracked (no replay). Serialized,
     * since states come from the accessibility events and the keyguard check on other threads.
     */
    @JvmField
    val subject: Subject<AppState> = PublishSubject.create<AppState>().toSerialized()

    open fun track(state: AppState) {
        this.state = state
        subject.onNext(state)
    }
}
