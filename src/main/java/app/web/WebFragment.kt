/*
 * Hosts a WebView page. loadData loads initialUrl through ifWeb, the pageFinishedListeners run by
 * WebClient inject config scripts after each page, and a back press goes first to backHandler,
 * then to WebView history, then toward home. It also drives screen recording. An AppContextHolder
 * event enters fullscreen and shows a permission dialog. The activity result for request 1000
 * starts ScreenRecordService, and onDestroyView or an EmptyMarker event stops it. screenRecorder
 * holds the shared state (recording flag, delayMillis, activity), so it must be assigned before
 * any of these run. Login, logout and Placeholder events reload the page.
 */
package app.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.content.ContextCompat
import app.callback2.ActionThunk
import app.subsidy.widget.ActionDispatcher as CaptureCallbacks
import app.actions.PermissionDialogBlock as DialogBuilderBlocks
import app.web.ActionSheetDialog as ConfirmDialog
import app.web.PopupState as DialogConfig
// The dialog's cancel: TrackerCloseAction closes the sheet (kind 18).
import app.actions.TrackerCloseAction as DialogCancelListeners
import app.actions.WidgetCallbackRunner as DialogConfirmListeners
// The dialog's text: UiActionHandler 3 appends its string (the one beside the dialog title's).
import app.actions.UiActionHandler as DialogContentSpans
import app.explore3.startTargetActivity
import app.home.HomeActivityTask
import app.hybrid.session.HybridSession
import app.login.Placeholder
import app.page.AdLogMessageSupplier
import app.widget.action2.ActionDispatcher as RecorderActions
import app.res.ResourceHelper
import app.statusbar.StatusBarHelper
import app.widget.content.PageType
import app.ui.binding.BaseBindingFragment
import app.util.format.LogoutEvent
import app.login.LoginEvent
import app.viewbinding.WebViewBinding
// The third page-finished listener: CountAction 15 keeps the miyoushe login cookie (Genshin widget).
import app.deeplink2.CountAction as PageFinishedListeners
import com.google.android.gms.common.api.internal.o0Oo0oo_2
import org.greenrobot.eventbus.Subscribe
import io.belvinor.android.box.arch.AppLifecycle
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.main.HomeActivity
import io.belvinor.android.box.service.ScreenRecordService
import io.belvinor.android.box.ui.dialog.BackgroundPermissionDialogView
import io.belvinor.android.webview.IfWeb
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util3.AnalyticsComponent

open class WebFragment : BaseBindingFragment<WebViewBinding>(), HybridSession {
    override fun pageType() = true
    var swipeRefresh: Boolean = false
    var fullscreen: Boolean = false
    // Set by the tools page (WidgetLambdaDispatcher's last case) with fullscreen.
    var immersive: Boolean = false
    val useBoxBar = true
    var initialUrl: String = ""
    var showToolbar = true
    var showProgress = true
    var backHandler: ActionThunk? = null
    var pageTitle: String? = null
    var canExit = true
    var url: String? = null
    var showFloatingButton = false
    var pageLoaded = false
    var errorShown = false
    // Read from the page arguments (WebFragmentCallbacks kind 3).
    var widgetData: ExploreItemData<*>? = null
    var widgetId = -1
    var itemId = -1
    var screenRecording = false
    var hasPermission = false
    var isCustomUrl = false
    /**
     * Each listener gets the view and URL from onPageFinished. The first two prefix their script
     * with javascript: and run it through evaluateJavascript, so a null view skips them silently.
     */
    val pageFinishedListeners = arrayListOf<(WebView?, String?) -> Unit>().apply {
        add { v, u ->
            val code = WebWrapHelper.injectAppShowConfig()
            val script = "javascript:$code"
            v?.evaluateJavascript(script) {
                printLog(TAG, "injectAppShowConfig:$it")
            }
        }
        add { v, u ->
            val code = WebWrapHelper.injectTripConfig()
            val script = "javascript:$code"
            v?.evaluateJavascript(script, null)
        }
        add(PageFinishedListeners(15) as (WebView?, String?) -> Unit)
    }

    var ifWeb: IfWeb? = null

    override fun getWidgetInfoProvider(): PageType? {
        return PageType.WEB
    }

    override fun createAltTrackingParams(): (Bundle) -> Any? {
        return WebFragmentCallbacks(this, 3)
    }

    /**
     * Returns true when the press is consumed here. A set backHandler wins over WebView history.
     * Only when neither applies does it return false, and if no visible activity is found it first
     * opens HomeActivity.
     */
    fun onBackPressed(): Boolean {
        ResourceHelper.logEvent(null, AdLogMessageSupplier(26))
        if (backHandler != null) {
            backHandler?.invoke()
            return true
        }
        // 是否可以返回上一页
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            return true
        }
        if (AppLifecycle.findVisibleActivity(AppLifecycle.activityStack, 2) == null && canExit) {
            // Cleared before the start, so later presses in this fragment never open HomeActivity
            // again.
            canExit = false
            rootContext.startTargetActivity(HomeActivity::class, null)
        }
        return false
    }

    final override fun isFullscreenPage(): Boolean {
        return true
    }

    /**
     * The firstInit argument is ignored and true is always passed up. History is cleared after a
     * one-second delay on the main thread, so the first page and any redirect within that second
     * can't be reached with goBack, and back presses fall through from there.
     */
    override fun loadData(firstInit: Boolean) {
        super.loadData(true)
        ifWeb?.loadPage(initialUrl)
        MainScope().launch {
            delay(1000)
            binding.webView.clearHistory()
        }
    }

    override fun createHelper(): AnalyticsComponent {
        return HomeActivityTask(
            fragment = this,
            adTask = requireActivity(),
            task = 4
        )

    }

    final override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> WebViewBinding {
        return WebViewBinding::inflate
    }

    override fun createBindingCallback(): (WebViewBinding) -> Any? {
        return WebFragmentCallbacks(this, 0)
    }

    lateinit var screenRecorder: o0Oo0oo_2

    // 截屏录音结果
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The container's current size becomes the recording size, so it's read before the service
        // starts.
        // The page container is the binding's first FrameLayout (frame; reading from the binding's
        // field order).
        val width = binding.frame.width
        val height = binding.frame.height
        val start = CaptureCallbacks(this, 7)
        // screenRecorder is lateinit, so this read throws if it was never assigned, even for other
        // request codes.
        val activity = screenRecorder.activity as Activity

        // Only request 1000 is handled. On RESULT_OK the result code, the result data, the
        // container size and the delay stored by the AppContextHolder handler go to the service.
        // Recording is marked true before the service starts, and the start callback runs after
        // it.
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                val service = Intent(activity, ScreenRecordService::class.java)
                service.putExtra("code", resultCode)
                service.putExtra("data", data)
                service.putExtra("width", width)
                service.putExtra("height", height)
                service.putExtra("delayTime", screenRecorder.delayMillis)
                screenRecorder.recording = true
                ContextCompat.startForegroundService(activity, service)
                start.invoke()
                Log.i("", "Started screen recording")
            } else {
                Log.i("", "User cancelled")
            }
        }
    }

    /**
     * Stops the service only while a recording is active, then clears the flag, so a later
     * onDestroyView or EmptyMarker event does nothing.
     */
    final override fun onDestroyView() {
        super.onDestroyView()
        val activity = screenRecorder.activity as Activity
        if (!screenRecorder.recording) return
        val stop = Intent(activity, ScreenRecordService::class.java)
        activity.stopService(stop)
        if (screenRecorder.recording) {
            screenRecorder.recording = !screenRecorder.recording
        }
    }

    @Subscribe
    fun onEvent(event: Placeholder) {
        // 刷新页面
        binding.webView.reload()
    }

    // The stop-recording event (app.web's empty marker, posted by the hybrid bridge and by the
    // full-screen toggle leaving full screen), the pair of AppContextHolder's start.
    @Subscribe
    fun onEvent(event: EmptyMarker) {
        val activity = screenRecorder.activity as Activity
        if (!screenRecorder.recording) return
        val stop = Intent(activity, ScreenRecordService::class.java)
        activity.stopService(stop)
        if (screenRecorder.recording) {
            screenRecorder.recording = !screenRecorder.recording
        }
    }

    @Subscribe
    fun onEvent(event: LoginEvent) {
        // 刷新页面
        binding.webView.reload()
    }

    @Subscribe
    fun onEvent(event: LogoutEvent) {
        // 刷新页面
        binding.webView.reload()
    }

    // 全屏后弹出后台权限弹窗
    @Subscribe
    fun onEvent(event: AppContextHolder) {
        requireActivity().apply {
            StatusBarHelper.setStatusBarMode(this, true)
            // The OR keeps the existing system UI flags and adds fullscreen.
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_FULLSCREEN
        }
        val delayTime = event.delayTime
        if (screenRecorder.recording) return
        screenRecorder.delayMillis = delayTime
        val context: Context = screenRecorder.activity as Activity
        val confirmListener = RecorderActions(this, 10)
        val dialogView = BackgroundPermissionDialogView(context)
        val configBlock = DialogBuilderBlocks(dialogView, 13)
        val config = DialogConfig()
        // The config block fills DialogConfig before the dialog is built from it.
        configBlock.invoke(config)
        val dialog = ConfirmDialog(context, config)
        dialogView.topImageRes = 2131232161
        dialogView.confirmString = context.getString(2131886833)
        // The confirm lambda captures dialog, so the dialog must exist first; a click passes it
        // along with the RecorderActions listener.
        dialogView.confirmClickListener = { DialogConfirmListeners(8, dialog, confirmListener).invoke() }
        dialogView.title = dialogView.context.getString(2131887775)
        dialogView.cancelClickListener = DialogCancelListeners(dialog, 18) as () -> Unit
        dialogView.contentSpanBuilder = DialogContentSpans(context, 3)
        // All view fields are set before setupViews and show.
        dialogView.setupViews()
        dialog.show()
    }
}
