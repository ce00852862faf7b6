package io.belvinor.android.box.ui.word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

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
 * The word widget's setting page, started with the extras its WidgetItem reads: its "word card
 * style" row opens the word widget's style page for the widget the page edits.
 */
@RunWith(RobolectricTestRunner.class)
public class WordSettingTest {

    @Test
    public void cardStyleRowOpensTheWordWidgetsStylePage() throws Exception {
        HostSigning.install();
        idle();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WordSettingActivity.class)
                .putExtra("widget_family", "small");
        WordSettingActivity page = Robolectric.buildActivity(WordSettingActivity.class, intent).setup().get();
        idle();
        SemanticsNode row = nodeWithText(page.getWindow().getDecorView(), page.getString(R.string.word_card_style));
        assertNotNull(row);
        row.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("io.belvinor.android.box.ui.setting.WidgetSettingActivity", opened.getComponent().getClassName());
        ExploreItemData<?> item = opened.getParcelableExtra("widget_data");
        assertEquals("word", item.getWidgetType());
        assertEquals("small", item.getWidgetFamily());
    }

    /** The clickable (merged) node whose text is [text], in the page's compose view. */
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
        for (int i = 0; i < 10; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
