package io.belvinor.android.box.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import app.pager.SentenceViewModel;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.R;
import io.belvinor.android.box.data.ExploreItemData;
import io.belvinor.android.box.ui.SettingPageTaps;
import io.belvinor.android.box.ui.sentence.SentenceSettingActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The common widget setting page (here the sentence widget's): opened for a saved widget as
 * ActivityLauncher.openLocalWidget opens a setting page ("widget_data" and the row's "id"), it shows
 * the widget's title and edits that row; a relaunch with another row's intent re-targets the page.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonSettingTest {

    private static Intent open(int rowId) {
        return new Intent().setClassName(RuntimeEnvironment.getApplication(), SentenceSettingActivity.class.getName())
                .putExtra("widget_data", new ExploreItemData("widget", "sentence", "sentence", "medium", null))
                .putExtra("id", rowId);
    }

    @Test
    public void editsTheSavedWidgetItWasOpenedFor() throws Exception {
        HostSigning.install();
        idle();
        ActivityController<SentenceSettingActivity> controller =
                Robolectric.buildActivity(SentenceSettingActivity.class, open(7)).setup();
        SentenceSettingActivity page = controller.get();
        idle();
        assertTrue(SettingPageTaps.texts(page).contains(page.getString(R.string.app_widget_name_sentence)));
        assertEquals(7, ((SentenceViewModel) page.getWidgetItem().getViewModel().getValue()).getWidgetDataId());
        assertEquals("sentence", page.getWidgetItem().getWidgetData().getValue().getWidgetType());

        controller.newIntent(open(9));
        idle();
        assertEquals(9, ((SentenceViewModel) page.getWidgetItem().getViewModel().getValue()).getWidgetDataId());
    }

    private static void idle() {
        for (int i = 0; i < 10; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
