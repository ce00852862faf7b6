/*
 * Registers an MzPushProvider built with 2 under the "XIAOMI" key on every call, with no device
 * support check before it.
 */
package io.belvinor.android.push.xiaomi

import android.content.Context
import androidx.annotation.Keep
import push.core.Initializer2 as PushInitializer
import push.core.PushManager
import pushprovider.MzPushProvider

@Keep
class XmPushInitializer : PushInitializer {
    override fun initialize(context: Context) {
        PushManager.providers["XIAOMI"] = MzPushProvider(context, 2)
    }
}
