/*
 * Initializes HeytapPushManager with the key from oppoAppKey and, on supported devices, creates
 * two channels through createChannel and registers an MzPushProvider built with 1 under the "OPPO"
 * key of PushManager.providers.
 */
package io.belvinor.android.push.oppo

import android.content.Context
import androidx.annotation.Keep
import com.heytap.msp.push.HeytapPushManager
import push.core.Initializer2 as PushInitializer
import push.core.PushManager
import pushprovider.MzPushProvider
import pushutil.createChannel
import pushutil.oppoAppKey

@Keep
class OPushInitializer : PushInitializer {
    override fun initialize(context: Context) {
        HeytapPushManager.init(context, oppoAppKey(context))
        // init has already run by this point, whatever the result; the channels and the provider
        // are added only when this check passes.
        if (HeytapPushManager.isSupportPush(context)) {
            createChannel(
                context,
                description = null,
                channelId = "oppo_notification",
                channelName = "消息提醒",
            )
            createChannel(
                context,
                description = null,
                channelId = "oppo_news",
                channelName = "公告",
            )
            // 支持 OPPO SDK
            PushManager.providers["OPPO"] = MzPushProvider(context, 1)
        }
    }
}
