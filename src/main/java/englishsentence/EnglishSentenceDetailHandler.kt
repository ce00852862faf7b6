/*
 * Shows a web page in a WebFragment tagged as the English sentence detail page. It hands binding
 * setup and argument handling to two SentenceActionHandler instances, told apart by id, and the
 * companion holds a fixed sample Sentence.
 */
package englishsentence

import android.os.Bundle
import io.belvinor.android.box.data.Sentence
import app.web.WebFragment
import app.viewbinding.WebViewBinding
import app.widget.content.PageType

class EnglishSentenceDetailHandler : WebFragment() {

    override fun getWidgetInfoProvider(): PageType =
        PageType.ENGLISH_SENTENCE_DETAIL

    /**
     * Id 1 takes the arguments branch, which sets initialUrl and the page flags; id 0 wires the
     * binding and then loads that URL.
     */
    override fun createAltTrackingParams(): (Any) -> Unit = SentenceActionHandler(this, 1)
    override fun createBindingCallback(): WebViewBinding.() -> Unit = SentenceActionHandler(this, 0)

    // Always reloads, whatever was requested
    public override fun loadData(force: Boolean) {
        super.loadData(true)
        // Loads whatever initialUrl the arguments callback set.
        binding.webView.loadUrl(initialUrl)
    }

    companion object {
        val DEFAULT_SENTENCE = Sentence(
            date = "2023-07-31",
            source = "\u6d77\u4e0a\u94a2\u7434\u5e08",
            content = "I can't give up the ship. I'd rather give up my life. ",
            translation = "\u6211\u6ca1\u6cd5\u820d\u5f03\u8fd9\u8258\u8239\uff0c\u6211\u5b81\u53ef\u820d\u5f03\u81ea\u5df1\u7684\u751f\u547d\u3002",
        )
    }
}
