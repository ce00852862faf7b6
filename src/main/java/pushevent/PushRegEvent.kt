package pushevent

import push.core.PushManager

/**
 * A vendor's push registration id, posted by its receiver: [kind] names the vendor (11 vivo, whose
 * provider registers as "VIVO2"; 13 Xiaomi, "XIAOMI"), and the id goes to PushManager as the
 * other vendors' ids do.
 */
class PushRegEvent(private val regId: String, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val vendor = if (kind == 11) "VIVO2" else "XIAOMI"
        PushManager.onRegIdReceived(vendor, regId)
    }
}
