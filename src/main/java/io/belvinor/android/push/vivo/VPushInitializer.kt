/*
 * Registers a VivoPushProvider built with 1 under the "VIVO2" key only when PushClient reports
 * support; otherwise no provider is added for that key.
 */
package io.belvinor.android.push.vivo

import android.content.Context
import androidx.annotation.Keep
import com.vivo.push.PushClient
import push.core.Initializer2 as PushInitializer
import push.core.PushManager
import vivoprovider.VivoPushProvider

@Keep
class VPushInitializer : PushInitializer {
    override fun initialize(context: Context) {
        if (PushClient.getInstance(context).isSupport) {
            PushManager.providers["VIVO2"] = VivoPushProvider(context, 1)
        }
    }
}
