/*
 * Shows the search screen as Compose content built from ExploreSearchContent. Its companion opens
 * a chosen search result as a web page: the result's type picks one of three detail paths, and the
 * network-beta preference decides whether the host gets a -beta suffix.
 */
package io.belvinor.android.box.ui.search

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.explore3.ActivityLauncher
import app.explore3.AppPrefs
import io.belvinor.android.box.base.BaseActivity
import io.belvinor.android.box.data.SearchResultData
import app.widget.content.PageType
import app.explore2.ExploreSearchContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.sentence.viewmodel.SentenceViewModel

class ExploreSearchActivity : BaseActivity() {
    val sentenceViewModel: SentenceViewModel by viewModels()
    override fun getWidgetInfoProvider(): PageType = PageType.SEARCH

    override fun isLanguageSettingActivity(): Boolean {
        return true
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContent(content = composableLambdaInstance(-2020639495, true, ExploreSearchContent(this, 1)) as @Composable () -> Unit)
    }

    companion object {
        @JvmStatic
        fun openSearchResult(activity: ExploreSearchActivity?, searchResultData: SearchResultData?) {
            var buildUrl: String? = null
            // Types are matched by exact string equality. Any type other than these two, including
            // an unknown one, takes the last branch. searchResultData must be non-null, or the !!
            // throws NullPointerException.
            if (searchResultData!!.type == "audio-photo") {
                val betaSuffix: String = if (AppPrefs.isNetworkBetaEnabled()) "-beta" else ""
                // Only the first item's id is used. With an empty items list the interpolation
                // writes the text null, giving id=null in the query.
                buildUrl =
                    "https://h5$betaSuffix.service.example/web-h5/voice/detail?id=${searchResultData.items.firstOrNull()?.id}&ref=SEARCH"
            } else if (searchResultData.type == "bluetooth-popup") {
                // The suffix is computed again in each branch, so all three paths follow the same
                // beta preference.
                val betaSuffix: String = if (AppPrefs.isNetworkBetaEnabled()) "-beta" else ""
                buildUrl =
                    "https://h5$betaSuffix.service.example/web-h5/earphone/detail?id=${searchResultData.items.firstOrNull()?.id}&ref=SEARCH"
            } else {
                val betaSuffix: String = if (AppPrefs.isNetworkBetaEnabled()) "-beta" else ""
                buildUrl =
                    "https://h5$betaSuffix.service.example/web-h5/charging/detail?id=${searchResultData.items.firstOrNull()?.id}&ref=SEARCH"
            }
            // activity must be non-null here, or the !! throws NullPointerException. The built URL
            // is handed to the launcher's web view page.
            ActivityLauncher.openWebViewPage(activity!!, buildUrl)
        }
    }
}
