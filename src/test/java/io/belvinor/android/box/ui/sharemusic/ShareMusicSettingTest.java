package io.belvinor.android.box.ui.sharemusic;

import static io.belvinor.android.box.ui.sharemusic.ShareMusicTest.call;
import static io.belvinor.android.box.ui.sharemusic.ShareMusicTest.signUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ImageView;
import app.db.migration.WidgetRepository;
import app.explore3.ActivityLauncher;
import app.widget.bitmap.MusicWidgetRenderer;
import app.widget.dao.ShareMusicWidgetDaoImpl;
import app.widget.data.ShareMusicWidgetDbData;
import app.widget9.WidgetManager;
import auth.HttpFacade;
import backend.LocalBackend;
import io.belvinor.android.box.ComposeTaps;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.InstalledApps;
import io.belvinor.android.box.R;
import io.belvinor.android.box.data.ExploreItemData;
import io.belvinor.android.box.service.NotificationMusicListenerService;
import io.belvinor.android.box.ui.bluetooth.BluetoothHeadsetTest;
import io.belvinor.android.box.widget.common.Common4x2WidgetProvider;
import java.time.Duration;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The share-music setting page, opened from its explore item: "Add widget" first asks for the
 * music apps to share from (the page's app sheet), then a user who is not VIP adds the widget
 * through a rewarded ad; the row holds the song a friend shared, and the placed widget draws it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareMusicSettingTest {

    @Test
    public void widgetIsAddedAfterPickingTheAppsToShareFrom() throws Exception {
        String backend = LocalBackend.start();
        HostSigning.install();
        idle();
        Application app = RuntimeEnvironment.getApplication();
        String friend = signUp(backend, "13900139003");
        // A friend shares a song with its cover (a picture the server holds).
        call(System.getProperty("sharemusic.publish.url"), friend, "{\"song\":\"Paper Boats\",\"artist\":\"Lantern\",\"cover\":\""
                + backend + "/files/avatar-default.png\",\"shareRef\":\"com.netease.cloudmusic\"}");
        BluetoothHeadsetTest.signIn("widget@example.com");
        String me = HttpFacade.getCredentials().getToken();
        String myId = call(backend + "/v1/users/me", me, null).get("id").getAsString();
        String friendId = call(backend + "/v1/users/me", friend, null).get("id").getAsString();
        call(backend + "/v1/friends/apply", friend, "{\"userId\":\"" + myId + "\"}");
        call(backend + "/v1/friends/approve", me, "{\"userId\":\"" + friendId + "\"}");
        // The user's music app, and the notification access the user grants in the system settings.
        InstalledApps.install(app, "com.netease.cloudmusic", "Cloud Music");
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationMusicListenerService.class).flattenToString());
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));

        ActivityLauncher.openExploreItem(app, new ExploreItemData<>("widget", "share-music", "share-music", "medium", null));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ShareMusicSettingActivity.class.getName(), intent.getComponent().getClassName());
        ShareMusicSettingActivity page = Robolectric.buildActivity(ShareMusicSettingActivity.class, intent).setup().get();
        idle();
        // No app picked yet: the add opens the app sheet; the user ticks the music app and confirms.
        assertTrue(ComposeTaps.texts(page).toString(), ComposeTaps.tap(page, "Add widget"));
        for (int i = 0; i < 50 && !ComposeTaps.texts(page).contains("Cloud Music"); i++) {
            idle();
            Thread.sleep(100);
            ComposeTaps.layOut(page.getWindow().getDecorView());
        }
        assertTrue(ComposeTaps.texts(page).toString(), ComposeTaps.tap(page, "Cloud Music"));
        assertTrue(ComposeTaps.tap(page, "Select all"));
        idle();
        assertTrue(ComposeTaps.tap(page, "Add widget"));
        ShareMusicWidgetDaoImpl dao = (ShareMusicWidgetDaoImpl) WidgetRepository.getInstance().getDatabase().shareMusicWidgetDao();
        List<ShareMusicWidgetDbData> rows = dao.getAll();
        for (int i = 0; i < 100 && rows.isEmpty(); i++) { // the rewarded ad plays first
            idle();
            Thread.sleep(100);
            rows = dao.getAll();
        }
        assertEquals(1, rows.size());
        ShareMusicWidgetDbData row = rows.get(0);
        assertEquals("Paper Boats", row.getSong());

        // Placed on the home screen, the widget draws the stored song.
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int appWidgetId = widgets.createWidget(Common4x2WidgetProvider.class, R.layout.widget_layout_share_music);
        WidgetRepository.getInstance().recordWidget("share-music", "medium", appWidgetId, row.getId(), true);
        WidgetManager.sendUpdateBroadcast(app);
        Bitmap expected = (Bitmap) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> new MusicWidgetRenderer().buildEntryView(app, row, cont));
        boolean same = false;
        for (int i = 0; i < 50 && !same; i++) {
            idle();
            ImageView content = widgets.getViewFor(appWidgetId).findViewById(R.id.content);
            same = content != null && content.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) content.getDrawable()).getBitmap().sameAs(expected);
            if (!same) Thread.sleep(100);
        }
        assertTrue("the placed widget does not draw the stored song", same);
    }

    private static void idle() {
        for (int i = 0; i < 10; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}

