package ssocore

import com.tencent.mm.opensdk.openapi.IWXAPI

/** The process's WeChat API and its app id (WX_APPID), created once by whoever needs them first (WXEntryActivity, AccountCenter.loginWeChat). */
object WxApiHolder {
    @JvmField
    var wxApi: IWXAPI? = null

    @JvmField
    var openId: String? = null

    /** The code of the last granted WeChat login (WxEventHandler); null until one is granted. */
    @JvmField
    var authCode: String? = null
}
