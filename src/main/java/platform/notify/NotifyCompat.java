/*
 * Static wrappers for notification channels, broadcast receiver registration, autofill and
 * configuration fields. They fix constant arguments such as the channel importance and the
 * required sender permission.
 */
package platform.notify;


import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.view.View;

public abstract class NotifyCompat {

    public static android.app.NotificationChannel notificationChannel(
            String id, String name) {
        // Importance is fixed at 3 for every channel created here.
        return new android.app.NotificationChannel(id, name, 3);
    }

    public static void setImportance(
            Notification.Builder builder, String id) {
        // Only the builder's channel id is written; no importance value is touched.
        builder.setChannelId(id);
    }

    public static void inner$registerReceiver(
            Context context,
            BroadcastReceiver receiver,
            IntentFilter filter,
            int flags
    ) {
        // Only senders holding the permission named here can reach this receiver, and the null
        // scheduler makes onReceive run on the main thread.
        context.registerReceiver(
                receiver, filter, "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", null, flags
        );
    }

    public static void registerReceiver(
            Context context,
            BroadcastReceiver receiver,
            IntentFilter filter,
            int flags
    ) {
        // The same registration without a required sender permission; flags pass through
        // unchanged.
        context.registerReceiver(receiver, filter, flags);
    }

    public static void importantForAutofill(View view) {
        view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
    }

    public static void setColorMode(android.content.res.Configuration conf, int value) {
        // Writes the field directly with no range check, so any int the caller gives is stored.
        conf.colorMode = value;
    }
}
