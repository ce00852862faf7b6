/*
 * Receives data messages through DataMessageCallbackService and only logs their content under the
 * "ifpush" tag; nothing is forwarded.
 */
package io.belvinor.android.push.oppo

import android.content.Context
import android.util.Log
import androidx.annotation.Keep
import com.heytap.msp.push.mode.DataMessage
import com.heytap.msp.push.service.DataMessageCallbackService

@Keep
class OPushService : DataMessageCallbackService() {
    override fun processMessage(context: Context, message: DataMessage) {
        Log.d("ifpush", "data message ${message.content}")
    }
}
