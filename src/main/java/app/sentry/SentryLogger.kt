/*
 * Starts Sentry and sends events or exceptions into Sentry scopes, gated by shared mutable flags.
 * logEvent and logException read lookerInstalled and lookerMuted on each call, and initSentry sets
 * neither flag.
 */
package app.sentry

import android.app.Application
import app.page.CaseAction
import io.sentry.Sentry
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.SentryLogcatAdapter
import io.sentry.transport.AndroidOptionsConfiguration

object SentryLogger {
    @JvmField
    var lookerInstalled = false
    @JvmField
    var lookerMuted = false
    @JvmField
    var lookerTraceEnabled = false
    
    @JvmStatic
    fun initSentry(application: Application, flag: Int) {
        // Only the bit with value 8 in flag counts: for flag 12, 12 and 8 = 8 gives true, and for
        // flag 7 the result is 0, giving false.
        SentryAndroid.init(application, AndroidOptionsConfiguration((flag and 8)  != 0, 4))    
    }

    @JvmStatic
    fun logEvent(event: String){
        val scopeConfig = CaseAction(7)
        // If installed but muted, the event is dropped silently; only the not-installed case logs
        // a logcat error.
        if (lookerInstalled) {
            if (!lookerMuted) {
                Sentry.withScope(androidx.privacysandbox.ads.adservices.java.internal.OooO00o_2(26, scopeConfig, event))
            }
            return
        }
        SentryLogcatAdapter.e("BoxSentry", "Looker Not Installed!! when log")
    }

    @JvmStatic
    fun logException(t: Throwable) {
        val scopeConfig = CaseAction(6)
        if (lookerInstalled) {
            if (!lookerMuted) {
                Sentry.withScope(androidx.privacysandbox.ads.adservices.java.internal.OooO00o_2(25, scopeConfig, t))
            }
            return
        }
        SentryLogcatAdapter.e("BoxSentry", "Looker Not Installed!! when logException")
    }
}
