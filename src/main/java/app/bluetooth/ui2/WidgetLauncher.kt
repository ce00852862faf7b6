/*
 * Runs one of two actions, chosen by the constructor that built it. The (context, fragment) order
 * sets mode 0, which opens BluetoothWidgetActivity with the fragment's position as "id" and its
 * item as "widget_data". The (fragment, context) order sets mode 1, which runs
 * bluetoothEnableCheck in a coroutine.
 */
package app.bluetooth.ui2

import android.content.Context
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import io.belvinor.android.box.ui.bluetooth.BluetoothWidgetActivity
import app.explore3.startTargetActivity
import kotlinx.coroutines.launch

class WidgetLauncher : () -> Unit {

    private val mode: Int
    private val context: Context
    private val fragment: BluetoothFragment

    constructor(context: Context, fragment: BluetoothFragment) {
        this.mode = 0
        this.context = context
        this.fragment = fragment
    }

    constructor(fragment: BluetoothFragment, context: Context) {
        this.mode = 1
        this.fragment = fragment
        this.context = context
    }

    override fun invoke() {
        when (mode) {
            0 -> {
                val widgetId = fragment.position
                val widgetData = fragment.item
                val bundle = bundleOf(
                    "id" to widgetId,
                    "widget_data" to widgetData
                )
                startTargetActivity(
                    context, BluetoothWidgetActivity::class, bundle)
            }
            else -> {
                // The coroutine belongs to the fragment's lifecycleScope, so it is cancelled when
                // the fragment is destroyed.
                fragment.lifecycleScope.launch {
                    bluetoothEnableCheck(fragment, context)
                }
            }
        }
    }
}
