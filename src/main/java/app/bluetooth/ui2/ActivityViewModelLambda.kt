/*
 * Supplies, as a no-argument function, the activity's ViewModelStore when mode is 0 and its
 * default creation extras for any other mode.
 */
package app.bluetooth.ui2

import io.belvinor.android.box.ui.bluetooth.BluetoothUploadActivity

class ActivityViewModelLambda(
    private val activity: BluetoothUploadActivity,
    private val mode: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            0 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
