package push.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import app.rallanex.AppSettings;
import app.sentry.AppBootstrap;
import backend.LocalBackend;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.ui.TranslucentActivity;
import io.belvinor.android.box.ui.WebViewActivity;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push message that arrives shows a notification; its tap opens the page the message names. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    private static void idle(int times) {
        for (int i = 0; i < times; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void arrivedMessageShowsNotificationAndItsTapOpensThePage() throws Exception {
        LocalBackend.start();
        HostSigning.install();
        Application app = RuntimeEnvironment.getApplication();
        AppSettings.INSTANCE.getPrivacyAgreed().set(true);
        AppBootstrap.init(app); // the start steps: the push core and its handler among them
        for (int i = 0; i < 200 && PushManager.INSTANCE.getPushHandler() == null; i++) {
            idle(1);
            Thread.sleep(20);
        }
        while (shadowOf(app).getNextStartedActivity() != null) { }

        String content = "{\"title\":\"New calendar widget\",\"content\":\"Put this month on your home screen\","
                + "\"url\":\"https://h5.alpha.example/calendar\"}";
        app.sendBroadcast(new Intent(PushMessageReceiver.ACTION_MESSAGE_ARRIVED).setPackage(app.getPackageName())
                .putExtra("content", content).putExtra("notifyId", 7));
        idle(5);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("New calendar widget", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Put this month on your home screen", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // The tap: the notification's intent starts the link trampoline, which opens the named page.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(TranslucentActivity.class.getName(), tap.getComponent().getClassName());
        Robolectric.buildActivity(TranslucentActivity.class, tap).setup();
        idle(5);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull("the tap opened nothing", opened);
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://h5.alpha.example/calendar", opened.getStringExtra("url"));
    }
}
