package io.belvinor.android.sdk.watcher.core.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import app.rallanex.AppSettings;
import auth.HttpFacade;
import backend.LocalBackend;
import fragments.TransactionListFragment;
import httproom.RxHttpCaptureTable;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.R;
import io.belvinor.android.box.main.HomeActivity;
import io.belvinor.android.sdk.watcher.http.domain.HttpCapture;
import io.belvinor.android.sdk.watcher.http.room.FloatHttpDatabase;
import io.belvinor.android.sdk.watcher.http.ui.HttpCaptureDetailActivity;
import java.time.Duration;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 44's debug pages: the capture notification's list shows a captured request; its row opens the detail.
 * In a debuggable build each call of the app's API client is captured once and posts the capture
 * notification, whose tap opens that list.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugQueryTest {

    @Test
    public void capturedRequestOpensItsDetail() throws Exception {
        HostSigning.install();
        Application app = RuntimeEnvironment.getApplication();
        FloatHttpDatabase.instance = Room.inMemoryDatabaseBuilder(app, FloatHttpDatabase.class)
                .allowMainThreadQueries().build();
        RxHttpCaptureTable.instance = null; // the table over this database
        HttpCapture capture = new HttpCapture();
        capture.setMethod("GET");
        capture.setPath("/v1/popups/list");
        capture.setUrl("http://localhost/v1/popups/list");
        FloatHttpDatabase.instance.getCaptureTable().insert(capture);

        // The intent the capture notification carries (RunnableTask).
        Intent intent = new Intent(app, DebugQueryActivity.class).putExtra("frg", TransactionListFragment.class);
        DebugQueryActivity list = Robolectric.buildActivity(DebugQueryActivity.class, intent).setup().get();
        RecyclerView rows = null;
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            rows = list.findViewById(R.id.recyclerView);
            if (rows != null && rows.getChildCount() > 0) break;
            Thread.sleep(20);
        }
        assertNotNull(rows);
        assertEquals(1, rows.getChildCount());
        rows.getChildAt(0).performClick();

        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(HttpCaptureDetailActivity.class.getName(), detail.getComponent().getClassName());
        HttpCaptureDetailActivity page = Robolectric.buildActivity(HttpCaptureDetailActivity.class, detail).setup().get();
        assertEquals("GET /v1/popups/list", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void eachCallIsCapturedOnceAndItsNotificationOpensTheList() throws Exception {
        HostSigning.install();
        LocalBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        // A debuggable build of the app.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.flags
                |= ApplicationInfo.FLAG_DEBUGGABLE;
        AppSettings.INSTANCE.getPrivacyAgreed().set(true);
        // The home page's start-up work (AppBootstrap) sets up the API client and the watcher.
        Robolectric.buildActivity(HomeActivity.class).setup();
        idle(20);

        // Three calls of the app's API client, off the main thread as the app makes them.
        String path = "/v1/wallpaper/categories";
        OkHttpClient client = HttpFacade.defaultClient.getClient();
        Thread calls = new Thread(() -> {
            for (int i = 0; i < 3; i++) {
                try {
                    client.newCall(new Request.Builder().url(System.getProperty("api.base.url") + path).build()).execute().close();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
        calls.start();
        calls.join();
        idle(5);

        // The capture notification is up; a tap on it opens the list, one row per call.
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(233000);
        assertNotNull(notification);
        shadowOf(app).clearNextStartedActivities();
        notification.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(DebugQueryActivity.class.getName(), opened.getComponent().getClassName());
        DebugQueryActivity list = Robolectric.buildActivity(DebugQueryActivity.class, opened).setup().get();
        int calledRows = 0;
        for (int i = 0; i < 50 && calledRows == 0; i++) {
            idle(1);
            RecyclerView rows = list.findViewById(R.id.recyclerView);
            for (int r = 0; rows != null && r < rows.getChildCount(); r++) {
                TextView row = (TextView) rows.getChildAt(r);
                if (row.getText().toString().endsWith("200 GET " + path)) {
                    calledRows++;
                    assertNotEquals("a successful row is drawn white on the white page", Color.WHITE, row.getCurrentTextColor());
                }
            }
            Thread.sleep(20);
        }
        assertEquals(3, calledRows);
    }

    private static void idle(int times) {
        for (int i = 0; i < times; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
