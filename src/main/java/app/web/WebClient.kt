/*
 * Handles page events for a WebFragment. When a page finishes, it runs the fragment's
 * pageFinishedListeners in list order. When a link is followed, it logs the URL, lets the WebView
 * load http and https URLs itself, and hands any other scheme to another app through an
 * ACTION_VIEW intent.
 */
package app.web

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.fragment.app.Fragment
import app.actions.lambda.MessageSupplier
import app.res.ResourceHelper
import android.webkit.WebViewClient as BaseWebViewClient
import com.safedk.android.utils.Logger

class WebClient(val fragment: WebFragment) : BaseWebViewClient() {
    companion object {
        @JvmStatic
        fun safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(fragment: Fragment, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            fragment.startActivity(intent)
        }

    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        fragment.pageFinishedListeners.forEach {
            it.invoke(view, url)
        }
    }

    /**
     * Returning false lets the WebView load the URL; returning true means it was handled here. For
     * example, tel:123 goes to an ACTION_VIEW intent. If logging or the start throws (say, no app
     * handles the scheme), runCatching still returns true, so the WebView never tries to load it.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        runCatching {
            ResourceHelper.logEvent(null, MessageSupplier(url, 13))
            if (!url.startsWith("http:") && !url.startsWith("https:")) {
                safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(fragment, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                return true
            }
            return false
        }.getOrElse {
            return true
        }
    }
}
