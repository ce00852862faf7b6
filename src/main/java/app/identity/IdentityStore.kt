/*
 * Process-wide holder of the device Identity and the OAID certificate. The identity sits in a
 * LiveData that dispatchValueUpdate writes only on the main thread; each update is a transform
 * applied to whatever value is current when it runs, so queued updates build on one another.
 * context must be set before readOaidCert falls back to assets.
 */
package app.identity

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.alvadex.PictureCallbacks
import app.logging.CompositeLogger
import prefs.AccountHolder
import app.util.withTag

internal object IdentityStore {

    val logger = CompositeLogger.withTag("TrackingIdentity")

    lateinit var context: Application
    var initialized = false

    // 返回码对应的说明
    val errorMessages = mapOf(
        1008610 to "调用成功，获取接口是同步的",
        1008614 to "调用成功，获取接口是异步的",
        1008616 to "证书未初始化或证书无效",
        1008611 to "不支持的厂商",
        1008612 to "不支持的设备",
        1008613 to "加载配置文件出错",
        1008615 to "SDK 调用出错",
    )

    val stateLock = PictureCallbacks(18)
    val mainHandler = Handler(Looper.getMainLooper())

    // 在主线程更新标识，其他线程切到主线程执行
    fun dispatchValueUpdate(block: Identity.() -> Identity) {
        // Comparing loopers detects the main thread; elsewhere LiveData's value setter would
        // throw, hence the post.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            identityLiveData.value = block.invoke(identity)
        } else {
            mainHandler.post {
                identityLiveData.value = block.invoke(identity)
            }
        }
    }

    // The posted half of dispatchValueUpdate: runs on the main thread (PushRunnable type 1) and
    // sets the value the block makes from the identity current at that time.
    @Suppress("UNCHECKED_CAST")
    fun postIdentity(block: Function1<*, *>) {
        identityLiveData.value = (block as Identity.() -> Identity).invoke(identity)
    }

    /**
     * Starts at Identity.EMPTY rather than null, which the !! in identity relies on.
     */
    val identityLiveData = MutableLiveData(Identity.EMPTY)
    @JvmStatic
    val identity: Identity
        get() = identityLiveData.value!!

    // 优先读取已保存的证书，否则读取 assets 中的证书
    fun readOaidCert(): String {
        AccountHolder.sp.getString("oaid_cert", null)?.let {
            return it
        }
        try {
            return context.assets.open("oaid_cert.pem").bufferedReader().use { it.readText() }
        } catch (e: Throwable) {
            // Any failure, including a missing asset, surfaces as this exception without the
            // original cause.
            throw IllegalStateException("read assets/oaid_cert.pem fail")
        }
    }

}
