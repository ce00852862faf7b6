package app.icon

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** The system settings page of this app. */
object AppIconUtils {
    /** Opens this app's details page in the system settings (where its permissions are granted). */
    @JvmStatic
    fun openAppSettings(activity: Activity) {
        activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
    }
}
