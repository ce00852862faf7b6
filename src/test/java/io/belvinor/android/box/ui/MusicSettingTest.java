package io.belvinor.android.box.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.ComponentName;
import android.media.AudioManager;
import android.provider.Settings;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import app.db.migration.WidgetRepository;
import app.explore3.ActivityLauncher;
import app.music.ui.FilmMusicFragment2;
import app.widget.data.CountWidgetData;
import app.widget.data.FilmMusicWidgetData;
import io.belvinor.android.box.service.NotificationMusicListenerService;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.base.FragHubActivity;
import io.belvinor.android.box.R;
import io.belvinor.android.box.data.ExploreItemData;
import io.belvinor.android.box.ui.zenteNix.IslandSettingTest;
import io.belvinor.android.box.widget.WidgetUpdateReceiverTest;
import io.belvinor.android.box.widget.common.Common4x2WidgetProvider;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * Job 16, music widgets: the film-music explore item opens the widget edit page, where a user who is
 * not VIP adds the widget; placed, it shows the track a music app plays (read by the notification
 * listener) and its play button sends the media key.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetUpdateReceiverTest.PartialUpdateShadow.class)
public class MusicSettingTest {
    private Application app;

    @Before
    public void start() throws Exception {
        HostSigning.install();
        app = RuntimeEnvironment.getApplication();
        idle();
    }

    @Test
    public void filmMusicAddedFromItsItemShowsThePlayingTrackAndPlayPauseSendsTheMediaKey() throws Exception {
        AddWidgetFlow.start();
        // The notification access the user grants in the system settings (the page asks for it).
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationMusicListenerService.class).flattenToString());
        // The explore item opens the widget edit page; a user who is not VIP adds through a rewarded ad
        // and places the widget from the add dialog.
        Activity page = open(AddWidgetFlow.item("film-music", "medium"), NormalWidgetSettingActivity.class);
        int appWidgetId = AddWidgetFlow.add(page, Common4x2WidgetProvider.class);
        CountWidgetData placed = WidgetRepository.getInstance().getDatabase().desktopWidgetDao().getWidgetByAppWidgetId(appWidgetId);
        assertEquals("film-music", placed.getType());
        FilmMusicWidgetData row = WidgetRepository.getInstance().getDatabase().filmMusicWidgetDao().findById(placed.getPosition());
        assertEquals("film-music", row.getType());
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

        IslandSettingTest.playTrack(app, "Night Drive", "Low Tide");
        View widget = null;
        for (int i = 0; i < 200; i++) {
            idle();
            widget = widgets.getViewFor(appWidgetId);
            if ("Night Drive".equals(((TextView) widget.findViewById(R.id.musicTitle)).getText().toString())) break;
            Thread.sleep(100);
        }
        assertEquals("Night Drive", ((TextView) widget.findViewById(R.id.musicTitle)).getText().toString());
        assertEquals("Low Tide", ((TextView) widget.findViewById(R.id.tv_zz)).getText().toString());

        assertTrue(widget.findViewById(R.id.ivPlay).performClick());
        idle();
        boolean sent = false;
        for (KeyEvent key : shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).getDispatchedMediaKeyEvents()) {
            sent |= key.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE;
        }
        assertTrue("no play/pause key was sent", sent);
    }

    @Test
    public void aFilmMusicPreviewWithoutAPatternNameStillRenders() throws Exception {
        Intent intent = new Intent(app, FragHubActivity.class).putExtra("fragment_hub", FilmMusicFragment2.class);
        FragHubActivity page = Robolectric.buildActivity(FragHubActivity.class, intent).setup().get();
        idle();
        FilmMusicFragment2 music = (FilmMusicFragment2) page.getCurrentFragment();
        FrameLayout cover = new FrameLayout(page);
        music.playTrack(app, "small", cover, null);
        for (int i = 0; i < 50 && cover.getChildCount() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, cover.getChildCount());
    }

    private <T extends Activity> T open(ExploreItemData<?> item, Class<T> expected) {
        ActivityLauncher.openExploreItem(app, item);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T page = Robolectric.buildActivity(expected, intent).setup().get();
        idle();
        return page;
    }

    private static void idle() {
        for (int i = 0; i < 20; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
