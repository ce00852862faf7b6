package io.belvinor.android.box.ui.dailymood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import app.explore3.ActivityLauncher;
import io.belvinor.android.box.ComposeTaps;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.data.ExploreItemData;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 28, daily mood: the explore list opens the daily-mood setting page with its add button. */
@RunWith(RobolectricTestRunner.class)
public class DailyMoodSettingTest {

    @Test
    public void pageStartsFromTheExploreList() throws Exception {
        HostSigning.install();
        Application app = RuntimeEnvironment.getApplication();
        idle();
        ActivityLauncher.openExploreItem(app, new ExploreItemData<>("widget", "daily-mood", "daily-mood", "medium", null));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(DailyMoodSettingActivity.class.getName(), intent.getComponent().getClassName());
        DailyMoodSettingActivity page = Robolectric.buildActivity(DailyMoodSettingActivity.class, intent).setup().get();
        idle();
        assertFalse(page.isFinishing());
        assertTrue(ComposeTaps.texts(page).stream().anyMatch(t -> t.startsWith("Add widget")));
    }

    private static void idle() {
        for (int i = 0; i < 20; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
