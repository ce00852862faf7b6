package io.belvinor.android.box.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import app.login.LoginFragment;
import app.parcel.MultiParcelCreator;
import app.settings.SettingsFragment;
import app.settings.SettingsTabTest;
import backend.LocalBackend;
import com.google.android.gms.common.api.Scope;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.R;
import io.belvinor.android.box.ui.album.SmsSignInTest;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Signed out, a tap on the settings tab's avatar opens the login page (sign-in services are stand-ins);
 * a second "Sign in with Google" tap while the first sign-in is pending does not stop it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginTest {

    @BeforeClass
    public static void backend() {
        LocalBackend.start();
    }

    @Before
    public void signedPackage() throws Exception {
        HostSigning.install();
    }

    @Test
    public void signedOutAvatarTapOpensTheLoginPage() throws Exception {
        SettingsFragment tab = SettingsTabTest.openSettingsTab();
        LoginActivity page = (LoginActivity) SettingsTabTest.clickOpens(
                tab.requireActivity(), tab.getBinding().ivAvatar, LoginActivity.class.getName());
        assertTrue("login page: " + page.getCurrentFragment(), page.getCurrentFragment() instanceof LoginFragment);
        assertTrue(page.getCurrentFragment().requireView().isShown());
    }

    /**
     * "Sign in with Google" tapped again while the first sign-in waits for the browser: the second
     * tap ends in the page's sign-in failed notice, and the first one still signs the user in.
     */
    @Test
    public void googleSignInTappedTwiceStillSignsIn() throws Exception {
        SettingsFragment tab = SettingsTabTest.openSettingsTab();
        SmsSignInTest.tap(tab.getBinding().ivAvatar);
        GoogleSignIn.signInOnOpenedPage("bea@example.com", 2);
        SettingsTabTest.idle();
        assertTrue(ShadowToast.showedToast(tab.getString(R.string.string_7f1204e2)));
        assertEquals("bea", tab.getBinding().tvHeaderTitle.getText().toString());
    }

    /** A sign-in scope read back through the shared Play services creator is the same scope. */
    @Test
    public void scopeReadBackThroughTheSharedCreator() {
        Scope scope = new Scope("email");
        Parcel parcel = Parcel.obtain();
        scope.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(scope, new MultiParcelCreator(2).createFromParcel(parcel));
    }
}
