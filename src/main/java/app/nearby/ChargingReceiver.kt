package app.nearby

import android.app.Service
import android.content.Context
import android.content.Intent
import app.explore3.AppPrefs
import app.widget.lifecycle.ServiceLifecycleHandler
import io.belvinor.android.box.ui.charging.ChargingAnimationPreviewActivity
import io.belvinor.android.box.ui.charging.ChargingAnimationWhenLockedActivity

/**
 * The widget service's charging-animation handler (one of WidgetLogSupplier 6's listeners). A
 * plugged-in charger opens the lock-screen charging animation when the user has one set up
 * (AppPrefs.isChargingAnimationReady); a "charging_animation_preview" broadcast (sent by
 * ChargingPreviewDownloader once the material is downloaded) opens the preview page with the
 * broadcast's id, type and file path, the extras that page reads.
 */
class ChargingReceiver : ServiceLifecycleHandler {

    override fun handleIntent(context: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_POWER_CONNECTED -> {
                if (AppPrefs.isChargingAnimationReady()) {
                    context.startActivity(
                        Intent(context, ChargingAnimationWhenLockedActivity::class.java)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
            }
            "charging_animation_preview" -> {
                context.startActivity(
                    Intent(context, ChargingAnimationPreviewActivity::class.java)
                        .putExtra("id", intent.getStringExtra("id"))
                        .putExtra("type", intent.getStringExtra("type"))
                        .putExtra("charging_animation_preview_path", intent.getStringExtra("charging_animation_preview_path"))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }
    }

    // The preview must open whatever the setting, so the handler always listens.
    override fun enable(): Boolean = true

    // It keeps no state of its own between broadcasts.
    override fun attachService(service: Service) = Unit

    override fun detachService(service: Service) = Unit
}
