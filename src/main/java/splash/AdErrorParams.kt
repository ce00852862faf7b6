package splash

import analytics.events.EventReporter
import app.widget.content.ConfigSetter

/**
 * Fills a "splash_ad_error" event: the error code and message the splash caught while loading or
 * showing the ad (as SplashErrorHandler reports code and message for the same event). Reading: they
 * go in the event's content as its id and description.
 */
class AdErrorParams(val code: String, val message: String, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val reporter = p1 as EventReporter
        reporter.contentBuilder = { setter: Any? ->
            (setter as ConfigSetter).setId(code)
            setter.setDescription(message)
        }
        return Unit
    }
}
