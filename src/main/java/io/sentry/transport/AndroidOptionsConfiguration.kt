package io.sentry.transport

import app.callbacks.Dispatcher2
import io.sentry.Sentry
import io.sentry.android.core.SentryAndroidOptions

/**
 * The options set-up SentryLogger.initSentry hands to SentryAndroid.init (an R8-merged lambda;
 * kind is its index there). The DSN comes from the manifest; the tree states none, so where the
 * manifest has none it is the setting `sentry.dsn` (empty by default: Sentry stays off). Here the system-event breadcrumbs
 * are switched on or off (the retry after a failed init turns them off), and events pass through
 * the app's before-send check, which drops them while the logger is muted.
 */
class AndroidOptionsConfiguration(
    @JvmField val enableSystemEventBreadcrumbs: Boolean,
    @JvmField val kind: Int,
) : Sentry.OptionsConfiguration<SentryAndroidOptions> {

    override fun configure(options: SentryAndroidOptions) {
        if (options.dsn == null) options.dsn = System.getProperty("sentry.dsn", "")
        options.isEnableSystemEventBreadcrumbs = enableSystemEventBreadcrumbs
        // Dispatcher2's before-send branch does not read its variant.
        options.beforeSend = Dispatcher2(0)
    }
}
