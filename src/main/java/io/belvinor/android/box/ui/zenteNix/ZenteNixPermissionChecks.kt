package io.belvinor.android.box.ui.zenteNix

import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.service.notification.NotificationListenerService
import app.explore3.ActivityLauncher

/*
 * The permission reads of the island type switch page (ZenteNixTypeSwitchSettingActivity), taken
 * again on every resume because the user may have changed them in the system settings meanwhile.
 */

/** The app's notification listener, which the island's music and notification items read from. */
private const val LISTENER_SERVICE = "io.belvinor.android.box.service.NotificationMusicListenerService"

/**
 * Notification listener access; the page's notification, cancel-notification and music items
 * show their "access missing" warning while this is false.
 */
fun ActivityLauncher.isFlagOff(context: Context): Boolean = isNotificationListenerEnabled(context)

/** Bluetooth connect permission, which the headset island (and the life item behind it) needs. */
fun ActivityLauncher.isPending(context: Context): Boolean = hasBluetoothConnectPermission(context)

/**
 * After the user came back from the system settings with listener access granted, asks the
 * system to bind the listener again, so the island gets notifications without an app restart.
 */
fun ActivityLauncher.refreshState(context: Context) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isNotificationListenerEnabled(context)) {
        runCatching {
            NotificationListenerService.requestRebind(ComponentName(context.packageName, LISTENER_SERVICE))
        }
    }
}
