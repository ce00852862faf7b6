package app.dispatch3

import android.app.Application
import app.billing2.GooglePayBilling
import app.island.ZenteNixController
import app.island.ZenteNixService
import app.sharemusic.MusicShareHelper
import app.time.formatWithPattern
import Oooo.o0000Ooo
import Oooo.o0000_2
import Oooo.o00O0O0O_2
import o00O0oOO.o000O000_2

/**
 * Each instance stands for one lazily built value, chosen by id, so a single class can serve every
 * deferred log message or object in this package.
 */
class ComposeCallback(val id: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Any id above 28 falls to the else branch, which reads the island and playback flags at
        // call time rather than at construction.
        return when (id) {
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
                    System.currentTimeMillis().formatWithPattern("HH:mm:ss"))
            5 ->
                "音乐分享->metaDataChanged"
            6 ->
                "Query available products failed"
            7 ->
                "Query purchased products failed"
            // The builder fields are set first and then checked in order, so a missing application
            // context is reported before the listener or pending-purchases checks.
            8 -> {
                // Builds the billing client with pending purchases support and the shared listener
                val application: Application? = GooglePayBilling.appContext
                val builder = o0000Ooo(application)
                builder.OooO00o = o000O000_2(3)
                builder.OooO0OO = GooglePayBilling
                // GooglePayBilling.appContext may be null; this throws IllegalArgumentException
                // instead of building a client without a context.
                if (application == null) {
                    throw IllegalArgumentException("Please provide a valid Context.")
                }
                if (builder.OooO0OO == null) {
                    throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
                }
                if (builder.OooO00o == null) {
                    throw IllegalArgumentException("Pending purchases for one-time products must be supported.")
                }
                val pendingPurchases = builder.OooO00o
                val listener = builder.OooO0OO
                // The listener was just set to GooglePayBilling, so only the branches that pass
                // the listener run here.
                if (listener != null) {
                    // The builder's boolean chooses which of the two client constructors is used;
                    // both receive the same pending-purchases object and context.
                    if (builder.OooO00o()) {
                        o00O0O0O_2(pendingPurchases, application, listener)
                    } else {
                        o0000_2(pendingPurchases, application, listener)
                    }
                } else {
                    if (builder.OooO00o()) {
                        o00O0O0O_2(pendingPurchases, application)
                    } else {
                        o0000_2(pendingPurchases, application)
                    }
                }
            }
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
            // Returns Unit where the caller needs a value but has nothing to report.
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
                "pauseMusicNeedDismiss " + ZenteNixService.enabled + " " + ZenteNixController.isMusicPlaying
        }
    }
}
