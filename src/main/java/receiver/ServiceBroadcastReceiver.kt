package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.island.ZenteNixConfig

/**
 * Receiver the notification listener registers for NOTIFICATION_RECEIVERSHIP_STATUS_UPDATE (kind 2):
 * the island settings page sends it with "is_open" after it stored the new setting, so the service
 * re-reads the island settings it cancels notifications by (a reading: nothing else in the tree
 * handles the broadcast).
 */
class ServiceBroadcastReceiver(private val owner: Any?, private val kind: Int) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (kind) {
            2 -> ZenteNixConfig.loadZenteNixSettings()
        }
    }
}
