/*
 * Singleton lifecycle observer that holds one WechatHandler and a pending LoginCallback. On each
 * ON_START, if that handler is still in SsoManager.handlers, it cancels and clears the callback
 * and then removes the handler.
 */
package io.belvinor.android.sso.login.wx

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import logincallback.LoginCallback
import ssobase.SsoLoginBase
import ssocore.SsoManager
import wechat.WechatHandler

object WechatOAuth : SsoLoginBase(), LifecycleObserver {

    var pendingCallback: LoginCallback? = null
    val handler = WechatHandler()

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        val hs = SsoManager.handlers
        if (hs.contains(handler)) {
            pendingCallback?.cancel()
            pendingCallback = null
            hs.remove(handler)
        }
    }
}
