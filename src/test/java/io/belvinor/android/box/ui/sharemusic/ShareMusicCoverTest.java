package io.belvinor.android.box.ui.sharemusic;

import static io.belvinor.android.box.ui.sharemusic.ShareMusicTest.call;
import static io.belvinor.android.box.ui.sharemusic.ShareMusicTest.signUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.media.MediaMetadata;
import android.media.session.PlaybackState;
import app.explore3.ActivityLauncher;
import auth.HttpFacade;
import backend.LocalBackend;
import com.google.gson.JsonObject;
import io.belvinor.android.box.ComposeTaps;
import io.belvinor.android.box.InstalledApps;
import io.belvinor.android.box.ui.AddWidgetFlow;
import io.belvinor.android.box.ui.GoogleSignIn;
import io.belvinor.android.box.ui.zenteNix.IslandSettingTest;
import java.awt.image.BufferedImage;
import java.net.URL;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaController;

/**
 * The user picks the music app on the share-music page's app sheet; the song it plays next, with
 * its cover art, is shared: the friend's share-music widget gets the cover's address, which serves
 * the picture.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareMusicCoverTest {

    @Test
    public void theSharedSongsCoverReachesTheFriend() throws Exception {
        AddWidgetFlow.start();
        String backend = LocalBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        String friend = signUp(backend, "13900139004");
        AddWidgetFlow.agreeOnFirstStart();
        GoogleSignIn.signIn("cover@example.com");
        String me = HttpFacade.getCredentials().getToken();
        call(backend + "/v1/friends/apply", friend, "{\"userId\":\"" + call(backend + "/v1/users/me", me, null).get("id").getAsString() + "\"}");
        call(backend + "/v1/friends/approve", me, "{\"userId\":\"" + call(backend + "/v1/users/me", friend, null).get("id").getAsString() + "\"}");
        InstalledApps.install(app, "com.netease.cloudmusic", "Cloud Music");
        ActivityLauncher.openExploreItem(app, AddWidgetFlow.item("share-music", "medium"));
        ShareMusicSettingActivity page = Robolectric.buildActivity(ShareMusicSettingActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        AddWidgetFlow.idle(10);
        assertTrue(ComposeTaps.tap(page, "Add widget"));
        AddWidgetFlow.waitFor(() -> {
            ComposeTaps.layOut(page.getWindow().getDecorView());
            return ComposeTaps.texts(page).contains("Cloud Music");
        });
        assertTrue(ComposeTaps.tap(page, "Cloud Music"));
        assertTrue(ComposeTaps.tap(page, "Select all"));
        AddWidgetFlow.idle(10);
        assertTrue(ComposeTaps.tap(page, "Add widget"));

        // The player goes on to a song whose metadata carries its cover art.
        ShadowMediaController player = Shadow.extract(IslandSettingTest.playTrack(app, "Night Drive", "Low Tide"));
        Bitmap art = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        art.eraseColor(0xffcc3333);
        MediaMetadata track = new MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "Glass Harbour")
                .putString(MediaMetadata.METADATA_KEY_ARTIST, "Low Tide").putLong(MediaMetadata.METADATA_KEY_DURATION, 200_000L)
                .putBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART, art).build();
        player.setMetadata(track);
        player.executeOnPlaybackStateChanged(new PlaybackState.Builder().setState(PlaybackState.STATE_BUFFERING, 0L, 1f).build());
        player.executeOnMetadataChanged(track);
        player.executeOnPlaybackStateChanged(new PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 1000L, 1f).build());
        JsonObject[] song = new JsonObject[1];
        AddWidgetFlow.waitFor(() -> {
            try {
                song[0] = call(backend + "/v1/widgets/share-music/get", friend, null).getAsJsonObject("entry");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return "Glass Harbour".equals(song[0].get("song").getAsString());
        });
        String cover = song[0].getAsJsonObject("cover").get("picUrl").getAsString();
        assertTrue(cover, cover.startsWith(backend + "/files/"));
        BufferedImage picture = ImageIO.read(new URL(cover));
        assertEquals(64, picture.getWidth());
    }
}
