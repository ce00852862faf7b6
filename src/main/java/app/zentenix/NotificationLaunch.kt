package app.zentenix

import android.content.Context
import app.explore3.ActivityLauncher

/**
 * Opens the app that posted a stored island notification (a row of the notification list). The
 * row keeps the notification's id and package but not its PendingIntent, so the app's launcher
 * activity is started; nothing happens when the app is gone.
 */
fun gotoActivity(context: Context, notifyId: String, packageName: String) {
    ActivityLauncher.launchApp(context, packageName)
}
