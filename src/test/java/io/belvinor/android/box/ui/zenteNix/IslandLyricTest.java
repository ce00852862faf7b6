package io.belvinor.android.box.ui.zenteNix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import app.db.migration.WidgetRepository;
import app.callback2.CallbackDispatcher;
import app.explore3.AppPrefs;
import app.island.LyricFetcher;
import app.language.ui.ReasonCheckHelper;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.R;
import io.belvinor.android.box.service.NotificationMusicListenerService;
import io.belvinor.android.box.ui.SettingPageTaps;
import io.belvinor.android.box.widget.common.Common4x2WidgetProvider;
import io.belvinor.android.box.widget.domain.WidgetService;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.shadows.ShadowSettings;

/**
 * The playing track's lyric: with lyrics on (a music widget placed, the island's lyric box ticked),
 * the lyric is searched and fetched (settings lyric.search.url and lyric.get.url, the backend
 * replacement here) and the island, shown again as the track plays on, shows its current line.
 */
@RunWith(RobolectricTestRunner.class)
public class IslandLyricTest {

    @Test
    public void trackLyricIsFetchedAndShownOnTheIsland() throws Exception {
        backend.LocalBackend.start();
        HostSigning.install();
        idle();
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.putPref("key_bluetooth_headset_dynamic_island_is_open", true);
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildService(WidgetService.class, new Intent(app, WidgetService.class)).create().startCommand(0, 1);
        // A music widget is placed (its lyrics are fetched for it too).
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int appWidgetId = widgets.createWidget(Common4x2WidgetProvider.class, R.layout.widget_common_4x2_film_music);
        WidgetRepository.getInstance().recordWidget("film-music", "medium", appWidgetId, 0, true);
        idle();

        // The island type page's lyric box, ticked (the music row shows it once notification access is given).
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationMusicListenerService.class).flattenToString());
        ReasonCheckHelper.INSTANCE.navigateToActivityByAction(app, ReasonCheckHelper.REQUEST_EDIT_PRESET_ACTIVITY);
        ZenteNixTypeSwitchSettingActivity page = Robolectric.buildActivity(ZenteNixTypeSwitchSettingActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        idle();
        assertTrue(SettingPageTaps.tap(page, page.getString(R.string.dynamic_island_setting_lyric)));
        idle();
        assertTrue((Boolean) AppPrefs.getPref(false, "key_dynamic_island_music_lyric_is_open"));

        MediaController player = IslandSettingTest.playTrack(app, "Blue Lines", "The Hollows");
        for (int i = 0; i < 100 && LyricFetcher.getCurrentLyric() == null; i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue(String.valueOf(LyricFetcher.getCurrentLyric()), LyricFetcher.getCurrentLyric().contains("The night is turning over"));

        // Paused and played again just before its second line, the island shows again and follows the lyric.
        ShadowMediaController session = Shadow.extract(player);
        session.executeOnPlaybackStateChanged(new PlaybackState.Builder()
                .setState(PlaybackState.STATE_PAUSED, 19_000L, 0f).setActions(PlaybackState.ACTION_PLAY_PAUSE).build());
        idle();
        session.executeOnPlaybackStateChanged(new PlaybackState.Builder()
                .setState(PlaybackState.STATE_PLAYING, 19_000L, 1f).setActions(PlaybackState.ACTION_PLAY_PAUSE).build());
        String line = "";
        for (int i = 0; i < 200 && !line.equals("The night is turning over"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            View island = IslandSettingTest.shownView(R.id.artistText);
            line = island == null ? "" : ((TextView) island.findViewById(R.id.artistText)).getText().toString();
        }
        assertEquals("The night is turning over", line);
    }

    /** With the lyric box unticked, a lyric line leaves the opened island's title line on the track's title. */
    @Test
    public void lyricLineWithLyricsOffKeepsTheOpenedIslandsTitle() throws Exception {
        HostSigning.install();
        idle();
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.putPref("key_bluetooth_headset_dynamic_island_is_open", true);
        AppPrefs.putPref("key_dynamic_island_music_lyric_is_open", false);
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildService(WidgetService.class, new Intent(app, WidgetService.class)).create().startCommand(0, 1);
        idle();
        IslandSettingTest.playTrack(app, "Blue Lines", "The Hollows");
        // Tapped while shown (it folds away three seconds after the track starts), the island opens.
        View island = IslandSettingTest.shownView(R.id.titleText);
        island.performClick();
        app.sendBroadcast(new Intent("io.belvinor.android.box.ACTION_DYNAMIC_ISLAND_MUSIC_LYRIC_CHANGED")
                .setPackage(app.getPackageName()).putExtra("text", "The night is turning over"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Blue Lines", ((TextView) island.findViewById(R.id.titleText)).getText().toString());
    }

    /** A line's time tag with hundredths: "[00:12.34]" is 12.34 s into the track. */
    @Test
    public void aHundredthsTimeTagGivesItsTimeInMilliseconds() {
        assertEquals(12_340L, CallbackDispatcher.parseLrcLine("[00:12.34]The night is turning over").timestamp);
    }

    private static void idle() {
        for (int i = 0; i < 10; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
