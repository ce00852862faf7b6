/*
 * Receives results from the WeChat app and passes the incoming intent to a cached API object, with
 * WxEventHandler as the listener. It then finishes at once, with no transition animation on entry
 * or exit.
 */
package io.belvinor.android.sso.base.wx

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import ssocore.WxEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import ssocore.WxApiHolder

internal class WXEntryActivity : Activity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    overridePendingTransition(0, 0)

    // The API object and app id are kept in WxApiHolder, so only the first launch reads the
    // manifest and registers the app. A missing WX_APPID meta-data entry throws
    // IllegalArgumentException.
    if (WxApiHolder.wxApi == null) {
      val context = applicationContext
      // The app id is read from the manifest meta data once and cached
      if (WxApiHolder.openId == null) {
        val applicationInfo = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        WxApiHolder.openId = applicationInfo.metaData.getString("WX_APPID") ?: throw IllegalArgumentException("WX_APPID is not found in manifest meta data")
      }
      val wxAppId = WxApiHolder.openId!!
      val api = WXAPIFactory.createWXAPI(context, wxAppId, true)
      api.registerApp(wxAppId)
      WxApiHolder.wxApi = api
    }

    // Hands the result to WxEventHandler and then closes at once.
    WxApiHolder.wxApi!!.handleIntent(intent, WxEventHandler)
    finish()
  }

  override fun onDestroy() {
    super.onDestroy()
    overridePendingTransition(0, 0)
  }
}
