package io.belvinor.android.box.ui.countdown;

import static io.belvinor.android.box.ui.countdown.CountDownDayTest.click;
import static io.belvinor.android.box.ui.countdown.CountDownDayTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.appcompat.app.AppCompatActivity;
import app.explore.actions.ExploreDataHolder;
import app.explore3.AppPrefs;
import app.teldemex.TeldeMexFragment;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.data.ExploreClassify;
import io.belvinor.android.box.data.ExploreItemData;
import io.belvinor.android.box.data.ExploreItemDefaultEntry;
import java.util.Collections;
import json.JsonUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The fish-work tab's "Add a memorial day" button opens the count-down-day page with no extras; the
 * page takes its widget item from the explore catalogue the explore page saved in an earlier run.
 */
@RunWith(RobolectricTestRunner.class)
public class CountDownAddEventTest {

    @Test
    public void addingAMemorialDayUsesTheSavedCatalogue() throws Exception {
        HostSigning.install();
        idle();
        ExploreItemData<ExploreItemDefaultEntry> item = new ExploreItemData<>("widget", "countdown", "countdown", "medium", null);
        AppPrefs.putPref("key_explore_widget_data", JsonUtils.toJson(Collections.singletonList(
                new ExploreClassify("countdown", Collections.singletonList(item)))));
        // A new start: the catalogue is not loaded from /v1/explore yet.
        ExploreDataHolder.instance = null;
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TeldeMexFragment()).commitNow();
        idle();
        assertTrue(click(host.getWindow().getDecorView(), "Add a memorial day"));
        Intent opened = shadowOf(host).getNextStartedActivity();
        CountDownDayActivity page = Robolectric.buildActivity(CountDownDayActivity.class, opened).setup().get();
        idle();
        assertEquals("countdown", page.getWidgetData().getWidgetType());
        assertEquals(3, page.getDayViewModel().getIdsFlow().getValue().length);
    }
}
