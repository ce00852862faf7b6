package utils

import android.content.Context
import android.content.pm.PackageManager
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import ssocore.WxApiHolder

/** Account sign-in entry points (ActivityFinisher 18: the WeChat login button). */
object AccountCenter {

    // WeChat login = the SDK's auth request; the answer comes back through WXEntryActivity.
    @JvmStatic
    fun loginWeChat(context: Context) {
        if (WxApiHolder.wxApi == null) {
            val app = context.applicationContext
            // The app id is read from the manifest meta data, as WXEntryActivity does.
            if (WxApiHolder.openId == null) {
                val info = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
                WxApiHolder.openId = info.metaData.getString("WX_APPID") ?: throw IllegalArgumentException("WX_APPID is not found in manifest meta data")
            }
            val api = WXAPIFactory.createWXAPI(app, WxApiHolder.openId, true)
            api.registerApp(WxApiHolder.openId)
            WxApiHolder.wxApi = api
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        WxApiHolder.wxApi!!.sendReq(req)
    }
}
