package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import app.charging.WidgetEditFragment
import io.belvinor.android.box.ui.charging.ChargingAnimationWhenLockedActivity
import wallpaper.VideoWallpaperEngine

/**
 * Kind 3: video path receiver of the video live wallpaper (VideoWallpaperEngine). Kind 5: a data source's
 * receiver (ReceiverRegistrar), handing each intent to its delivery step. Kind 7: power receiver of the charging-animation edit page. Kind 8: battery receiver of the
 * lock-screen charging animation: a battery change moves the
 * activity's percent, which its count-down timer shows; unplugging the charger closes the page.
 */
class ChargingReceiver(private val owner: Any?, private val kind: Int) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (kind) {
            // The video live wallpaper's engine: a new video path (ACTION_VIDEO_PATH_UPDATED) drops
            // the current player and starts the new video on the engine's surface.
            3 -> {
                val engine = owner as VideoWallpaperEngine
                engine.player?.release()
                engine.player = null
                engine.onSurfaceCreated(engine.surfaceHolder)
            }
            // A data source's receiver (device.state.ReceiverRegistrar): every broadcast goes to the
            // source's delivery step (AccountCenter 16, which maps it and sends it to the flow).
            5 -> (owner as (Intent?) -> Any?).invoke(intent)
            // The charging-animation edit page mirrors the power connection state into its view model.
            7 -> {
                val page = owner as WidgetEditFragment
                when (intent.action) {
                    Intent.ACTION_POWER_CONNECTED -> page.widgetViewModel.isCharging.value = true
                    Intent.ACTION_POWER_DISCONNECTED -> page.widgetViewModel.isCharging.value = false
                }
            }
            8 -> {
                val activity = owner as ChargingAnimationWhenLockedActivity
                when (intent.action) {
                    Intent.ACTION_BATTERY_CHANGED -> {
                        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                        if (level >= 0 && scale > 0) {
                            activity.percent = level * 100f / scale
                        }
                    }
                    Intent.ACTION_POWER_DISCONNECTED -> activity.finish()
                }
            }
        }
    }
}
