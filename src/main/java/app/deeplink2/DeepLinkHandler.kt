/*
 * Matches requests against this handler's rule URI by scheme and host, and registers path rules
 * through defineRoute. defineRoute builds a PathHandler, lets the caller's block configure it,
 * checks the result, then registers it with RouteRegistry together with its segment count.
 * startActivitySafely starts the intent only when an activity resolves for it.
 */
package app.deeplink2

import android.content.Context
import android.content.Intent
import android.net.Uri
import toast.ToastUtils
import app.result.UriRequest
import app.router.HandlerChain
import app.router.PathHandler
import app.router.RouteRegistry
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job

/**
 * 匹配 scheme / host 的路由处理者, path 规则登记到 [RouteRegistry]。
 */
class DeepLinkHandler(val uri: Uri) : HandlerChain() {

    var job: Job? = null

    override fun matches(uriRequest: UriRequest): Boolean {
        val req = uriRequest.uri
        val ruleScheme = uri.scheme
        val reqScheme = req.scheme
        // A missing or empty rule scheme matches any request scheme; for example, rule scheme
        // "app" rejects a request with scheme "http".
        if (!ruleScheme.isNullOrEmpty() && ruleScheme != reqScheme) return false
        val ruleHost = uri.host
        val reqHost = req.host
        // Host uses the same wildcard rule, so a rule with neither scheme nor host matches every
        // request.
        return ruleHost.isNullOrEmpty() || ruleHost == reqHost
    }

    /** 声明一条 path 规则。 */
    fun defineRoute(path: String, block: (PathHandler) -> Unit) {
        val patternUri = Uri.parse(path)
        // Number of path segments in the pattern; for example, "/a/b/c" gives 3.
        val argCount = patternUri.pathSegments.size
        val pathHandler = PathHandler(path)
        block.invoke(pathHandler)
        // These checks run after block, so they validate what the caller set; a failing require
        // throws IllegalArgumentException and nothing is registered.
        require(pathHandler.pathUri.toString().isNotEmpty()) { "path mustn't empty" }
        require(pathHandler.interceptor != null) { "activity and action can't both be null" }
        RouteRegistry.register(pathHandler, argCount)
    }

    companion object {
        /** 安全 startActivity; 找不到目标 Activity 时延迟提示未安装指定 App。 */
        @JvmStatic
        fun startActivitySafely(context: Context, intent: Intent?) {
            // A null intent also yields null here and falls through to the delayed toast.
            val componentName = intent?.resolveActivity(context.packageManager)
            if (componentName != null) {
                context.startActivity(intent)
                return
            }
            MainScope().launch {
                delay(500L)
                ToastUtils.showToast("\u672a\u5b89\u88c5\u6307\u5b9aApp")
            }
        }
    }
}
