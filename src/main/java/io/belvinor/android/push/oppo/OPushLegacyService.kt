/*
 * Receives data messages through CompatibleDataMessageCallbackService and only logs their content
 * under the "ifpush" tag; nothing reaches PushManager.
 */
package io.belvinor.android.push.oppo

import android.content.Context
import android.util.Log
import androidx.annotation.Keep
import com.heytap.msp.push.mode.DataMessage
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService

@Keep
class OPushLegacyService : CompatibleDataMessageCallbackService() {
    override fun processMessage(context: Context, message: DataMessage) {
        Log.d("ifpush", "data message ${message.content}")
    }
}
