package ads.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import app.explore3.ActivityLauncher;
import app.explore3.AppPrefs;
import app.rallanex.AppSettings;
import app.sentry.AppBootstrap;
import backend.LocalBackend;
import io.belvinor.android.box.R;
import io.belvinor.android.box.ui.WebViewActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.main.AgreementActivity;
import io.belvinor.android.box.main.SplashActivity;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The app-open ad: the start asks the ads SDK, none fills, and the app goes on without one. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void setUp() throws Exception {
        LocalBackend.start();
        HostSigning.install();
    }

    private static void idle(int times) {
        for (int i = 0; i < times; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void appOpenAdWithNoFillMovesOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings.INSTANCE.getPrivacyAgreed().set(true);
        AppSettings.INSTANCE.getSplashAdFlag().set(true);
        // The boot configuration's daily app-open quota (UserBoot.dailyOpenAdsShowCount).
        AppPrefs.putPref("key_daily_open_ads_show_count", 1);
        // The start steps a consenting user's app runs (the ads SDK among them).
        AppBootstrap.init(app);
        idle(5);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull("no app-open ad loader", AppOpenAdManager.INSTANCE.getSplashAdLoader());
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            idle(1);
            next = shadowOf(splash).getNextStartedActivity();
            if (next == null) Thread.sleep(20);
        }
        // The load was handed to the SDK (not held back for an uninitialised SDK) and no ad came.
        assertFalse(AppOpenAdManager.INSTANCE.getSplashAdLoader().getPendingLoad());
        assertFalse(AppOpenAdManager.INSTANCE.getSplashAdLoader().isReady());
        assertNotNull("the splash never moved on", next);
        assertEquals(AgreementActivity.class.getName(), next.getComponent().getClassName());
    }
}
