/*
 * Static wrappers around Android platform and java.nio calls. They build notification channels,
 * set channel options, request widget pinning, start companion-device association, register
 * receivers, make a short vibration and create symbolic links. Each method makes a single call.
 * Building a NotificationChannel here does not register it with the notification manager.
 */
package app.birth;

import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.companion.AssociationRequest;
import android.companion.CompanionDeviceManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.VibrationEffect;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;


public abstract class SystemCompat {
    public static void enableLights(NotificationChannel channel) {
        channel.enableLights(true);
    }

    public static NotificationChannel createNamedChannel(CharSequence name, String id) {
        // Importance 2 is NotificationManager.IMPORTANCE_LOW; the caller supplies both the id and
        // the name.
        return new NotificationChannel(id, name, 2);
    }

    public static NotificationChannel createForegroundChannel(String name) {
        // Uses the fixed id "foreground-notification" with importance 1, which is IMPORTANCE_MIN.
        return new NotificationChannel("foreground-notification", name, 1);
    }

    public static AssociationRequest.Builder createAssociationRequestBuilder() {
        return new AssociationRequest.Builder();
    }

    public static VibrationEffect createVibrationEffect() {
        // One 80 ms pulse at amplitude 5 on the 1 to 255 scale, which makes a very weak buzz.
        return VibrationEffect.createOneShot(80L, 5);
    }

    public static void requestPinWidget(AppWidgetManager manager, ComponentName provider, PendingIntent callback) {
        // The boolean from requestPinAppWidget, which reports whether the request was made, is
        // dropped here and in the other pin helpers.
        manager.requestPinAppWidget(provider, null, callback);
    }

    public static void requestPinWidgetWithBundle(AppWidgetManager manager, ComponentName provider, Bundle extras) {
        manager.requestPinAppWidget(provider, extras, null);
    }

    public static void associateDevice(CompanionDeviceManager manager, AssociationRequest request, CompanionDeviceManager.Callback callback) {
        manager.associate(request, callback, null);
    }

    public static void requestPinWidgetWithBundleAndIntent(AppWidgetManager manager, ComponentName provider, Bundle extras, PendingIntent callback) {
        manager.requestPinAppWidget(provider, extras, callback);
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // Flag 2 is Context.RECEIVER_EXPORTED, so the receiver can get broadcasts sent by other
        // apps.
        context.registerReceiver(receiver, filter, 2);
    }

    public static void createSymbolicLink(Path link, Path target, FileAttribute[] attributes) throws IOException {
        // Throws FileAlreadyExistsException if link already exists, and
        // UnsupportedOperationException on a file system without symbolic links.
        Files.createSymbolicLink(link, target, attributes);
    }

    public static void setLockscreenPublic(NotificationChannel channel) {
        // 1 is Notification.VISIBILITY_PUBLIC, which shows the full content on the lock screen.
        channel.setLockscreenVisibility(1);
    }

    public static NotificationChannel createRenleVelChannel(String name) {
        // Importance 4 is IMPORTANCE_HIGH, the same as the alarm and debug channels below.
        return new NotificationChannel("drift-bottle-notification", name, 4);
    }

    public static void enableVibration(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    public static NotificationChannel createAlarmChannel(String name) {
        return new NotificationChannel("alarm-notification", name, 4);
    }

    public static void disableLights(NotificationChannel channel) {
        channel.enableLights(false);
    }

    public static NotificationChannel createDebugChannel(String name) {
        return new NotificationChannel("debug-notification", name, 4);
    }

    public static void disableVibration(NotificationChannel channel) {
        channel.enableVibration(false);
    }

    public static void setLockscreenPrivate(NotificationChannel channel) {
        // -1 is Notification.VISIBILITY_SECRET, which shows nothing of the notification on a
        // secure lock screen.
        channel.setLockscreenVisibility(-1);
    }
}
