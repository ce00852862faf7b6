package ssocore

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * Where WXEntryActivity hands WeChat's answers: a granted login (AccountCenter.loginWeChat's auth
 * request) leaves its code in [WxApiHolder.authCode] for the sign-in to go on with; any other
 * answer leaves the user signed out.
 */
object WxEventHandler : IWXAPIEventHandler {

    /** WeChat's own requests to the app (opening it from a shared message) carry nothing it acts on. */
    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp?) {
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            WxApiHolder.authCode = resp.code
        }
    }
}
