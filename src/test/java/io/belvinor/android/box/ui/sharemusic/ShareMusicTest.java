package io.belvinor.android.box.ui.sharemusic;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import app.explore3.AppPrefs;
import auth.HttpFacade;
import backend.LocalBackend;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.service.NotificationMusicListenerService;
import io.belvinor.android.box.ui.SettingPageTaps;
import io.belvinor.android.box.ui.bluetooth.BluetoothHeadsetTest;
import io.belvinor.android.box.ui.zenteNix.IslandSettingTest;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Share-music with a friend, against the backend replacement: the share-music page (as the
 * widget's tap opens it) lists the song a friend shared, and the song the user's music app plays
 * (one of the players the user lets share) is shared: the friend's list now holds it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareMusicTest {

    @Test
    public void friendsSongIsListedAndThePlayingSongIsShared() throws Exception {
        String backend = LocalBackend.start();
        HostSigning.install();
        idle();
        Application app = RuntimeEnvironment.getApplication();
        // A friend (another phone, its own requests) who shared a song.
        String friend = signUp(backend, "13900139001");
        call(System.getProperty("sharemusic.publish.url"), friend, "{\"song\":\"Paper Boats\",\"artist\":\"Lantern\",\"cover\":\"\",\"shareRef\":\"com.netease.cloudmusic\"}");
        BluetoothHeadsetTest.signIn("music@example.com");
        String me = HttpFacade.getCredentials().getToken();
        String myId = call(backend + "/v1/users/me", me, null).get("id").getAsString();
        String friendId = call(backend + "/v1/users/me", friend, null).get("id").getAsString();
        call(backend + "/v1/friends/apply", friend, "{\"userId\":\"" + myId + "\"}");
        call(backend + "/v1/friends/approve", me, "{\"userId\":\"" + friendId + "\"}");

        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationMusicListenerService.class).flattenToString());
        ShareMusicFlowActivity page = Robolectric.buildActivity(ShareMusicFlowActivity.class,
                new Intent(app, ShareMusicFlowActivity.class)).setup().get();
        List<String> texts = SettingPageTaps.texts(page);
        for (int i = 0; i < 50 && !texts.contains("Paper Boats"); i++) {
            idle();
            texts = SettingPageTaps.texts(page);
        }
        assertTrue("page: " + texts, texts.contains("Paper Boats"));
        assertTrue("page: " + texts, texts.contains("Lantern"));

        // The player the user lets share (the setting page's app sheet stores it) plays a song.
        AppPrefs.putPref("key_share_music_selected_app", "[{\"appPackage\":\"com.netease.cloudmusic\",\"name\":\"Cloud Music\"}]");
        IslandSettingTest.playTrack(app, "Night Drive", "Low Tide");
        String friendsList = "";
        for (int i = 0; i < 100 && !friendsList.contains("Night Drive"); i++) {
            idle();
            friendsList = call(backend + "/v1/widgets/share-music/list", friend, null).toString();
        }
        assertTrue("the friend's list: " + friendsList, friendsList.contains("Night Drive"));
    }

    /** Signs a phone up with the backend, as another user's app does; returns its token. */
    static String signUp(String backend, String phone) throws Exception {
        call(backend + "/v1/auth/sms/sendVerifyCode", null, "{\"phoneNumber\":\"" + phone + "\",\"areaCode\":\"86\"}");
        HttpURLConnection connection = open(backend + "/v1/auth/sms/loginOrSignup", null,
                "{\"phoneNumber\":\"" + phone + "\",\"verifyCode\":\"" + LocalBackend.smsCode(phone) + "\",\"areaCode\":\"86\"}");
        connection.getInputStream().close();
        return connection.getHeaderField("x-jike-access-token");
    }

    static JsonObject call(String url, String token, String body) throws Exception {
        try (InputStream in = open(url, token, body).getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static HttpURLConnection open(String url, String token, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (token != null) connection.setRequestProperty("x-jike-access-token", token);
        if (body != null) {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        return connection;
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(50);
    }
}
