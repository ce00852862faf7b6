package io.belvinor.android.box.ui.zenteNix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.TextView;
import app.explore3.AppPrefs;
import app.language.ui.ReasonCheckHelper;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.R;
import io.belvinor.android.box.service.NotificationMusicListenerService;
import io.belvinor.android.box.ui.SettingPageTaps;
import io.belvinor.android.box.widget.domain.WidgetService;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * The island settings tab's type row (ReasonCheckHelper, as ZenteNixSettings' row starts it) opens
 * the island type page; switching off the headset auto-expand stores the setting. A music app's
 * playing track reaches the island through the notification listener: the island shows its title
 * and artist.
 */
@RunWith(RobolectricTestRunner.class)
public class IslandSettingTest {

    @Test
    public void headsetAutoExpandSwitchIsStored() throws Exception {
        HostSigning.install();
        idle();
        Application app = RuntimeEnvironment.getApplication();
        ReasonCheckHelper.INSTANCE.navigateToActivityByAction(app, ReasonCheckHelper.REQUEST_EDIT_PRESET_ACTIVITY);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ZenteNixTypeSwitchSettingActivity.class.getName(), started.getComponent().getClassName());
        ZenteNixTypeSwitchSettingActivity page = Robolectric.buildActivity(ZenteNixTypeSwitchSettingActivity.class, started).setup().get();
        idle();
        assertTrue((Boolean) AppPrefs.getPref(true, "key_dynamic_island_headset_is_open"));
        assertTrue(SettingPageTaps.tapSwitchOf(page, page.getString(R.string.global_style_auto_expand)));
        idle();
        assertFalse((Boolean) AppPrefs.getPref(true, "key_dynamic_island_headset_is_open"));
    }

    @Test
    public void playingTrackShowsOnTheIsland() throws Exception {
        HostSigning.install();
        idle();
        Application app = RuntimeEnvironment.getApplication();
        // The island switched on, with the overlay permission it asks for.
        AppPrefs.putPref("key_bluetooth_headset_dynamic_island_is_open", true);
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildService(WidgetService.class, new Intent(app, WidgetService.class)).create().startCommand(0, 1);
        idle();

        playTrack(app, "Blue Lines", "The Hollows");

        View island = null;
        for (int i = 0; i < 50 && island == null; i++) {
            idle();
            island = shownView(R.id.artistText);
        }
        assertNotNull("no island was shown", island);
        // Folded, the island's line shows the title; its controls hold title and artist.
        assertEquals("Blue Lines", ((TextView) island.findViewById(R.id.artistText)).getText().toString());
        assertEquals("Blue Lines", ((TextView) island.findViewById(R.id.titleText)).getText().toString());
        assertEquals("The Hollows", ((TextView) island.findViewById(R.id.subtitleText)).getText().toString());
    }

    /**
     * A music app plays a track, as the system hands it to the app's notification listener (given
     * notification access): the app's media notification is posted and its media session reports
     * that it buffers, the track, then that it plays. Returns the player's session controller.
     */
    public static MediaController playTrack(Context app, String title, String artist) throws Exception {
        ComponentName listener = new ComponentName(app, NotificationMusicListenerService.class);
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", listener.flattenToString());
        MediaSession session = new MediaSession(app, "player");
        MediaController controller = new MediaController(app, session.getSessionToken());
        ShadowMediaController player = Shadow.extract(controller);
        player.setPackageName("com.netease.cloudmusic");
        PlaybackState playing = new PlaybackState.Builder()
                .setState(PlaybackState.STATE_PLAYING, 1000L, 1f)
                .setActions(PlaybackState.ACTION_PLAY_PAUSE).build();
        MediaMetadata track = new MediaMetadata.Builder()
                .putString(MediaMetadata.METADATA_KEY_TITLE, title)
                .putString(MediaMetadata.METADATA_KEY_ARTIST, artist)
                .putLong(MediaMetadata.METADATA_KEY_DURATION, 200_000L).build();
        player.setPlaybackState(playing);
        player.setMetadata(track);
        shadowOf((MediaSessionManager) app.getSystemService(Context.MEDIA_SESSION_SERVICE)).addController(controller);

        NotificationMusicListenerService service =
                Robolectric.buildService(NotificationMusicListenerService.class).create().get();
        service.onListenerConnected();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        notifications.createNotificationChannel(new NotificationChannel("music", "music", NotificationManager.IMPORTANCE_LOW));
        Notification notification = new Notification.Builder(app, "music")
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(title).setContentText(artist).setOngoing(true)
                .setStyle(new Notification.MediaStyle().setMediaSession(session.getSessionToken())).build();
        service.onNotificationPosted(new StatusBarNotification("com.netease.cloudmusic", "com.netease.cloudmusic", 1,
                null, 10_123, 0, 0, notification, Process.myUserHandle(), System.currentTimeMillis()));

        player.executeOnPlaybackStateChanged(new PlaybackState.Builder().setState(PlaybackState.STATE_BUFFERING, 0L, 1f).build());
        player.executeOnMetadataChanged(track);
        for (int i = 0; i < 50 && !artist.equals(AppPrefs.getPref("", "key_notification_music_singer")); i++) {
            idle();
            Thread.sleep(20);
        }
        assertEquals(artist, AppPrefs.getPref("", "key_notification_music_singer"));
        player.executeOnPlaybackStateChanged(playing);
        idle();
        return controller;
    }

    /** The shown window over other apps that holds a view of this id, or null. */
    public static View shownView(int id) throws InterruptedException {
        Thread.sleep(20);
        ShadowWindowManagerImpl windows = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE));
        for (View view : windows.getViews()) {
            if (view.findViewById(id) != null) return view;
        }
        return null;
    }

    private static void idle() {
        for (int i = 0; i < 10; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
