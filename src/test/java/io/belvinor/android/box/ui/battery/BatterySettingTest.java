package io.belvinor.android.box.ui.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import app.db.migration.WidgetRepository;
import app.widget.dao.BatteryWidgetDao;
import app.widget.dao.WidgetAppearanceDao;
import app.widget.data.BatteryWidgetDbData;
import app.widget.data.WidgetAppearance;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.R;
import io.belvinor.android.box.data.ExploreItemData;
import io.belvinor.android.box.db.entity.WidgetBackgroundAppearance;
import io.belvinor.android.box.db.entity.WidgetForegroundAppearance;
import io.belvinor.android.box.ui.SettingPageTaps;
import java.time.Duration;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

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

    /** The page opened again for another saved battery widget stores that widget's own look on update. */
    @Test
    public void anotherWidgetsIntentUpdatesThatWidgetsLook() throws Exception {
        HostSigning.install();
        idle();
        BatteryWidgetDao rows = WidgetRepository.getInstance().getDb().batteryWidgetDao();
        int first = (int) rows.insert(new BatteryWidgetDbData(0, 0, 0));
        int second = (int) rows.insert(new BatteryWidgetDbData(0, 0, 0));
        WidgetAppearanceDao looks = WidgetRepository.getInstance().getDatabase().widgetAppearanceDao();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> looks.insert(new WidgetAppearance("battery", first,
                WidgetBackgroundAppearance.Transparent.INSTANCE, WidgetForegroundAppearance.Default.INSTANCE, null), cont));
        ActivityController<BatterySettingActivity> page = Robolectric.buildActivity(BatterySettingActivity.class, open(first)).setup();
        idle();
        page.newIntent(open(second));
        idle();
        Thread.sleep(300); // the second widget's look loads off the main thread
        idle();
        assertTrue(SettingPageTaps.tap(page.get(), page.get().getString(R.string.widget_update)));
        idle();
        WidgetAppearance stored = (WidgetAppearance) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> looks.query("battery", second, cont));
        assertEquals(WidgetBackgroundAppearance.Default.INSTANCE, stored.getBackground());
    }

    private static Intent open(int id) {
        return new Intent().setClassName(RuntimeEnvironment.getApplication(), BatterySettingActivity.class.getName())
                .putExtra("widget_data", new ExploreItemData("widget", "battery", "battery", "small", null))
                .putExtra("id", id);
    }

    private static void idle() {
        for (int i = 0; i < 10; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
