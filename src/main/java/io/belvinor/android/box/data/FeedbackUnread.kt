/*
 * Carries unreadCount with no default, so every construction must supply it.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
data class FeedbackUnread(val unreadCount: Int)
