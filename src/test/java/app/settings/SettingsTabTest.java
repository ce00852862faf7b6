package app.settings;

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
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.album.AlbumMainFragment;
import app.home.HomeFragment;
import app.userprofile.EditProfileFragment;
import io.belvinor.android.box.data.ExploreItemData;
import io.belvinor.android.box.ui.vip.PurchaseWidgetActivity;
import io.belvinor.android.box.base.FragHubActivity;
import app.rallanex.AppSettings;
import app.user.UserSession;
import backend.LocalBackend;
import io.belvinor.android.box.ui.album.SmsSignInTest;
import com.google.android.material.tabs.TabLayout;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.R;
import io.belvinor.android.box.main.HomeActivity;
import io.belvinor.android.box.ui.GoogleSignIn;
import java.time.Duration;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The settings tab (the home screen's last tab): its rows open their pages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTabTest {

    /** Before the app's start-up sets up its API client, which then calls the local backend. */
    @BeforeClass
    public static void backend() {
        LocalBackend.start();
    }

    @Before
    public void signedPackage() throws Exception {
        HostSigning.install();
    }

    public static void idle() {
        for (int i = 0; i < 20; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Opens the home screen on its settings tab, as a tap on the tab does. */
    public static SettingsFragment openSettingsTab() {
        AppSettings.INSTANCE.getPrivacyAgreed().set(true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        Fragment homeFragment = home.getSupportFragmentManager().findFragmentById(R.id.container);
        TabLayout tabs = homeFragment.requireView().findViewById(R.id.tab_layout);
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        idle();
        for (Fragment page : homeFragment.getChildFragmentManager().getFragments()) {
            if (page instanceof SettingsFragment) return (SettingsFragment) page;
        }
        throw new AssertionError("no settings tab: " + homeFragment.getChildFragmentManager().getFragments());
    }

    /** Clicks the row and starts the page it opened, after checking its class. */
    public static Activity clickOpens(Activity from, View row, String expected) throws Exception {
        row.performClick();
        idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(expected, next.getComponent().getClassName());
        Activity page = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(expected), next).setup().get();
        idle();
        return page;
    }

    /** The text view under {@code root} that shows {@code text}. */
    private static TextView textIn(View root, String text) {
        TextView found = find(root, text);
        if (found == null) throw new AssertionError("no \"" + text + "\" in " + root);
        return found;
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void rowsOpenTheirPages() throws Exception {
        SettingsFragment tab = openSettingsTab();
        Activity home = tab.requireActivity();
        app.viewbinding.MineSettingsBinding rows = tab.getBinding();
        // Nobody is signed in: the header asks to sign in, and each visible row shows its name.
        assertEquals("Sign in", rows.tvHeaderTitle.getText().toString());
        assertEquals("About", title(rows.layAbout));
        assertEquals("Language", title(rows.layLanguages));
        assertEquals("Feedback", title(rows.layWatchWe));
        assertEquals("Advanced settings", title(rows.layAdvancedSetting));
        assertEquals("My widgets", title(rows.layMySubscribeWidget));
        assertEquals("Share the app", title(rows.layShare));
        assertEquals("Rate the app", title(rows.layGoodReputation));
        clickOpens(home, rows.layAbout, "io.belvinor.android.box.setting.AboutActivity");
        clickOpens(home, rows.layLanguages, "io.belvinor.android.box.i18n.LanguageSettingActivity");
        clickOpens(home, rows.layWatchWe, "io.belvinor.android.box.ui.FeedbackActivity");
        Activity advanced = clickOpens(home, rows.layAdvancedSetting, "io.belvinor.android.box.base.FragHubActivity");
        assertEquals(AdvancedSettingsFragment.class, advanced.getIntent().getSerializableExtra("fragment_hub"));
        // The own widgets and the header need a signed-in user: both open the login page.
        clickOpens(home, rows.layMySubscribeWidget, "io.belvinor.android.box.ui.LoginActivity");
        clickOpens(home, rows.ivAvatar, "io.belvinor.android.box.ui.LoginActivity");
        rows.layShare.performClick();
        idle();
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    /**
     * Signed in with the SMS code on the phone page, the header shows the user's name in place of the
     * sign-in prompt; signed out on the album's profile page (where a phone user signs out), the header
     * asks to sign in again.
     */
    @Test
    public void theHeaderShowsTheSignedInUserUntilSignOut() throws Exception {
        AppSettings.INSTANCE.getPrivacyAgreed().set(true);
        Intent album = SmsSignInTest.signIn("13800138020");
        SettingsFragment tab = openSettingsTab();
        String nickname = UserSession.instance.getCurrentUser().getNickname();
        assertFalse(nickname.isEmpty());
        assertEquals(nickname, tab.getBinding().tvHeaderTitle.getText().toString());

        Activity main = Robolectric.buildActivity(FragHubActivity.class, album).setup().get();
        idle();
        SmsSignInTest.tap(((AlbumMainFragment) SmsSignInTest.shown(main, AlbumMainFragment.class)).getBinding().bannerWinAnimatorImage);
        Activity profile = SmsSignInTest.next(main);
        SmsSignInTest.tap(((EditProfileFragment) SmsSignInTest.shown(profile, EditProfileFragment.class)).getBinding().titleText);
        idle();
        assertNull(UserSession.instance.getCurrentUser());
        assertEquals("Sign in", tab.getBinding().tvHeaderTitle.getText().toString());
    }

    /** Once signed out, the session no longer finds the user, and a newly opened settings tab asks to sign in. */
    @Test
    public void aSignedOutUserStaysSignedOut() throws Exception {
        AppSettings.INSTANCE.getPrivacyAgreed().set(true);
        SmsSignInTest.signIn("13800138021");
        UserSession.instance.logout();
        assertFalse(UserSession.instance.isLogin());
        assertEquals("Sign in", openSettingsTab().getBinding().tvHeaderTitle.getText().toString());
    }

    /**
     * Signed in with Google on the login page the header opens (the browser's redirect played as
     * the host), the header shows the user the backend made for the account, and "My widgets"
     * opens its page in place of the login page.
     */
    @Test
    public void googleSignInFromTheHeaderShowsTheUserAndOpensMyWidgets() throws Exception {
        SettingsFragment tab = openSettingsTab();
        Activity home = tab.requireActivity();
        app.viewbinding.MineSettingsBinding rows = tab.getBinding();
        SmsSignInTest.tap(rows.ivAvatar);
        GoogleSignIn.signInOnOpenedPage("ada@example.com");
        idle();
        assertEquals("ada", rows.tvHeaderTitle.getText().toString());

        Activity widgets = clickOpens(home, rows.layMySubscribeWidget, "io.belvinor.android.box.base.FragHubActivity");
        assertEquals(MySubscribeFragment.class, widgets.getIntent().getSerializableExtra("fragment_hub"));
        MySubscribeFragment page = (MySubscribeFragment) SmsSignInTest.shown(widgets, MySubscribeFragment.class);

        // The list holds the backend's subscription widgets: the catalogue's VIP widget "My car", which
        // this user hasn't paid for, so its button offers the subscription, and the tap opens its purchase page.
        RecyclerView list = page.getBinding().recyclerView;
        for (int i = 0; i < 100 && list.getChildCount() == 0; i++) {
            idle();
            Thread.sleep(50); // the backend answers on its own thread
        }
        assertEquals(1, list.getChildCount());
        assertTrue(textIn(list.getChildAt(0), "My car").isShown());
        TextView subscribe = textIn(list.getChildAt(0), widgets.getString(R.string.subscribe_widget));
        assertTrue(subscribe.isShown());
        SmsSignInTest.tap((View) subscribe.getParent());
        Intent purchase = shadowOf(widgets).getNextStartedActivity();
        assertEquals(PurchaseWidgetActivity.class.getName(), purchase.getComponent().getClassName());
        assertEquals("car", ((ExploreItemData<?>) purchase.getParcelableExtra("widget_data")).getWidgetType());
    }
}
