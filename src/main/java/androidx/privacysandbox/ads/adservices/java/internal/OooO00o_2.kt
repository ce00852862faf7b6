package androidx.privacysandbox.ads.adservices.java.internal

import io.sentry.IScope
import io.sentry.ScopeCallback
import io.sentry.Sentry

/**
 * One class standing in for several two-argument lambdas (R8 merged them under this package);
 * kind selects the lambda, and first and second are cast to what it captured. Written so far: the
 * Sentry scope callbacks (kinds 25, 26). Kinds 27 to 29 are TabLayoutMediator tab strategies
 * (size, album and car pagers) whose tab contents their callers do not give.
 */
class OooO00o_2(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : ScopeCallback {

    /**
     * Kinds 25 and 26 (SentryLogger): the scope is set up by first, then the throwable (25) or
     * the message (26) in second is captured inside it.
     */
    override fun run(scope: IScope) {
        (first as (Any?) -> Any?).invoke(scope)
        when (kind) {
            25 -> Sentry.captureException(second as Throwable)
            else -> Sentry.captureMessage(second as String)
        }
    }

}
