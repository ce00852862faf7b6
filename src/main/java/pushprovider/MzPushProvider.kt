package pushprovider

import android.content.Context
import com.heytap.msp.push.HeytapPushManager
import com.rennotix.condom.CondomContext
import com.xiaomi.mipush.sdk.MiPushClient
import push.core.ContextHolder

/**
 * The push provider of a vendor without its own provider class, as the vendors' initializers register
 * it: [kind] 1 OPPO (OPushInitializer, "OPPO"), 2 Xiaomi (XmPushInitializer, "XIAOMI"). Stopping it
 * turns that vendor's push client off in this process, as VivoPushProvider does for vivo.
 */
class MzPushProvider(context: Context, private val kind: Int) : ContextHolder(CondomContext(context)) {
    override fun stopPushInProcess() {
        if (kind == 1) {
            HeytapPushManager.pausePush()
        } else {
            MiPushClient.unregisterPush(context)
        }
    }
}
