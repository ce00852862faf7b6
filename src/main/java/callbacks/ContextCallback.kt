package callbacks

import android.content.Context
import android.content.Intent
import android.provider.Settings

/**
 * A confirm step holding a context, chosen by [kind]. Kind 14 is the confirm of the headset page's
 * "no device" alert (DialogActionLambda 1: no paired headset to choose): the system's Bluetooth
 * settings open, where a headset is paired. A device without that screen shows nothing.
 */
class ContextCallback(private val context: Context, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        runCatching { context.startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS)) }
        return Unit
    }
}
