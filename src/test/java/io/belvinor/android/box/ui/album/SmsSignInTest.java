package io.belvinor.android.box.ui.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.album.AlbumMainFragment;
import app.album.LoginFragment;
import app.explore3.AppPrefs;
import app.rallanex.AppSettings;
import app.user.UserSession;
import app.userprofile.EditProfileFragment;
import app.viewbinding.EditProfileTopBinding;
import app.viewbinding.FormEditBinding;
import app.viewbinding.MainTabsBinding;
import auth.HttpFacade;
import backend.LocalBackend;
import com.google.gson.JsonParser;
import io.belvinor.android.box.HostSigning;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Signing in on the shared album's phone page (opened as the album widget's tap opens it) with the
 * SMS code the backend sent: a wrong code is refused with the backend's message, the right one
 * signs in, the profile page shows the user's name as the backend has it, and signing out there
 * clears the user, after which the same phone signs in again with a new code.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SmsSignInTest {
    private static final String PHONE = "13800138000";

    @Test
    public void theSmsCodeSignsInAndSigningOutClearsTheUser() throws Exception {
        String backend = LocalBackend.start();
        HostSigning.install();
        AppSettings.INSTANCE.getPrivacyAgreed().set(true);
        AlbumActivity album = openAlbum();
        LoginFragment page = (LoginFragment) shown(album, LoginFragment.class);
        FormEditBinding form = page.getBinding();

        form.firstInput.setText(PHONE);
        tap(form.labelOne);
        String code = null;
        for (int i = 0; i < 50 && code == null; i++) {
            idle();
            code = LocalBackend.smsCode(PHONE);
        }
        assertNotNull("no code sent", code);

        // A wrong code: the backend refuses it and the page shows its message.
        form.secondInput.setText(code.equals("123456") ? "654321" : "123456");
        tap(form.labelTwo);
        for (int i = 0; i < 50 && ShadowToast.getTextOfLatestToast() == null; i++) idle();
        assertEquals("the verification code is wrong", ShadowToast.getTextOfLatestToast());
        assertFalse(album.isFinishing());
        assertNull(UserSession.instance.getCurrentUser());

        // The right code: signed in, the album opens in place of the sign-in page.
        idle();
        form.secondInput.setText(code);
        tap(form.labelTwo);
        for (int i = 0; i < 50 && !album.isFinishing(); i++) idle();
        assertTrue("still on the sign-in page", album.isFinishing());
        assertTrue(UserSession.Companion.isPhoneLoggedIn());
        Activity main = next(album);
        shown(main, AlbumMainFragment.class);

        // The album's header opens the profile page, which shows the name the backend holds.
        MainTabsBinding tabs = ((AlbumMainFragment) shown(main, AlbumMainFragment.class)).getBinding();
        tap(tabs.bannerWinAnimatorImage);
        Activity profile = next(main);
        EditProfileTopBinding header = ((EditProfileFragment) shown(profile, EditProfileFragment.class)).getBinding();
        String nickname = me(backend, HttpFacade.getCredentials().getToken());
        assertFalse(nickname.isEmpty());
        assertEquals(nickname, header.subtitleText.getText().toString());

        // Signing out clears the user: the album asks to sign in again, and a new code signs in again.
        tap(header.titleText);
        idle();
        assertNull(UserSession.instance.getCurrentUser());
        assertEquals("", AppPrefs.getPref("", "key_user_data"));
        signIn(PHONE);
        assertEquals(nickname, me(backend, HttpFacade.getCredentials().getToken()));
    }

    /**
     * Signs in on the album's phone page with the code the backend sent, as a user does; returns
     * what the album opened after signing in (not started).
     */
    public static Intent signIn(String phone) {
        AlbumActivity album = openAlbum();
        FormEditBinding form = ((LoginFragment) shown(album, LoginFragment.class)).getBinding();
        form.firstInput.setText(phone);
        tap(form.labelOne);
        String code = null;
        for (int i = 0; i < 50 && code == null; i++) {
            idle();
            code = LocalBackend.smsCode(phone);
        }
        assertNotNull("no code sent", code);
        form.secondInput.setText(code);
        tap(form.labelTwo);
        for (int i = 0; i < 50 && !album.isFinishing(); i++) idle();
        assertTrue("still on the sign-in page", album.isFinishing());
        Intent opened = shadowOf(album).getNextStartedActivity();
        assertNotNull("nothing opened", opened);
        return opened;
    }

    /** The signed-in user's name, asked of the backend with the app's own token. */
    static String me(String backend, String token) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend + "/v1/users/me").openConnection();
        connection.setRequestProperty("x-jike-access-token", token);
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().get("nickname").getAsString();
        }
    }

    /** The album as the shared album widget's tap opens it. */
    static AlbumActivity openAlbum() {
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), AlbumActivity.class)
                .putExtra("widget_id", 12).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, tap).setup().get();
        idle();
        return album;
    }

    /** Starts the page the activity opened last. */
    public static Activity next(Activity from) {
        Intent intent = null;
        for (int i = 0; i < 30 && intent == null; i++) {
            intent = shadowOf(from).getNextStartedActivity();
            if (intent == null) idle();
        }
        assertNotNull("nothing opened", intent);
        Activity page = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
        idle();
        return page;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The page's resumed fragment of the given class. */
    public static Fragment shown(Activity activity, Class<? extends Fragment> type) {
        for (int i = 0; i < 20; i++) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.isResumed()) return f;
            }
            idle();
        }
        throw new AssertionError(type.getSimpleName() + " not shown: "
                + ((FragmentActivity) activity).getSupportFragmentManager().getFragments());
    }

    /** A user's tap: some time after the last one (the app's click listeners skip taps within 500 ms). */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(view.performClick());
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        try {
            Thread.sleep(50); // the requests run on background threads
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
