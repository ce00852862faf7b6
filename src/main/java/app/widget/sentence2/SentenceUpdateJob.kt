package app.widget.sentence2

import app.explore3.AppPrefs
import app.sentry.AppContextHolder
import io.belvinor.android.box.widget.sentence.SentenceWidget

/**
 * The sentence refresh CommonSentenceWidget starts behind RequestThrottle ("key_last_sentence_request_time").
 * Reading (from that caller and SentenceWidget beside it): the fetch is SentenceWidget.onRequest, which stores
 * today's sentence under "key_widget_sentence_data" (what CommonSentenceWidget renders); the result tells the
 * throttle whether a sentence is stored.
 */
object SentenceUpdateJob {

    suspend fun immediately(force: Boolean): Boolean {
        // Without force a sentence already stored is kept and no request is made.
        if (!force && AppPrefs.getPref("", "key_widget_sentence_data").isNotEmpty()) return true
        SentenceWidget(AppContextHolder.getContext()).onRequest(null)
        return AppPrefs.getPref("", "key_widget_sentence_data").isNotEmpty()
    }
}
