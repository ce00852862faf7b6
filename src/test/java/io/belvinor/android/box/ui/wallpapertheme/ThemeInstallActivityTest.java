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
