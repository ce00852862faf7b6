/*
 * Wraps the upload activity as a no-argument function that returns the activity's default
 * ViewModel factory on every call.
 */
package app.bluetooth.ui2

import androidx.lifecycle.ViewModelProvider
import io.belvinor.android.box.ui.bluetooth.BluetoothUploadActivity

class ActivityDefaultFactory(
    private val activity: BluetoothUploadActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
