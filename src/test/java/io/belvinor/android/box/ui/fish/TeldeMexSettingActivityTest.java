package io.belvinor.android.box.ui.fish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import app.db.migration.WidgetRepository;
import app.explore3.ActivityLauncher;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.R;
import io.belvinor.android.box.data.ExploreItemData;

import java.time.Duration;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 10: the work-countdown (TeldeMex) widget's setting page, opened for a saved widget as "my
 * widgets" opens it: the update button stores the chosen appearance for that widget and tells the
 * placed widgets to redraw.
 */
@RunWith(RobolectricTestRunner.class)
public class TeldeMexSettingActivityTest {

    @Before
    public void signedPackage() throws Exception {
        HostSigning.install();
    }

    @Test
    public void updateStoresTheAppearanceAndRedrawsTheWidgets() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ExploreItemData<?> kind = new ExploreItemData<>("", "widget", "fish", "fiwoco", "small", null, null, false);
        ActivityLauncher.openLocalWidget(app, kind, 5);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(TeldeMexSettingActivity.class.getName(), opened.getComponent().getClassName());

        TeldeMexSettingActivity page = Robolectric.buildActivity(TeldeMexSettingActivity.class, opened).setup().get();
        idle();
        String update = app.getString(R.string.widget_update, "").trim();
        SemanticsNode button = find(root(page.getWindow().getDecorView()).getSemanticsOwner().getRootSemanticsNode(), update);
        assertNotNull("no update button", button);
        AccessibilityAction<Function0<Boolean>> click = button.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        click.getAction().invoke();

        Object stored = null;
        for (int i = 0; i < 50 && (stored == null || !page.isFinishing()); i++) {
            idle();
            Thread.sleep(100); // Room writes on its own executor
            stored = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                    WidgetRepository.getInstance().getDatabase().widgetAppearanceDao().query("fiwoco", 5, cont));
        }
        assertNotNull("no appearance stored for the widget", stored);
        boolean redraw = false;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            redraw |= "io.belvinor.android.box.widget.UPDATE".equals(sent.getAction());
        }
        assertTrue("no widget update broadcast", redraw);
        assertTrue(page.isFinishing());
    }

    private static ViewRootForTest root(View view) {
        if (view instanceof ViewRootForTest) return (ViewRootForTest) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewRootForTest found = root(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The clickable node whose (merged) text starts with [text]. */
    private static SemanticsNode find(SemanticsNode node, String text) {
        List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (texts != null && node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
            for (AnnotatedString t : texts) if (t.getText().startsWith(text)) return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, text);
            if (found != null) return found;
        }
        return null;
    }

    private static void idle() {
        for (int i = 0; i < 20; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
