package io.belvinor.android.box.ui.wallpapertheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.platform.ViewRootForTest;

import app.appicon.AppIconUtils;
import app.logging.DateUtils;
import app.rallanex.AppSettings;
import app.theme2.ThemeInstallIconItem;
import backend.LocalBackend;
import io.belvinor.android.box.ComposeTaps;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.InstalledApps;
import io.belvinor.android.box.base.FragHubActivity;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 33: a long press on a theme icon of the install page opens the replace page for that icon;
 * it lists the installed apps, and picking another app and "Replace" gives the install page's icon
 * that app and its name.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeReplaceIconActivityTest {

    @Test
    public void longPressedIconIsGivenThePickedApp() throws Exception {
        LocalBackend.start();
        HostSigning.install();
        AppSettings.INSTANCE.getPrivacyAgreed().set(true);
        Application app = RuntimeEnvironment.getApplication();
        InstalledApps.install(app, "com.example.notes", "Notes");
        try {
            // theme-1's preview, "Use this": the install page with the theme's icons matched to the apps.
            DateUtils.openMaterialDetail(app, "theme-1", Collections.emptyList());
            FragHubActivity preview = Robolectric.buildActivity(FragHubActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            for (int i = 0; i < 30 && !ComposeTaps.texts(preview).contains("Use this"); i++) ThemeInstallActivityTest.idle();
            assertTrue(ComposeTaps.tap(preview, "Use this"));
            ThemeInstallActivityTest.idle();
            ThemeInstallActivity install = Robolectric.buildActivity(ThemeInstallActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            for (int i = 0; i < 30 && !ComposeTaps.texts(install).contains("Box"); i++) ThemeInstallActivityTest.idle();
            ThemeInstallIconItem pressed = install.getViewModel().getSelectedApps().getValue().get(0);
            assertEquals(app.getPackageName(), pressed.getApplication().getAppPackage());

            longPress(install, "Box");
            Intent opened = shadowOf(install).getNextStartedActivity();
            assertEquals(ThemeReplaceIconActivity.class.getName(), opened.getComponent().getClassName());
            ThemeReplaceIconActivity page = Robolectric.buildActivity(ThemeReplaceIconActivity.class, opened).setup().get();
            for (int i = 0; i < 30 && !ComposeTaps.texts(page).contains("Notes"); i++) {
                ThemeInstallActivityTest.idle();
                ComposeTaps.layOut(page.getWindow().getDecorView()); // the host's layout pass, which lays the app list out
            }
            assertTrue(ComposeTaps.texts(page).toString(), ComposeTaps.tap(page, "Notes"));
            ThemeInstallActivityTest.idle();
            assertTrue(ComposeTaps.tap(page, "Replace"));
            ThemeInstallActivityTest.idle();
            assertTrue(page.isFinishing());

            List<ThemeInstallIconItem> icons = install.getViewModel().getSelectedApps().getValue();
            assertEquals(1, icons.size());
            assertEquals(pressed.getId(), icons.get(0).getId());
            assertEquals("com.example.notes", icons.get(0).getApplication().getAppPackage());
            assertEquals("Notes", icons.get(0).getName());
            ThemeInstallActivityTest.idle();
            assertTrue(ComposeTaps.texts(install).toString(), ComposeTaps.texts(install).contains("Notes"));
            assertFalse(ComposeTaps.texts(install).contains("Box"));
        } finally {
            AppIconUtils.INSTANCE.setCurrentTheme(null);
        }
    }

    /** A finger held on the element showing this text past the long-press time. */
    private static void longPress(android.app.Activity page, String text) throws InterruptedException {
        ViewRootForTest owner = ThemeInstallActivityTest.root(page.getWindow().getDecorView());
        Rect bounds = null;
        for (androidx.compose.ui.semantics.SemanticsNode node : androidx.compose.ui.semantics.SemanticsOwnerKt
                .getAllSemanticsNodes(owner.getSemanticsOwner(), false, true)) {
            if (ThemeInstallActivityTest.has(node, text) && node.getChildren().isEmpty()) bounds = node.getBoundsInRoot();
        }
        assertTrue(text + " not shown", bounds != null);
        float x = (bounds.getLeft() + bounds.getRight()) / 2, y = (bounds.getTop() + bounds.getBottom()) / 2;
        long down = SystemClock.uptimeMillis();
        owner.getView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 0; i < 10; i++) { // the long-press timeout runs on the real clock
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        long up = SystemClock.uptimeMillis();
        owner.getView().dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, x, y, 0));
        ThemeInstallActivityTest.idle();
    }

}
