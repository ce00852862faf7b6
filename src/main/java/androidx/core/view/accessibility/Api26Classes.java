package androidx.core.view.accessibility;

/**
 * R8 API-model outline of the app, kept under the package the shrinker put it in. Callers run it
 * right before they build a NotificationChannel (API 26+).
 */
public final class Api26Classes {

    private Api26Classes() {
    }

    /**
     * The shrinker's class-reference outline for NotificationChannel: it only makes sure the
     * API 26 class is loaded before the channel is built; the channel itself comes from the caller.
     */
    public static Class<?> notificationChannel() {
        return android.app.NotificationChannel.class;
    }
}
