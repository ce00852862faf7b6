package io.belvinor.android.box.pyramid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import app.explore3.AppUtilsKt;
import io.belvinor.android.box.HostSigning;

import kotlin.jvm.JvmClassMappingKt;
import org.junit.Before;
import org.junit.BeforeClass;
import android.os.Looper;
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
 * signed in with WeChat, so it sends the user to the sign-in page for Pyramid and closes.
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
    public void notSignedInOpensTheLoginAndCloses() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtilsKt.launchActivity(app, JvmClassMappingKt.getKotlinClass(PyramidSettingActivity.class), null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(PyramidSettingActivity.class.getName(), opened.getComponent().getClassName());

        PyramidSettingActivity page = Robolectric.buildActivity(PyramidSettingActivity.class, opened).setup().get();
        assertTrue(page.isFinishing());
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals("io.belvinor.android.box.ui.login.TransparentLoginActivity", login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("login_for_pyramid", false));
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
}
