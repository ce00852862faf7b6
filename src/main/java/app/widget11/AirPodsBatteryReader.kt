package app.widget11

import android.bluetooth.le.ScanResult
import android.content.Context
import app.blur.StringListConverter
import app.explore3.ActivityLauncher
import app.norsavio.BluetoothBatteryState
import app.rallanex.AppState
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

/**
 * Reads the battery levels of a connected AirPods-like headset from its BLE advertisement (the
 * 27-byte Apple proximity payload that StringListConverter.toAirPodsData turns into hex) and keeps
 * them in AppState.listener for [address], where the connected popup and the island read them.
 * The scan's time-limit job ([scanJob]) is cancelled, and the island is told the new level the
 * way the connect broadcast does (ActivityLauncher.showPopup).
 *
 * Payload (hex digits): digit 10 holds the flip bit (which pod is reported first), digits 12 and
 * 13 the two pods, digit 15 the case; a level digit 0-9 is tens of percent, 10 is full, anything
 * higher means no reading.
 */
class AirPodsBatteryReader(
    private val scanJob: Ref.ObjectRef<Job?>,
    private val address: String,
    private val context: Context,
    // The popup's window type and theme index, which the caller hands over as well; the levels
    // reach the open popup through AppState.listener, so they are not needed here.
    @Suppress("UNUSED_PARAMETER") windowType: String,
    @Suppress("UNUSED_PARAMETER") themeIndex: Int,
) : (ScanResult) -> Unit {

    override fun invoke(result: ScanResult) {
        scanJob.element?.cancel()
        val hex = StringListConverter.toAirPodsData(result) ?: return
        val flipped = (hex[10].digitToInt(16) and 0x02) == 0
        val left = level(hex[if (flipped) 12 else 13])
        val right = level(hex[if (flipped) 13 else 12])
        val case = level(hex[15])
        // The overall level is the lower pod, or the one pod that reports.
        val battery = when {
            left >= 0 && right >= 0 -> minOf(left, right)
            else -> maxOf(left, right)
        }
        AppState.listener = BluetoothBatteryState(battery, left, right, case, address)
        ActivityLauncher.showPopup(context, battery)
    }

    private fun level(digit: Char): Int {
        val value = digit.digitToInt(16)
        return when {
            value == 10 -> 100
            value < 10 -> value * 10
            else -> -1
        }
    }
}
