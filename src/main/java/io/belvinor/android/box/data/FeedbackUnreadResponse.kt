package io.belvinor.android.box.data

import androidx.annotation.Keep

/** The answer of the unread-message request (MessageCenter.refresh): the user's unread feedback replies. */
@Keep
data class FeedbackUnreadResponse(val data: FeedbackUnread? = null) : SuccessResponse()
