/*
 * Maps a fixed id to one value produced on each call, which is usually a constant log message.
 * Some ids instead yield a new MusicShareHelper, the current user handle, a newly built
 * BillingClient, Unit, or text built from the clock or from ZenteNixController flags. Callers hand
 * instances to CoroutineHelper.post or launch, for example ComposeCallback(5) and
 * ComposeCallback(22). The id is the only state, and each invoke evaluates its branch again, so
 * every call for id 8 builds a separate client.
 */
package app.dispatch3

import app.billing2.GooglePayBilling
import app.island.ZenteNixController
import app.sharemusic.MusicShareHelper
import app.time.formatWithPattern
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams

/**
 * Ids 0 to 28 each have a branch. Any other value, including a negative one, falls through to the
 * else text.
 */
class ComposeCallback(val id: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (id) {
            // A new helper is created on every invoke, so callers get separate instances and
            // nothing is shared.
            0 ->
                MusicShareHelper()
            1 ->
                android.os.Process.myUserHandle()
            2 ->
                "shareMusicFlow----------------------------"
            3 ->
                "音乐分享-> 开始上传歌曲"
            4 ->
                androidx.appcompat.view.menu.OooO00o_2.OooOOOO("音乐分享-> ---------------------------完成时间",
                    formatWithPattern(System.currentTimeMillis(), "HH:mm:ss"))
            5 ->
                "音乐分享->metaDataChanged"
            6 ->
                "Query available products failed"
            7 ->
                "Query purchased products failed"
            // Builds the billing client with pending purchases support for one-time products and
            // the shared purchases listener.
            8 ->
                BillingClient.newBuilder(GooglePayBilling.appContext)
                    .setListener(GooglePayBilling)
                    .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                    .build()
            9 ->
                "Try connect to billing service ..."
            10 ->
                "Service disconnected"
            11 ->
                "register callback"
            12 ->
                "unregister callback"
            13 ->
                "App Screen => 非合格pdd页面"
            14 ->
                "launch jd url failed"
            15 ->
                "寻找container"
            16 ->
                "遍历寻找titleNode"
            17 ->
                "开始寻找->titleNode"
            18 ->
                "跳转到查询历史价格页"
            19 ->
                "WidgetPinnedReceiver onReceive "
            20 ->
                "BoxWallpaperService VideoPathReceiver "
            21 ->
                "ChargingAnimationReceiver showWindow"
            22 ->
                "updateZenteNixMusic play"
            23 ->
                "updateZenteNixMusic"
            24 ->
                Unit
            25 ->
                androidx.core.text.OooO00o_2.OooO0oO("registerSessionCallbacks updateMusicPlayOrPauseUI ",
                    ZenteNixController.isMusicPlaying)
            26 ->
                "BluetoothDeviceReceiver updateGifView"
            27 ->
                "BluetoothDeviceReceiver inner"
            28 ->
                "initOrUpdateMusicUI "
            else ->
                "pauseMusicNeedDismiss " + ZenteNixController.enabled + " " + ZenteNixController.isMusicPlaying
        }
    }
}
