/*
 * An activity-result contract whose mode selects both the intent that is launched and how the
 * reply is read. For modes 0 to 2, createIntent stores the input callback in pendingInput, and
 * parseResult hands it back only when the result code is -1 (RESULT_OK). The caller therefore
 * receives the callback to run only after success. In mode 3, pendingInput instead holds the
 * CountDownDayActivity set by the secondary constructor, and the reply is the selected id array
 * read from the returned intent.
 */
package app.bluetooth.ui2

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.explore3.ActivityLauncher
import io.belvinor.android.box.ui.bluetooth.BluetoothAdvancedSettingActivity
import io.belvinor.android.box.ui.countdown.CountDownDayActivity
import io.belvinor.android.box.ui.countdown.CountDownEventActivity

/** Modes:
 * 0, 2 — ask to turn Bluetooth on; input is kept and handed back on RESULT_OK, else null.
 * 1 — open the advanced Bluetooth settings; same result pattern.
 * 3 — open the countdown event picker; result is the selected ids from the returned intent, or null.
 */
class PendingInputResultContract(val mode: Int) : ActivityResultContract<Any, Any?>() {

    var pendingInput: Any? = null

    constructor(activity: CountDownDayActivity) : this(3) {
        pendingInput = activity
    }

    override fun createIntent(context: Context, input: Any): Intent {
        return when (mode) {
            0 -> {
                pendingInput = input as () -> Unit
                Intent("android.bluetooth.adapter.action.REQUEST_ENABLE")
            }
            1 -> {
                pendingInput = input as () -> Unit
                Intent(context, BluetoothAdvancedSettingActivity::class.java)
            }
            2 -> {
                pendingInput = input as () -> Unit
                Intent("android.bluetooth.adapter.action.REQUEST_ENABLE")
            }
            else -> {
                val bundle = input as IntArray
                val intent = Intent(context, CountDownEventActivity::class.java)
                // Mode 3 requires the secondary constructor, since only it sets pendingInput to
                // the activity this cast expects.
                val act = pendingInput as CountDownDayActivity
                intent.putExtra("widget_count_down_selected", bundle)
                intent.putExtra(
                    "widget_count_down_is_multiple",
                    act.dayViewModel.widgetData.isMediumWidget(),
                )
                ActivityLauncher.addNewTaskFlag(context, intent)
                intent
            }
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Any? {
        return when (mode) {
            // The callback returned is whatever the most recent createIntent stored, so one
            // contract instance serves one pending launch at a time.
            0, 1, 2 -> if (resultCode == -1) pendingInput as (() -> Unit)? else null
            else -> intent?.takeIf { resultCode == -1 }?.getIntArrayExtra("widget_count_down_selected")
        }
    }
}
