package io.belvinor.android.box.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import app.home.AgreementInitAction;
import app.home.HomeFragment;
import app.rallanex.AppSettings;
import com.google.android.material.tabs.TabLayout;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.MainActivity;
import io.belvinor.android.box.R;
import io.belvinor.android.box.ui.AddWidgetFlow;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Issue 4's start jobs: the consent screen on first start, then the home screen with its tabs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartPathTest {

    @Before
    public void signedPackage() throws Exception {
        HostSigning.install();
    }

    /** Writes what the activity shows to target/<name>.png, as the Launcher does. */
    private static void shot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void idle() {
        for (int i = 0; i < 20; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Starts the activity the given one started last, after checking its class. */
    private static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, next).setup().get();
        idle();
        return activity;
    }

    private static void assertHomeWithTabs(HomeActivity home, String shotName) throws Exception {
        Fragment fragment = home.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue("home page: " + fragment, fragment instanceof HomeFragment);
        TabLayout tabs = fragment.requireView().findViewById(R.id.tab_layout);
        assertTrue("home tabs: " + tabs.getTabCount(), tabs.getTabCount() >= 3);
        shot(home, shotName);
    }

    @Test
    public void firstStartShowsAgreement() throws Exception {
        AppSettings.INSTANCE.getPrivacyAgreed().set(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        AgreementActivity agreement = follow(splash, AgreementActivity.class);
        assertTrue(!agreement.isFinishing());
        assertTrue(!((Boolean) agreement.getAccepted().getValue()));
        shot(agreement, "start-agreement");
    }

    /**
     * Agreeing on the first start opens the guide (language page, feature tour, questionnaire);
     * the guide's end goes through the consent screen on to home, not to the guide again.
     */
    @Test
    public void agreeingLeadsThroughTheGuideToHomeWithTabs() throws Exception {
        AppSettings.INSTANCE.getPrivacyAgreed().set(false);
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        idle();
        new AgreementInitAction(agreement, 0).invoke();
        new AgreementInitAction(agreement, 1).invoke();
        idle();
        assertTrue((Boolean) AppSettings.INSTANCE.getPrivacyAgreed().get());
        Intent home = AddWidgetFlow.walkGuide(shadowOf(agreement).getNextStartedActivity());
        assertHomeWithTabs(Robolectric.buildActivity(HomeActivity.class, home).setup().get(), "start-home-after-agreement");
    }

    @Test
    public void mainActivityLeadsToHome() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertHomeWithTabs(follow(main, HomeActivity.class), "start-home-from-main");
    }
}
