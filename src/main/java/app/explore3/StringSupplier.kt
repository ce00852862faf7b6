/*
 * Returns a value chosen by kind each time it is invoked. Most kinds give a fixed log message,
 * some build a message from live data, and a few return a new object or perform a side effect. Any
 * kind outside 0 to 28, negatives included, yields a new ShareMusicViewModelFactory.
 */
package app.explore3

import android.os.Build
import androidx.appcompat.view.menu.OooO00o_2
import app.compose.components.shouldShowRewardAd
import app.model.PageHolder
import app.sharemusic.ShareMusicViewModelFactory
import app.themes.DesktopThemePagingSource
import app.ui.helpers.concatWithInt
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus

/**
* Function0 whose result (a log message or an instance) is selected by [kind].
*/
class StringSupplier(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> "---------externalCacheDir----------------------"
        1 -> "---------cacheDir----------------------"
        2 -> "---------filesDir----------------------"
        3 -> "---------dataDir----------------------"
        4 -> "---------codeCacheDir----------------------"
        5 -> "fix webview failed"
        6 -> "try lock failed"
        7 -> "开始遍历图片像素"
        8 -> "这是一张透明图片"
        9 -> "这不是一张透明图片"
        // Calls MMKV.defaultMMKV on every invoke; nothing is kept in this object.
        10 -> MMKV.defaultMMKV(2, null)
        11 -> "Clipboard is empty"
        12 -> Unit
        13 -> "***ACCESSIBILITY IS DISABLED***"
        // The message includes the current size of the installed list, read again on each invoke.
        14 -> concatWithInt(PackageCache.getInstalledAppsList2().size, "CondomLogger getInstalledApplications ")
        15 -> concatWithInt(PackageCache.getInstalledAppsList().size, "CondomLogger getInstalledPackages ")
        16 -> OooO00o_2.OooOOOO("PhoneHelper ", Build.MODEL)
        17 -> "LocationHelper-->进入结果处理"
        18 -> "LocationHelper-->调用接口刷新组件"
        // The charging animation page's "does turning it on need the reward ad" (its caller reads a
        // Boolean): Submit's one no-argument Boolean, the reward-ad gate.
        19 -> shouldShowRewardAd()
        20 -> {
            val event = PageHolder("home_main_tab_type_dynamic_island")
            // Unlike the other kinds, this posts a PageHolder event on the default EventBus every
            // time it is invoked and returns Unit.
            EventBus.getDefault().post(event)
            Unit
        }
        21 -> DesktopThemePagingSource()
        22 -> "player stop"
        23 -> "checkForAddWidgetAction"
        24 -> Unit
        25 -> "handle submit error"
        26 -> "音乐分享->搜索QQ失败"
        27 -> "音乐分享->搜索网易云失败"
        28 -> "音乐分享->搜索QQNew失败"
        else -> ShareMusicViewModelFactory()
    }
}
