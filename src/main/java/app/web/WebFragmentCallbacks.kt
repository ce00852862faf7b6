/*
 * One function object whose type picks the job. 0 wires up the web screen from its binding. 1 pads
 * the page for the keyboard. 2 decides whether a URL gets hybrid support. 3 copies fragment
 * arguments into the host. Any other type toggles full-screen mode through EventBus. Type 0
 * creates the instances of types 1, 2 and 4 itself. It reads fields that type 3 fills in, such as
 * initialUrl, showToolbar and hasPermission, so the arguments must be read first.
 */
package app.web

import app.renlevel.WidgetActionLambda
import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.core.view.ViewCompat
import app.alvadex.PictureCallbacks
import app.widget.settings.ClickDispatchListener
import com.google.android.gms.common.api.internal.o0Oo0oo_2
import app.explore3.AttachStateListener
import keyboard.KeyboardLayoutObserver
import app.explore3.KeyboardToggleAttachListener
import app.explore3.DeviceUtils
import app.explore3.setClickListenerSafe
import app.viewbinding.WebViewBinding
import device.ScreenMetrics
import org.greenrobot.eventbus.EventBus
import app.album.CopyOrSaveLongClickListener
import helper.ResourceHelper
import hybrid.DefaultHybridSupport
import io.belvinor.android.box.R
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.webview.IfWeb
import keyboard.KeyboardHelper
import app.bluetooth.ui2.ComposeCallback as FragmentBindingLambda
import app.links.WebUrls
import app.home.ComposeLambda
import statusbar.StatusBarHelper
import webconfig.AdVerification

class WebFragmentCallbacks(
    private val host: WebFragment,
    private val type: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (type) {
            0 -> {
                val binding = value as WebViewBinding
                ViewCompat.setOnApplyWindowInsetsListener(
                    host.binding.root,
                    PictureCallbacks(10),
                )
                // When the web_remove_all_cookie argument was set, every cookie is removed before
                // the page loads. The null callback means the removal is not awaited.
                if (host.hasPermission) {
                    CookieManager.getInstance().removeAllCookies(null)
                }

                val activity = host.requireActivity()
                val recorder = o0Oo0oo_2(0)
                recorder.activity = activity
                recorder.host = host
                // The recorder is given the activity and host, then stored on the host as
                // screenRecorder.
                host.screenRecorder = recorder
                val tvDebugRecord = binding.title
                val ivMore = binding.image
                val webView = binding.webView
                val toolbar = binding.toolbar
                // Tapping the title runs the type 4 branch, which toggles full screen.
                tvDebugRecord.setClickListenerSafe(
                    WebFragmentCallbacks(host, 4),
                )
                ResourceHelper.runOnMainThread(null, FragmentBindingLambda(21, binding, host))
                if (toolbar.visibility == View.VISIBLE) {
                    // The toolbar is only hidden here if the layout made it visible; a toolbar
                    // already gone stays gone whatever showToolbar says.
                    toolbar.visibility = if (host.showToolbar) View.VISIBLE else View.GONE
                }

                // Keeps the page container above the soft keyboard
                val callback = WebFragmentCallbacks(host, 1)
                val listener = ComposeLambda(callback, 20)
                // If the WebView is already attached, the keyboard listener is added straight to
                // the KeyboardHelper list, skipping an equal one already there. Otherwise
                // registration waits for attachment through KeyboardToggleAttachListener.
                if (ViewCompat.isAttachedToWindow(webView)) {
                    val activity = DeviceUtils.getActivity(webView.context) as Activity
                    val binder = KeyboardHelper(activity)
                    val listeners = binder.toggleListeners as ArrayList<Any?>
                    if (!listeners.contains(listener)) {
                        listeners.add(listener)
                    }
                    if (!ViewCompat.isAttachedToWindow(webView)) {
                        binder.contentView().viewTreeObserver.removeOnGlobalLayoutListener(
                            binder.layoutListener as KeyboardLayoutObserver,
                        )
                    } else {
                        webView.addOnAttachStateChangeListener(
                            AttachStateListener(webView, binder),
                        )
                    }
                } else {
                    webView.addOnAttachStateChangeListener(
                        KeyboardToggleAttachListener(webView, webView, listener),
                    )
                }
                webView.setOnLongClickListener(
                    CopyOrSaveLongClickListener(
                        2,
                        host,
                        webView,
                    ),
                )
                webView.setDownloadListener(DownloadHandler(host))

                val webViewClient = host.requireActivity()
                // hybridFilter is a type 2 instance, so the URL checks it makes go through the
                // domain test below.
                val factory = AdVerification().apply {
                    showAds = DefaultHybridSupport.instance
                    this.activity = webViewClient
                    verificationResources = webView
                    this.webView = WebViewConfigurator()
                    geometries = WebChromeHandler(binding)
                    topWindowView = WebClient(host)
                    hybridFilter = WebFragmentCallbacks(host, 2)
                    obstructions = host
                }

                val ifWeb = IfWeb(factory)
                host.ifWeb = ifWeb
                // The page only loads after every handler is set. initialUrl is empty when the
                // arguments had no url.
                IfWeb.loadPage(ifWeb, host.initialUrl)
                if (host.swipeRefresh) {
                    val activity = host.requireActivity()
                    // The status bar is applied when the web_need_full_screen argument was set.
                    StatusBarHelper.applyStatusBar(activity)
                }

                toolbar.setNavigationOnClickListener(
                    ClickDispatchListener(host, 12),
                )
                val context = host.context
                // The title is null when the fragment has no context.
                toolbar.title = context?.getString(R.string.login_info_str)
                // The more button only shows when the web_share argument was set.
                ivMore.visibility = if (host.screenRecording) View.VISIBLE else View.GONE
                ivMore.setClickListenerSafe(
                    WidgetActionLambda(5),
                )
                // This flag is static, so it affects every WebView in the process.
                WebView.setWebContentsDebuggingEnabled(ScreenMetrics.isDebugMode())
            }
            1 -> {
                val keyboardHeight = value as Int
                val binding = host.binding
                // The page container is the binding's first FrameLayout (frame).
                val container = binding.frame
                // A keyboard height of 800 gives 800 px of bottom padding. Zero or a negative
                // value resets it to 0, so closing the keyboard removes the padding. The other
                // sides keep their padding.
                val paddingBottom = if (keyboardHeight > 0) keyboardHeight else 0
                container.setPadding(
                    container.paddingLeft,
                    container.paddingTop,
                    container.paddingRight,
                    paddingBottom,
                )
            }
            2 -> {
                val url = value as String
                // When the web_hybrid argument was set, every URL is accepted without the domain
                // test.
                if (host.showFloatingButton) {
                    return true
                }

                // Hybrid support is only granted to pages from the trusted hosts
                val domains = setOf(
                    "alpha.example",
                    "beta.example",
                    "gamma.example",
                    "delta.example",
                    "epsilon.example",
                    "zeta.example",
                )
                // A host passes if it equals a listed domain or ends with a dot plus that domain,
                // case-sensitively. For example, m.beta.example passes, but xbeta.example fails. A
                // URL without a host, or one that throws while parsing, gives false.
                return runCatching {
                    Uri.parse(url).host.let { host ->
                        domains.any { host != null && (host == it || host.endsWith(".$it", false)) }
                    }
                }.getOrDefault(false)
            }
            3 -> {
                val bundle = value as Bundle
                bundle.getBoolean(
                    "show_widget_add_tutorial_if_need_is_from_miui",
                    false,
                )
                // The helper is only created while the fragment is added.
                host.widgetData = bundle.getParcelable<ExploreItemData<*>>("widget_data")
                if (host.isAdded) {
                    host.actionHelper = host.createHelper()
                }
                // A missing widget_id or id gives -1.
                host.widgetId = bundle.getInt("widget_id", -1)
                host.itemId = bundle.getInt("id", -1)
                host.initialUrl = bundle.getString("url") ?: ""
                host.screenRecording = bundle.getBoolean("web_share")
                host.showToolbar = bundle.getBoolean("web_tool_bar")
                host.showFloatingButton = bundle.getBoolean("web_hybrid")
                // url is used as an asset file name, and pageTitle as script text, by
                // WebViewScriptInjector.
                host.url = bundle.getString("web_injection_code")
                host.pageTitle = bundle.getString("web_simple_script")
                host.hasPermission = bundle.getBoolean("web_remove_all_cookie")
                host.showProgress = bundle.getBoolean("web_need_check_agreement")
                host.swipeRefresh = bundle.getBoolean("web_need_full_screen")
                // isCustomUrl is false only for the agreement and privacy-policy URLs.
                host.isCustomUrl =
                    host.initialUrl != WebUrls.agreementUrl() && host.initialUrl != WebUrls.privacyPolicyUrl()
            }
            else -> {
                // The cast fails for anything that is not a View.
                value as View
                if (host.fullscreen) {
                    host.fullscreen = false
                    // Leaving full screen posts EmptyMarker; entering it posts AppContextHolder.
                    EventBus.getDefault().post(EmptyMarker())
                } else {
                    host.fullscreen = true
                    // The page's full-screen event (WebFragment.onEvent(AppContextHolder)) carries the delay.
                    EventBus.getDefault().post(
                        AppContextHolder(
                            2500,
                        ),
                    )
                }
            }
        }
        // Every type returns Unit except 2, which returns a Boolean.
        return Unit
    }
}
