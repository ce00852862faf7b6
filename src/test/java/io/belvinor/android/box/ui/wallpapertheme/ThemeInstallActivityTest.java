package io.belvinor.android.box.ui.wallpapertheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import app.explore3.AppPrefs;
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
import org.robolectric.shadows.ShadowSystem;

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
     * install page with its icons matched to the installed apps; a tap picks an icon, and the install
     * asks the launcher to pin that app's shortcut with the theme's icon.
     */
    @Test
    public void aThemesIconIsPinnedFromTheInstallPage() throws Exception {
        LocalBackend.start();
        AppSettings.INSTANCE.getPrivacyAgreed().set(true);
        Application app = RuntimeEnvironment.getApplication();
        try {
            DateUtils.openMaterialDetail(app, "theme-1", Collections.emptyList());
            FragHubActivity preview = Robolectric.buildActivity(FragHubActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            for (int i = 0; i < 100 && !ComposeTaps.texts(preview).contains("Use this"); i++) {
                idle();
                Thread.sleep(50); // the backend answers on its own thread
            }
            assertTrue(ComposeTaps.texts(preview).toString(), ComposeTaps.tap(preview, "Use this"));
            idle();
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(ThemeInstallActivity.class.getName(), opened.getComponent().getClassName());

            ThemeInstallActivity page = Robolectric.buildActivity(ThemeInstallActivity.class, opened).setup().get();
            for (int i = 0; i < 100 && !ComposeTaps.texts(page).contains("Box"); i++) {
                idle();
                Thread.sleep(50);
            }
            touch(page, "Box"); // the icon card takes taps as a gesture, not as a click action
            idle();
            // The button now counts the picked icon.
            assertTrue(ComposeTaps.texts(page).toString(), ComposeTaps.tap(page, "Install icons (1)"));
            // The install asks the launcher to pin a shortcut of the picked app with the theme's icon.
            ShortcutManager shortcuts = app.getSystemService(ShortcutManager.class);
            for (int i = 0; i < 400 && shortcuts.getPinnedShortcuts().isEmpty(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            assertEquals(1, shortcuts.getPinnedShortcuts().size());
            ShortcutInfo pinned = shortcuts.getPinnedShortcuts().get(0);
            assertEquals("Box", pinned.getShortLabel().toString());
            assertEquals(app.getPackageName(), pinned.getIntent().getPackage() != null ? pinned.getIntent().getPackage() : pinned.getIntent().getComponent().getPackageName());
            Bitmap icon = (Bitmap) Icon.class.getMethod("getBitmap").invoke(pinned.getIcon());
            assertEquals(Integer.toHexString(themeIconColor()), Integer.toHexString(icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2)));
        } finally {
            AppIconUtils.INSTANCE.setCurrentTheme(null);
        }
    }

    /** The colour of the middle of theme-1's icon as the data file holds it. */
    private static int themeIconColor() throws Exception {
        java.io.File data = new java.io.File("stubs/backend/backend-data.json");
        com.google.gson.JsonObject theme = com.google.gson.JsonParser.parseString(new String(java.nio.file.Files.readAllBytes(data.toPath()), "UTF-8"))
                .getAsJsonObject().getAsJsonArray("themes").get(0).getAsJsonObject();
        byte[] png = android.util.Base64.decode(theme.getAsJsonObject("detail").getAsJsonArray("icons").get(0).getAsJsonObject().get("icon").getAsString(), 0);
        Bitmap bitmap = android.graphics.BitmapFactory.decodeByteArray(png, 0, png.length);
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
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
