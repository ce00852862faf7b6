/*
 * Acts as a function object for the detail fragment, with id choosing the job. Id 0 runs binding
 * setup and then loads owner.initialUrl. Any other id handles the arguments Bundle, sets that URL
 * and the fragment's page flags.
 */
package englishsentence

import android.os.Bundle
import app.web.WebFragmentCallbacks
import app.viewbinding.WebViewBinding
import app.explore3.AppPrefs
import app.viewbinding.ContentLambda2
import app.logging.ResourceHelper

// id 0: binding callback, any other id: arguments callback
class SentenceActionHandler(private val owner: EnglishSentenceDetailHandler, private val id: Int) : (Any) -> Unit {

    override fun invoke(target: Any) {
        when (id) {
            0 -> {
                // The target must be a WebViewBinding here, or the cast throws ClassCastException.
                WebFragmentCallbacks(owner, 0).invoke(target as WebViewBinding)
                owner.binding.webView.loadUrl(owner.initialUrl)
            }
            else -> {
                // Other ids expect a Bundle, with the same cast failure for any other type.
                val bundle = target as Bundle
                WebFragmentCallbacks(owner, 3).invoke(bundle)
                ResourceHelper.debug(null, ContentLambda2(12, bundle))
                // Chooses the beta or production page by AppPrefs.isBeta(); both pass
                // displayHeader=false.
                owner.initialUrl = if (AppPrefs.isBeta()) {
                    "https://h5-beta.app.example/daily-english-sentence?displayHeader=false"
                } else {
                    "https://h5.app.example/daily-english-sentence?displayHeader=false"
                }
                owner.hasPermission = false
                owner.showProgress = false
                owner.showFloatingButton = true
                owner.screenRecording = false
                owner.showToolbar = true
            }
        }
    }
}
