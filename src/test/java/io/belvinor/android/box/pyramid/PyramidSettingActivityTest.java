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
}
