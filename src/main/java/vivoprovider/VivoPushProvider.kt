package vivoprovider

import android.content.Context
import com.rennotix.condom.CondomContext
import com.vivo.push.PushClient
import push.core.ContextHolder

/**
 * vivo's push provider ("VIVO2", registered by VPushInitializer when the vivo client is supported);
 * stopping it turns vivo push off for this app. [kind] 1 is the only one the tree uses.
 */
class VivoPushProvider(context: Context, private val kind: Int) : ContextHolder(CondomContext(context)) {
    override fun stopPushInProcess() {
        PushClient.getInstance(context).turnOffPush(null)
    }
}
