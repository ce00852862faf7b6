/*
 * Defers an overlay-permission action as a no-argument callable. The Context constructor makes
 * invoke either launch an activity or open the system overlay settings. The String constructor
 * makes invoke return a text built from the message and both flags.
 */
package app.zentenix

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.explore3.ActivityLauncher
import com.safedk.android.utils.Logger

// kind 0 acts on a Context, kind 1 builds a message about a skipped request
class OverlayPermissionRequest : () -> Any {
    /**
     * Set to 0 by the Context constructor and to 1 by the String constructor; invoke casts target
     * to match.
     */
    val kind: Int
    val target: Any
    val canRequest: Boolean
    val isToday: Boolean

    constructor(context: Context, canRequest: Boolean, isToday: Boolean) {
        this.kind = 0
        this.target = context
        this.canRequest = canRequest
        this.isToday = isToday
    }

    constructor(message: String, canRequest: Boolean, isToday: Boolean) {
        this.kind = 1
        this.target = message
        this.canRequest = canRequest
        this.isToday = isToday
    }

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val context = target as Context
                // canRequest false calls ActivityLauncher. canRequest true with isToday false
                // opens the overlay settings. Both true does nothing, and every case returns Unit.
                if (!canRequest) {
                    ActivityLauncher.launch(context)
                } else if (!isToday) {
                    // Opens the system screen for drawing over other apps
                    val intent = Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION")
                        .setData(Uri.parse("package:" + context.packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
                    if (intent != null) {
                        context.startActivity(intent)
                    }
                }
                return Unit
            }
            else -> {
                return "不可请求 " + (target as String) + " canRequest=" + canRequest + " isToday=" + isToday
            }
        }
    }
}
