package io.belvinor.android.box.ui;

import static org.junit.Assert.assertTrue;

import app.login.LoginFragment;
import app.settings.SettingsFragment;
import app.settings.SettingsTabTest;
import io.belvinor.android.box.HostSigning;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Signed out, a tap on the settings tab's avatar opens the login page (sign-in services are stand-ins). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginTest {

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
}
