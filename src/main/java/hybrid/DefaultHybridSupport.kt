package hybrid

import android.webkit.WebView
import app.hybrid.WidgetBridgeHandler
import app.hybrid.jike.JikeHybridBridge
import app.hybrid.session.HybridSession

/**
 * The hybrid support the web container uses (WebFragmentCallbacks kind 0 sets [instance] on its
 * IfWeb config): for a page the config's filter trusts, the JikeHybrid bridge is bound to the
 * WebView under its hybrid type, the name BaseWebBridge's scripts call it by, and the page's
 * methods are registered on it by the action type the page sends.
 */
class DefaultHybridSupport {

    fun attach(webView: WebView, session: HybridSession?): JikeHybridBridge {
        val bridge = JikeHybridBridge(webView, session)
        webView.addJavascriptInterface(bridge, bridge.getHybridType())
        for ((method, actionId) in widgetMethods) {
            bridge.registerHandler(method, WidgetBridgeHandler(bridge, actionId))
        }
        return bridge
    }

    companion object {
        @JvmField
        val instance = DefaultHybridSupport()

        /** The page's method names and the WidgetBridgeHandler action each runs. */
        private val widgetMethods = listOf(
            "openVelroZaWidget" to 0,
            "useVelroZa" to 1,
            "openBluetoothUpload" to 2,
            "useBluetoothPopup" to 3,
            "canUserSaveDiyPhoto" to 4,
            "catWeather" to 5,
            "changeWord" to 6,
            "openChargingAnimationUpload" to 7,
            "useChargingAnimation" to 8,
            "renleVelUnread" to 9,
            "genshinCookie" to 10,
            "genshinLogout" to 11,
            "genshinLogin" to 12,
            "genshinRoute" to 13,
            "saveLastRecord" to 14,
            "distinctId" to 15,
            "mbtiResult" to 16,
            "openPhotoLibraryPicker" to 17,
            "pyramidGoods" to 18,
            "genshinParseCookie" to 19,
            "lastRecord" to 20,
            "pyramidWithdraw" to 21,
            "requestHeaders" to 22,
            "saveImage" to 23,
            "savePhotoData" to 24,
            "backgroundPermission" to 25,
            "requestAllPermissions" to 26,
            "closeWebPopup" to 27,
            "uploadLog" to 28,
            "reload" to 29,
        )
    }
}
