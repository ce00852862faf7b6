package io.belvinor.android.box.ui.wallpapertheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import app.theme2.ThemeInstallIconItem;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 33: a long press on a theme icon of the install page opens the replace page for that icon:
 * the page gets the pressed icon (its name in the name field) from the install page's pick.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeReplaceIconActivityTest {

    @Before
    public void signedPackage() throws Exception {
        HostSigning.install();
    }

    @Test
    public void longPressedIconOpensTheReplacePageForIt() {
        Application app = RuntimeEnvironment.getApplication();
        ThemeInstallIconItem icon = new ThemeInstallIconItem();
        icon.setName("Camera icon");
        icon.setApplication(new ApplicationData(app.getPackageName(), "Box", new android.graphics.drawable.ColorDrawable(), false, false));
        ThemeInstallActivity install = Robolectric.buildActivity(ThemeInstallActivity.class,
                new Intent(app, ThemeInstallActivity.class)).setup().get();
        install.getViewModel().onItemLongClicked(install, icon); // the icon grid's long press
        Intent opened = shadowOf(install).getNextStartedActivity();
        assertEquals(ThemeReplaceIconActivity.class.getName(), opened.getComponent().getClassName());

        ThemeReplaceIconActivity page = Robolectric.buildActivity(ThemeReplaceIconActivity.class, opened).setup().get();
        ThemeInstallActivityTest.idle();
        assertFalse(page.isFinishing());
        assertTrue("the pressed icon's name is not shown", ThemeInstallActivityTest.has(
                ThemeInstallActivityTest.root(page.getWindow().getDecorView()).getSemanticsOwner().getRootSemanticsNode(),
                "Camera icon"));
    }
}
