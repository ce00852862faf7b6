/*
 * Passes each WebChromeClient callback shown here to a delegate, and changes only page titles:
 * onReceivedTitle sends an empty title when the title just repeats the page URL, with or without
 * the URL's scheme. The delegate is a lateinit property, so it must be assigned before the WebView
 * delivers any event, or the first callback throws UninitializedPropertyAccessException. The
 * delegate's return values come back unchanged, so the delegate decides whether dialogs, windows
 * and file choosers are handled.
 */
package webview

import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebChromeClient as ChromeEventHandler

/**
 * A [WebChromeClient] that forwards all events to [delegate], blanking page titles that only
 * repeat the page URL.
 */
class WebViewChromeClient : WebChromeClient() {
    /**
     * The client that receives all [android.webkit.WebView] events.
     */
    lateinit var delegate: ChromeEventHandler

    /**
     * By the WebChromeClient contract, returning true means the delegate will create the window
     * and send resultMsg.
     */
    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        userGesture: Boolean,
        resultMsg: Message?,
    ): Boolean = delegate.onCreateWindow(view, isDialog, userGesture, resultMsg)

    override fun onReceivedTitle(
        view: WebView,
        title: String,
    ) {
        // Puts back the scheme a title may have dropped: if the URL is the scheme plus "://" plus
        // the title, builder equals the URL. A null URL gives an empty scheme, so builder starts
        // with "://".
        val builder =
            "${view.url
                ?.let { Uri.parse(it) }
                ?.scheme
                .orEmpty()}://$title"
        // With a null URL both comparisons are false because title and builder are non-null, so
        // the title passes through unchanged.
        val same = title == view.url || builder == view.url
        // An echoed address is replaced by an empty string rather than skipped, so the delegate
        // still learns that the title changed.
        delegate.onReceivedTitle(view, if (same) "" else title)
    }

    /**
     * If the delegate returns true, it takes on calling filePathCallback; false leaves the default
     * behaviour.
     */
    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams,
    ): Boolean = delegate.onShowFileChooser(webView, filePathCallback, fileChooserParams)

    override fun getDefaultVideoPoster(): Bitmap? = delegate.getDefaultVideoPoster()

    override fun getVideoLoadingProgressView(): View? = delegate.getVideoLoadingProgressView()

    override fun getVisitedHistory(callback: ValueCallback<Array<String>>?) {
        delegate.getVisitedHistory(callback)
    }

    override fun onCloseWindow(window: WebView?) {
        delegate.onCloseWindow(window)
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean = delegate.onConsoleMessage(consoleMessage)

    override fun onGeolocationPermissionsHidePrompt() {
        delegate.onGeolocationPermissionsHidePrompt()
    }

    override fun onGeolocationPermissionsShowPrompt(
        origin: String,
        callback: GeolocationPermissions.Callback,
    ) {
        delegate.onGeolocationPermissionsShowPrompt(origin, callback)
    }

    override fun onHideCustomView() {
        delegate.onHideCustomView()
    }

    /**
     * In the JavaScript dialog callbacks, returning true means the delegate must later confirm or
     * cancel result.
     */
    override fun onJsAlert(
        view: WebView,
        url: String,
        message: String,
        result: JsResult,
    ): Boolean = delegate.onJsAlert(view, url, message, result)

    override fun onJsBeforeUnload(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?,
    ): Boolean = delegate.onJsBeforeUnload(view, url, message, result)

    override fun onJsConfirm(
        view: WebView,
        url: String,
        message: String,
        result: JsResult,
    ): Boolean = delegate.onJsConfirm(view, url, message, result)

    override fun onJsPrompt(
        view: WebView,
        url: String,
        message: String,
        defaultValue: String,
        result: JsPromptResult,
    ): Boolean = delegate.onJsPrompt(view, url, message, defaultValue, result)

    /**
     * Forwarding decides nothing; the delegate must grant or deny the request.
     */
    override fun onPermissionRequest(request: PermissionRequest) {
        delegate.onPermissionRequest(request)
    }

    override fun onPermissionRequestCanceled(request: PermissionRequest) {
        delegate.onPermissionRequestCanceled(request)
    }

    override fun onProgressChanged(
        view: WebView,
        newProgress: Int,
    ) {
        delegate.onProgressChanged(view, newProgress)
    }

    override fun onReceivedIcon(
        view: WebView,
        icon: Bitmap,
    ) {
        delegate.onReceivedIcon(view, icon)
    }

    override fun onReceivedTouchIconUrl(
        view: WebView?,
        url: String?,
        precomposed: Boolean,
    ) {
        delegate.onReceivedTouchIconUrl(view, url, precomposed)
    }

    override fun onRequestFocus(view: WebView) {
        delegate.onRequestFocus(view)
    }

    override fun onShowCustomView(
        view: View,
        callback: CustomViewCallback,
    ) {
        delegate.onShowCustomView(view, callback)
    }
}
