package app.web

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.viewbinding.WebViewBinding
import io.belvinor.android.webview.page.FileValueCallbackActivity

/**
 * The web page's chrome client (WebFragmentCallbacks kind 0 hands it the page binding): the
 * progress bar follows the page load and hides once it completes; a file input opens
 * FileValueCallbackActivity with the chooser's intent under "data", which hands the pick back.
 */
class WebChromeHandler(private val binding: WebViewBinding) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        binding.progress.progress = newProgress
        binding.progress.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams,
    ): Boolean {
        FileValueCallbackActivity.filePathCallback = filePathCallback
        val intent = Intent(webView.context, FileValueCallbackActivity::class.java)
            .putExtra("data", fileChooserParams.createIntent())
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        webView.context.startActivity(intent)
        return true
    }
}
