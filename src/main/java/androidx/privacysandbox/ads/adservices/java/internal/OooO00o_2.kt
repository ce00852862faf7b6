package androidx.privacysandbox.ads.adservices.java.internal

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import io.sentry.IScope
import io.sentry.ScopeCallback
import io.sentry.Sentry

/**
 * One class standing in for several two-argument lambdas (R8 merged them under this package);
 * kind selects the lambda, and first and second are cast to what it captured. Written so far: the
 * Sentry scope callbacks (kinds 25, 26). Kinds 27 to 29 are TabLayoutMediator tab strategies
 * (size, album and car pagers); the album's titles are written (onConfigureTab).
 */
class OooO00o_2(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : ScopeCallback, TabLayoutMediator.TabConfigurationStrategy {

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

    /**
     * The pagers' tab titles. Kind 28 (AlbumLambda 0, first = AlbumMainFragment): page 0 the
     * publish page, page 1 the shared album, titled with the two strings the fragment's title list
     * (app.settings.ActionDispatcher 8) holds. Kinds 27 and 29 are the size and car pagers'.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (kind) {
            28 -> tab.setText(if (position == 0) 2131886350 else 2131886349)
        }
    }

}
