package io.belvinor.android.box.pyramid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import app.box.compose.OverlayViewModel;
import app.box.compose.SwitchAndPermissionAction;
import app.explore3.AppUtilsKt;
import io.belvinor.android.box.view.BoxSwitchView;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.ui.GoogleSignIn;
import io.belvinor.android.box.ui.login.TransparentLoginActivity;

import kotlin.jvm.JvmClassMappingKt;
import org.junit.Before;
import org.junit.BeforeClass;
import android.os.Looper;
import app.rallanex.AppSettings;
import app.sentry.AppBootstrap;
import backend.LocalBackend;
import io.belvinor.android.box.ComposeTaps;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 35: the Pyramid rebate page, opened as its deep link opens it (CountAction): nobody is
 * signed in with WeChat, so it sends the user to the sign-in page for Pyramid and closes; once
 * signed in there, the page opens again.
 */
@RunWith(RobolectricTestRunner.class)
public class PyramidSettingActivityTest {

    @BeforeClass
    public static void backend() {
        LocalBackend.start();
    }

    @Before
    public void signedPackage() throws Exception {
        HostSigning.install();
    }

    @Test
    public void notSignedInOpensTheLoginAndComesBackSignedIn() {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings.INSTANCE.getPrivacyAgreed().set(true);
        AppUtilsKt.launchActivity(app, JvmClassMappingKt.getKotlinClass(PyramidSettingActivity.class), null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(PyramidSettingActivity.class.getName(), opened.getComponent().getClassName());

        PyramidSettingActivity page = Robolectric.buildActivity(PyramidSettingActivity.class, opened).setup().get();
        assertTrue(page.isFinishing());
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals("io.belvinor.android.box.ui.login.TransparentLoginActivity", login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("login_for_pyramid", false));

        // The sign-in page hands over to the login page, where the user signs in with Google.
        Robolectric.buildActivity(TransparentLoginActivity.class, login).setup();
        GoogleSignIn.signInOnOpenedPage("pyramid@example.com");
        Intent again = shadowOf(app).getNextStartedActivity();
        assertEquals(PyramidSettingActivity.class.getName(), again.getComponent().getClassName());
        assertFalse(Robolectric.buildActivity(PyramidSettingActivity.class, again).setup().get().isFinishing());
    }

    /** The life-service switch turned off while it may be toggled: stored off and shown off. */
    @Test
    public void lifeServiceSwitchTurnedOffIsShownOff() {
        Application app = RuntimeEnvironment.getApplication();
        OverlayViewModel viewModel = new OverlayViewModel();
        BoxSwitchView view = new BoxSwitchView(app);
        view.setOpened(false);
        androidx.compose.runtime.State<Boolean> canToggle = () -> true;
        new SwitchAndPermissionAction(0, app, viewModel, canToggle).invoke(false, view);
        assertFalse(viewModel.getServiceOpen().getValue());
        assertFalse(view.isOpened());
    }

    /** The page's setting row shows the life-service on/off switch. */
    @Test
    public void pageShowsTheLifeServiceSwitch() {
        AppSettings.INSTANCE.getPrivacyAgreed().set(true);
        PyramidSettingActivity page = Robolectric.buildActivity(PyramidSettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(hasSwitch(page.getWindow().getDecorView()));
    }

    private static boolean hasSwitch(android.view.View view) {
        if (view instanceof BoxSwitchView) return true;
        if (!(view instanceof android.view.ViewGroup)) return false;
        for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            if (hasSwitch(((android.view.ViewGroup) view).getChildAt(i))) return true;
        }
        return false;
    }

    /** The withdraw page, as the shopping web page's withdraw action opens it: the backend's income, in yuan. */
    @Test
    public void withdrawPageShowsTheIncome() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtilsKt.startTargetActivity(app, JvmClassMappingKt.getKotlinClass(PyramidWithdrawActivity.class), null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        PyramidWithdrawActivity page = Robolectric.buildActivity(PyramidWithdrawActivity.class, opened).setup().get();
        for (int i = 0; i < 50 && !ComposeTaps.texts(page).contains("12.34"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        List<String> texts = ComposeTaps.texts(page);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("12.34", "5.60", "20.00")));
    }

    /**
     * The jump page, as the shopping web page's goods action (bridge "pyramidGoods") opens it with a
     * JD item: it shows the page's message, asks the backend for the item's promotion and opens the
     * JD app on the backend's promotion link.
     */
    @Test
    public void jumpPageOpensTheBackendsPromotion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The start steps (consent given) set up the API client the page asks with.
        AppSettings.INSTANCE.getPrivacyAgreed().set(true);
        AppBootstrap.init(app);
        Intent opened = new Intent(app, PyramidJumpActivity.class)
                .putExtra("data", new PyramidGoodsRequest("JD", "item-7", "A rebate waits for this item"));
        PyramidJumpActivity page = Robolectric.buildActivity(PyramidJumpActivity.class, opened).setup().get();
        Intent jd = null;
        for (int i = 0; i < 400 && jd == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
                if (next.getData() != null && "openapp.jdmobile".equals(next.getData().getScheme())) jd = next;
            }
        }
        assertTrue(ComposeTaps.texts(page).toString(), ComposeTaps.texts(page).contains("A rebate waits for this item"));
        assertTrue("the JD app was not opened", jd != null);
        String params = jd.getData().getQueryParameter("params").replace("\\/", "/");
        assertTrue(params, params.contains("\"url\":\"" + LocalBackend.start() + "/local/promotion/item-7\""));
    }
}
