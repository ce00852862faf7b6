package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Stand-in for JPush's client API (the Android client is not on any registry). There is no JPush
 * service behind it: nothing registers, no token comes, and JPush posts no notifications of its
 * own, so only a clear by id has something to act on.
 */
public final class JPushInterface {
    private JPushInterface() {
    }

    public static void stopPush(Context context) {
    }

    public static void clearAllNotifications(Context context) {
    }

    public static void clearLocalNotifications(Context context) {
    }

    public static void clearNotificationById(Context context, int notificationId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) manager.cancel(notificationId);
    }
}
