/*
 * Exposes the bluetooth widget style and an enabled switch as Compose state. The style is read
 * from preferences once at creation, and enabled starts true.
 */
package app.bluetooth.popup

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.explore3.AppPrefs

/** ViewModel holding the bluetooth widget style and enabled state. */
class BluetoothWidgetViewModel : ViewModel() {

    /**
     * Later preference changes do not reach this state, and writes to widgetStyle are not stored
     * back.
     */
    private val _widgetStyle = mutableStateOf(AppPrefs.getPref(0, "key_bluetooth_widget_style"))
    @JvmField
    val widgetStyle: MutableState<Int> = _widgetStyle

    private val _enabled = mutableStateOf(true)
    val enabled: MutableState<Boolean> = _enabled

    fun setEnabled(value: Boolean) {
        _enabled.value = value
    }
}
