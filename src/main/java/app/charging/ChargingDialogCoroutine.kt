/*
 * Suspend function that creates a standby prompt dialog on the main thread. It then saves the
 * window type, a media path derived from path and a false standby flag to AppPrefs. Finally it
 * dismisses the dialog and hands off to redirectAfterAgreement on the main thread.
 */
package app.charging

import androidx.appcompat.app.AlertDialog
import app.explore3.AppPrefs
import app.explore3.DateFormats
import io.belvinor.android.box.R
import io.belvinor.android.box.ui.charging.ChargingAnimationWhenLockedActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun showChargingDialog(
    windowType: Ref.ObjectRef<String>,
    path: String,
    requestActivity: ChargingAnimationWhenLockedActivity
) {
    val alertDialog = withContext(Dispatchers.Main) {
        AlertDialog.Builder(requestActivity).apply {
            setMessage(requestActivity.getString(R.string.is_standy_toast))
            setPositiveButton(
                requestActivity.getString(R.string.set_standy_open),
            ) { _, _ -> }
            setNegativeButton(
                requestActivity.getString(R.string.never_standy_open),
            ) { _, _ -> }
        }.create()
    } as AlertDialog
    // Only the exact value "window_type_video" selects the video-cache path; any other window type
    // is treated as a picture.
    val imagePath = if (windowType.element == "window_type_video") {
        DateFormats.getVideoCachePath(path)
    } else {
        DateFormats.getPersistentPicPath(path)
    }
    AppPrefs.putPref("key_charging_animation_window_type", windowType.element)
    AppPrefs.putPref("key_charging_animation_video_path", imagePath)
    AppPrefs.putPref("key_standby_is_open", false)
    alertDialog.dismiss()
    // Switches back to the main thread because redirectAfterAgreement shows toasts, may start an
    // activity and finishes requestActivity.
    withContext(Dispatchers.Main) {
        redirectAfterAgreement(requestActivity)
    }
}
