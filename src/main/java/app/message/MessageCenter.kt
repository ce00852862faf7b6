package app.message

import androidx.lifecycle.MutableLiveData
import app.user.UserSession
import auth.HttpFacade
import io.belvinor.android.box.data.FeedbackUnread
import io.belvinor.android.box.data.FeedbackUnreadResponse
import io.reactivex.disposables.Disposable

/**
 * The signed-in user's unread-message state: [feedbackUnread] holds the unread feedback replies
 * (the Mine page's feedback row shows its dot from a FeedbackUnread, MineClickListener 0).
 * [refresh] reloads it through the tree's own client (a GET); the tree states no path for this
 * request, so its URL is the setting `message.unread.url` (this machine by default). Signed out,
 * the state is cleared and nothing is requested; a failed request leaves the last state.
 */
class MessageCenter private constructor() {

    val feedbackUnread = MutableLiveData<FeedbackUnread>()

    private var pending: Disposable? = null

    fun refresh() {
        pending?.dispose()
        pending = null
        if (!UserSession.isLogin) {
            feedbackUnread.postValue(FeedbackUnread(0))
            return
        }
        pending = HttpFacade.getRequest(
            System.getProperty("message.unread.url", "http://localhost/"),
            FeedbackUnreadResponse::class
        ).dataObservable().subscribe({ response ->
            val unread = (response as? FeedbackUnreadResponse)?.data
            if (unread != null) feedbackUnread.postValue(unread)
        }, { it.printStackTrace() })
    }

    companion object {
        private val instance by lazy { MessageCenter() }

        @JvmStatic
        fun get(): MessageCenter = instance
    }
}
