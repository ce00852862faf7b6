/*
 * Sends push exceptions to the error log under the ifpush tag.
 */
package push.core

import io.sentry.android.core.SentryLogcatAdapter

object PushLogger {

    fun logException(t: Exception) {
        SentryLogcatAdapter.e("ifpush", "", t)
    }
}
