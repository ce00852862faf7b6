package io.belvinor.android.box.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import app.explore3.ActivityLauncher;
import app.login.LoginFragment;
import app.viewbinding.FragmentLoginBinding;
import backend.LocalBackend;
import io.belvinor.android.box.ui.album.SmsSignInTest;
import io.belvinor.android.sso.login.google.GoogleAuthWithWebActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Google sign-in on the login page as a user goes through it: the terms ticked, "Sign in with
 * Google", then the browser's part, which the host plays: Google's page hands back a code for the
 * chosen account (LocalBackend.googleSignInCode) in its redirect to the app's web sign-in page.
 */
public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    /** Opens the login page as the app's sign-in prompts do and signs the Google account in. */
    public static void signIn(String email) {
        ActivityLauncher.launchLogin(RuntimeEnvironment.getApplication(), null);
        signInOnOpenedPage(email);
    }

    /** Signs the Google account in on the login page the app opened last. */
    public static void signInOnOpenedPage(String email) {
        signInOnOpenedPage(email, 1);
    }

    /**
     * Signs the Google account in on the login page the app opened last, "Sign in with Google"
     * tapped [taps] times: the later taps while the first sign-in waits for the browser.
     */
    public static void signInOnOpenedPage(String email, int taps) {
        Intent opened = started();
        assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());
        Activity login = Robolectric.buildActivity(LoginActivity.class, opened).setup().get();
        SmsSignInTest.idle();
        FragmentLoginBinding page = ((LoginFragment) SmsSignInTest.shown(login, LoginFragment.class)).getBinding();
        if (!page.checkBox.isChecked()) SmsSignInTest.tap(page.checkBox);
        SmsSignInTest.tap(page.bottomFrame);

        Intent web = started();
        assertEquals(GoogleAuthWithWebActivity.class.getName(), web.getComponent().getClassName());
        ActivityController<GoogleAuthWithWebActivity> auth = Robolectric.buildActivity(GoogleAuthWithWebActivity.class, web).setup();
        SmsSignInTest.idle();
        Intent browser = started();
        assertEquals("accounts.google.com", browser.getData().getHost());
        for (int i = 1; i < taps; i++) SmsSignInTest.tap(page.bottomFrame);
        // The browser: the account is picked, and Google's page redirects to the address the app gave as its state.
        Uri back = Uri.parse(browser.getData().getQueryParameter("state")).buildUpon()
                .appendQueryParameter("code", LocalBackend.googleSignInCode(email)).build();
        auth.pause().newIntent(new Intent(Intent.ACTION_VIEW, back)).resume();
        for (int i = 0; i < 100 && !login.isFinishing(); i++) SmsSignInTest.idle();
        assertTrue("still on the login page", login.isFinishing());
    }

    private static Intent started() {
        Intent intent = null;
        for (int i = 0; i < 30 && intent == null; i++) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent == null) SmsSignInTest.idle();
        }
        assertNotNull("nothing opened", intent);
        return intent;
    }
}
