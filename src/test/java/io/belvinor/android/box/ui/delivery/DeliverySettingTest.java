package io.belvinor.android.box.ui.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import app.db.migration.WidgetRepository;
import app.explore3.ActivityLauncher;
import app.widget.data.NormalWidgetDbData;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.R;
import io.belvinor.android.box.data.ExploreItemData;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The delivery widget's setting page, opened from its explore item as the program opens it: the
 * user's add stores the widget's row in AppDb.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliverySettingTest {

    @Test
    public void addStoresTheDeliveryWidget() throws Exception {
        HostSigning.install();
        Application app = RuntimeEnvironment.getApplication();
        idle();
        ActivityLauncher.openExploreItem(app, new ExploreItemData<>("widget", "delivery", "delivery", "medium", null));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(DeliverySettingActivity.class.getName(), intent.getComponent().getClassName());
        DeliverySettingActivity page = Robolectric.buildActivity(DeliverySettingActivity.class, intent).setup().get();
        idle();
        assertNull(stored());
        SemanticsNode add = nodeWithText(page.getWindow().getDecorView(), page.getString(R.string.widget_add));
        assertNotNull(add);
        add.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        idle();
        NormalWidgetDbData row = stored();
        assertNotNull(row);
        assertEquals("delivery", row.getName());
    }

    private static NormalWidgetDbData stored() {
        return WidgetRepository.getInstance().getDb().normalWidgetDao().findByType("delivery", "medium");
    }

    /** The clickable (merged) node showing [text], in the page's compose view. */
    private static SemanticsNode nodeWithText(View view, String text) {
        if (view instanceof ViewRootForTest) {
            for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(((ViewRootForTest) view).getSemanticsOwner(), true, true)) {
                List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
                if (texts != null && node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                    for (AnnotatedString t : texts) if (t.getText().equals(text)) return node;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SemanticsNode found = nodeWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void idle() {
        for (int i = 0; i < 20; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
