package io.belvinor.android.box.ui.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import app.db.migration.WidgetRepository;
import app.widget.dao.BatteryWidgetDao;
import app.widget.data.BatteryWidgetDbData;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.R;
import io.belvinor.android.box.data.ExploreItemData;
import io.belvinor.android.box.ui.SettingPageTaps;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The battery widget's setting page, opened for a saved battery widget as ActivityLauncher opens a
 * setting page ("widget_data" and the row's "id"): the style picked and confirmed lands in the
 * widget's AppDb row and the page closes.
 */
@RunWith(RobolectricTestRunner.class)
public class BatterySettingTest {

    @Test
    public void thePickedStyleLandsInTheWidgetsRow() throws Exception {
        HostSigning.install();
        idle();
        BatteryWidgetDao rows = WidgetRepository.getInstance().getDb().batteryWidgetDao();
        int id = (int) rows.insert(new BatteryWidgetDbData(0, 0, 0));
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), BatterySettingActivity.class.getName())
                .putExtra("widget_data", new ExploreItemData("widget", "battery", "battery", "small", null))
                .putExtra("id", id);
        BatterySettingActivity page = Robolectric.buildActivity(BatterySettingActivity.class, intent).setup().get();
        idle();
        assertTrue(SettingPageTaps.tapInSection(page, page.getString(R.string.cpt_common_style), 1));
        idle();
        assertTrue(SettingPageTaps.tap(page, page.getString(R.string.widget_update)));
        idle();
        assertEquals(1, rows.getWidget(id).style);
        assertTrue(page.isFinishing());
    }

    private static void idle() {
        for (int i = 0; i < 10; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
