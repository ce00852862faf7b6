package io.belvinor.android.box.ui.wallpapertheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import app.explore3.AppUtilsKt;
import app.appicon.AppIconUtils;
import app.logging.DateUtils;
import app.rallanex.AppSettings;
import backend.LocalBackend;
import io.belvinor.android.box.ComposeTaps;
import io.belvinor.android.box.base.FragHubActivity;
import java.util.Collections;
import io.belvinor.android.box.HostSigning;

import java.time.Duration;
import java.util.List;
import kotlin.jvm.JvmClassMappingKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 33: the icon-theme install page, opened as the theme preview's install button opens it
 * (ComposeCallback). Without the app API no theme was loaded: the icon page shows its empty state.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeInstallActivityTest {

    @Before
    public void signedPackage() throws Exception {
        HostSigning.install();
    }

    @Test
    public void withoutAThemeTheIconPageIsEmpty() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtilsKt.startTargetActivity(app, JvmClassMappingKt.getKotlinClass(ThemeInstallActivity.class), null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ThemeInstallActivity.class.getName(), opened.getComponent().getClassName());

        ThemeInstallActivity page = Robolectric.buildActivity(ThemeInstallActivity.class, opened).setup().get();
        idle();
        assertFalse(page.isFinishing());
        String empty = app.getString(0x7f120796); // the icon list's empty-state text (2131888022)
        assertTrue("no empty state", has(root(page.getWindow().getDecorView()).getSemanticsOwner().getRootSemanticsNode(), empty));
    }

    /**
     * A theme card's click opens the theme's preview (the backend's theme-1); "Use this" opens the
     * install page with its icons matched to the installed apps; a tap picks an icon for install.
     */
    @Test
    public void aThemesIconIsPickedOnTheInstallPage() {
        LocalBackend.start();
        AppSettings.INSTANCE.getPrivacyAgreed().set(true);
        Application app = RuntimeEnvironment.getApplication();
        try {
            DateUtils.openMaterialDetail(app, "theme-1", Collections.emptyList());
            FragHubActivity preview = Robolectric.buildActivity(FragHubActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            for (int i = 0; i < 30 && !ComposeTaps.texts(preview).contains("Use this"); i++) idle();
            assertTrue(ComposeTaps.texts(preview).toString(), ComposeTaps.tap(preview, "Use this"));
            idle();
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(ThemeInstallActivity.class.getName(), opened.getComponent().getClassName());

            ThemeInstallActivity page = Robolectric.buildActivity(ThemeInstallActivity.class, opened).setup().get();
            for (int i = 0; i < 30 && !ComposeTaps.texts(page).contains("Box"); i++) idle();
            touch(page, "Box"); // the icon card takes taps as a gesture, not as a click action
            idle();
            // The button now counts the picked icon.
            assertTrue(ComposeTaps.texts(page).toString(), ComposeTaps.tap(page, "Install icons (1)"));
        } finally {
            AppIconUtils.INSTANCE.setCurrentTheme(null);
        }
    }

    static ViewRootForTest root(View view) {
        if (view instanceof ViewRootForTest) return (ViewRootForTest) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewRootForTest found = root(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A finger's tap on the middle of the element showing this text. */
    private static void touch(android.app.Activity page, String text) {
        ViewRootForTest owner = root(page.getWindow().getDecorView());
        SemanticsNode node = find(owner.getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
        assertTrue(text + " not shown", node != null);
        androidx.compose.ui.geometry.Rect bounds = node.getBoundsInRoot();
        float x = (bounds.getLeft() + bounds.getRight()) / 2, y = (bounds.getTop() + bounds.getBottom()) / 2;
        long now = android.os.SystemClock.uptimeMillis();
        owner.getView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        owner.getView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static SemanticsNode find(SemanticsNode node, String text) {
        List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (texts != null) for (AnnotatedString t : texts) if (t.getText().equals(text)) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, text);
            if (found != null) return found;
        }
        return null;
    }

    static boolean has(SemanticsNode node, String text) {
        List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (texts != null) for (AnnotatedString t : texts) if (t.getText().equals(text)) return true;
        AnnotatedString edited = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getEditableText(), () -> null);
        if (edited != null && edited.getText().equals(text)) return true;
        for (SemanticsNode child : node.getChildren()) if (has(child, text)) return true;
        return false;
    }

    static void idle() {
        for (int i = 0; i < 20; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
