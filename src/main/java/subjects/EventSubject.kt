package subjects

import app.callback2.AppState
import io.reactivex.subjects.Subject

/**
 * The subject the app-state tracker sends its states on (analytics.AnalyticsComponent.subject,
 * read by ServiceLifecycleHandler mode 1): RxJava's Subject of AppState.
 */
typealias EventSubject = Subject<AppState>
