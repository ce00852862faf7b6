package app.widget.sentence

import auth.HttpFacade
import app.ui.helpers2.DialogHelper
import app.explore3.AppPrefs
import io.belvinor.android.box.widget.englishsentence.CommonEnglishSentenceWidget
import io.belvinor.android.box.data.SentenceResponse

import json.JsonUtils
import kotlin.coroutines.cancellation.CancellationException

class EnglishSentenceRefresher(private val target: CommonEnglishSentenceWidget) {

    suspend fun refresh(): Boolean {
        // A thrown error other than cancellation, a null result and a result of another type all
        // become null and end the refresh with false.
        val response = try {
            DialogHelper.awaitResult(HttpFacade.get("/v1/widgets/english-sentence/get", SentenceResponse::class).call(), 1) as? SentenceResponse
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        } ?: return false
        val entry = response.entry ?: return false
        // A stored sentence with the same date counts as current. If both dates are null they also
        // match, and nothing is saved.
        if (target.fetchSentence().date == entry?.date) {
            return false
        }
        // This runs only when the date differs and an entry is present.
        AppPrefs.putString("key_widget_english_sentence_data", JsonUtils.toJson(entry))
        return true
    }
}
