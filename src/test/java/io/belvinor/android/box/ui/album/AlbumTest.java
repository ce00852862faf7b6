package io.belvinor.android.box.ui.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.album.AlbumMainFragment;
import app.album.AlbumPhotoItemFragment;
import app.album.SharedAlbumFragment;
import auth.HttpFacade;
import app.rallanex.AppSettings;
import app.user.UserSession;
import backend.LocalBackend;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.data.SharedAlbumItemData;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 13, the shared album: signed in by SMS on the page the album widget's tap opens, the album
 * shows the photo a friend published, with the friend's name on it, and pages on to its last photo.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumTest {
    private static final String FRIEND = "13800000002";

    @Test
    public void signedInItShowsWhatAFriendPublished() throws Exception {
        String base = LocalBackend.start();
        HostSigning.install();
        AppSettings.INSTANCE.getPrivacyAgreed().set(true);
        Intent opened = SmsSignInTest.signIn("13800000001");
        String me = HttpFacade.getCredentials().getToken();
        String myId = UserSession.instance.getCurrentUser().getId();

        // The friend's phone: signs up, names itself, publishes a photo and asks to be friends; accepted.
        String friend = signUp(base, FRIEND, "Ada");
        String friendId = call(base, "/v1/users/me", friend, "{}").get("id").getAsString();
        call(base, "/v1/sharedAlbums/publish", friend, "{\"id\":\"p1\",\"picUrl\":\"" + base + "/files/p1.png\",\"width\":10,\"height\":10}");
        call(base, "/v1/friends/apply", friend, "{\"userId\":\"" + myId + "\"}");
        call(base, "/v1/friends/approve", me, "{\"userId\":\"" + friendId + "\"}");

        // The album the sign-in opened: its pager shows the friend's photo, with the friend's name on it.
        FragmentActivity album = (FragmentActivity) Robolectric.buildActivity(activityClass(opened), opened).setup().get();
        // The album's second tab, the shared photos.
        ((AlbumMainFragment) SmsSignInTest.shown(album, AlbumMainFragment.class)).getBinding().pager.setCurrentItem(1, false);
        AlbumPhotoItemFragment shown = null;
        for (int i = 0; i < 100 && shown == null; i++) {
            SmsSignInTest.idle();
            shown = find(album.getSupportFragmentManager().getFragments(), AlbumPhotoItemFragment.class);
        }
        assertNotNull("the shared album shows no photo " + tree(album.getSupportFragmentManager().getFragments()), shown);
        assertEquals("p1", shown.getSharedItem().getPhoto().getId());
        assertTrue(shown.getBinding().primaryLabel.getText().toString().contains("Ada"));
        // The photo fills the page; the friend's avatar sits in the small card.
        assertTrue(shown.getBinding().leftIcon.getWidth() > 0);
        assertEquals(shown.getBinding().getRoot().getWidth(), shown.getBinding().rightIcon.getWidth());
        assertTrue(shown.getBinding().rightIcon.getWidth() > 4 * shown.getBinding().leftIcon.getWidth());
    }

    /** Scrolled photo by photo, the shared album shows a friend's twelve photos (two pages) once each, then its end. */
    @Test
    public void theSharedAlbumEndsAfterItsLastPhoto() throws Exception {
        String base = LocalBackend.start();
        HostSigning.install();
        AppSettings.INSTANCE.getPrivacyAgreed().set(true);
        Intent opened = SmsSignInTest.signIn("13800000003");
        String me = HttpFacade.getCredentials().getToken();
        String myId = UserSession.instance.getCurrentUser().getId();
        String friend = signUp(base, "13800000004", "Bea");
        String friendId = call(base, "/v1/users/me", friend, "{}").get("id").getAsString();
        for (int i = 1; i <= 12; i++) {
            call(base, "/v1/sharedAlbums/publish", friend, "{\"id\":\"q" + i + "\",\"picUrl\":\"" + base + "/files/q" + i + ".png\",\"width\":10,\"height\":10}");
        }
        call(base, "/v1/friends/apply", friend, "{\"userId\":\"" + myId + "\"}");
        call(base, "/v1/friends/approve", me, "{\"userId\":\"" + friendId + "\"}");

        FragmentActivity album = (FragmentActivity) Robolectric.buildActivity(activityClass(opened), opened).setup().get();
        ((AlbumMainFragment) SmsSignInTest.shown(album, AlbumMainFragment.class)).getBinding().pager.setCurrentItem(1, false);
        SharedAlbumFragment shared = null;
        for (int i = 0; i < 100 && (shared == null || shared.getAdapter() == null || shared.getAdapter().getPages().isEmpty()); i++) {
            SmsSignInTest.idle();
            shared = find(album.getSupportFragmentManager().getFragments(), SharedAlbumFragment.class);
        }
        assertNotNull("no shared album", shared);
        List<Object> pages = shared.getAdapter().getPages();
        for (int i = 0; i < pages.size() && i < 30; i++) {
            shared.getBinding().viewPager.setCurrentItem(i, false);
            SmsSignInTest.idle();
            for (int w = 0; w < 100 && shared.isLoadingMore(); w++) SmsSignInTest.idle();
        }
        Set<String> ids = new HashSet<>();
        for (Object page : pages) ids.add(((SharedAlbumItemData) ((Fragment) page).getArguments().get("album_photo_item")).getPhoto().getId());
        assertEquals(12, pages.size());
        assertEquals(12, ids.size());
        assertEquals(View.VISIBLE, shared.getBinding().tvLastPhotoTips.getVisibility());
        assertEquals("You have seen every photo", shared.getBinding().tvLastPhotoTips.getText().toString());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /** Signs a phone up on the backend (as that phone's app does) and names the user; gives its access token. */
    private static String signUp(String base, String phone, String nickname) throws Exception {
        call(base, "/v1/auth/sms/sendVerifyCode", null, "{\"phoneNumber\":\"" + phone + "\",\"areaCode\":\"86\"}");
        HttpURLConnection c = post(base, "/v1/auth/sms/loginOrSignup", null,
                "{\"phoneNumber\":\"" + phone + "\",\"areaCode\":\"86\",\"verifyCode\":\"" + LocalBackend.smsCode(phone) + "\"}");
        assertEquals(200, c.getResponseCode());
        String token = c.getHeaderField("x-jike-access-token");
        call(base, "/v1/users/updateProfile", token, "{\"nickname\":\"" + nickname + "\"}");
        return token;
    }

    private static JsonObject call(String base, String path, String token, String body) throws Exception {
        HttpURLConnection c = post(base, path, token, body);
        assertEquals(path, 200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static HttpURLConnection post(String base, String path, String token, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) c.setRequestProperty("x-jike-access-token", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return c;
    }

    /** The page's fragments, their states and the shared album's page count, for a failure's message. */
    private static String tree(List<Fragment> fragments) {
        StringBuilder b = new StringBuilder("[");
        for (Fragment f : fragments) b.append(f instanceof app.album.SharedAlbumFragment && ((app.album.SharedAlbumFragment) f).getAdapter() != null ? "pages=" + ((app.album.SharedAlbumFragment) f).getAdapter().getPages().size() + " " : "").append(f.getClass().getSimpleName()).append(' ').append(f.getLifecycle().getCurrentState()).append(f.getView() != null ? " v" : "").append(f.isAdded() ? tree(f.getChildFragmentManager().getFragments()) : "").append(", ");
        return b.append(']').toString();
    }

    /** The fragment of the type with its view made, in the page or a page inside it. */
    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
            T child = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (child != null) return child;
        }
        return null;
    }
}
