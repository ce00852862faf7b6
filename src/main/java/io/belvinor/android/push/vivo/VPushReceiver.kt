/*
 * Logs each registration id delivered by OpenClientPushMessageReceiver and posts it to PushManager
 * as a PushRegEvent tagged with 11.
 */
package io.belvinor.android.push.vivo

import android.content.Context
import android.util.Log
import androidx.annotation.Keep
import com.vivo.push.sdk.OpenClientPushMessageReceiver
import push.core.PushManager
import pushevent.PushRegEvent

@Keep
class VPushReceiver : OpenClientPushMessageReceiver() {
    override fun onReceiveRegId(context: Context, regId: String) {
        Log.d("ifpush", "vivo push reg id: ${regId}")
        PushManager.post(PushRegEvent(regId, 11))
    }
}
