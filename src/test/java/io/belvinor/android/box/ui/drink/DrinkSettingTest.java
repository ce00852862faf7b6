package io.belvinor.android.box.ui.drink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import app.db.migration.WidgetRepository;
import app.explore3.ActivityLauncher;
import app.widget.dao.DrinkWidgetDaoImpl;
import app.widget.data.DrinkWidgetDbData;
import io.belvinor.android.box.ComposeTaps;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.data.ExploreItemConfig;
import io.belvinor.android.box.data.ExploreItemData;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 28, drink water: the setting page of a saved drink widget writes the user's daily target to its row. */
@RunWith(RobolectricTestRunner.class)
public class DrinkSettingTest {
    private static final String VIP_PAGE = "io.belvinor.android.box.ui.VipActivity";

    @Test
    public void updatingWritesTheTargetToTheRow() throws Exception {
        HostSigning.install();
        Application app = RuntimeEnvironment.getApplication();
        idle();
        DrinkWidgetDaoImpl dao = (DrinkWidgetDaoImpl) WidgetRepository.getInstance().getDatabase().drinkWidgetDao();
        int id = (int) dao.insert(new DrinkWidgetDbData(0, "small", "drink", "drink", 0, 0, 8, 0, 0L));
        // "My widgets" opens the saved widget: ActivityLauncher picks the drink page, with the row id.
        ActivityLauncher.openLocalWidget(app, new ExploreItemData<>("widget", "drink", "drink", "small", null), id);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(DrinkSettingActivity.class.getName(), intent.getComponent().getClassName());
        DrinkSettingActivity page = Robolectric.buildActivity(DrinkSettingActivity.class, intent).setup().get();
        idle();
        assertTrue(ComposeTaps.texts(page).toString(), ComposeTaps.tap(page, "5")); // target: 5 cups
        idle();
        assertTrue(ComposeTaps.tap(page, "Widget update"));
        idle();
        assertEquals(5, dao.findById(id).getTarget());
        assertTrue(page.isFinishing());
    }

    @Test
    public void aVipWidgetSendsAnUnpaidUserToThePaywall() throws Exception {
        HostSigning.install();
        Application app = RuntimeEnvironment.getApplication();
        idle();
        ExploreItemConfig vipOnly = new ExploreItemConfig("", "", true, false, new String[0], null);
        ActivityLauncher.openExploreItem(app, new ExploreItemData<>("widget", "drink", "drink", "small", vipOnly));
        DrinkSettingActivity page = Robolectric.buildActivity(DrinkSettingActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        idle();
        assertTrue(ComposeTaps.tap(page, "Widget add"));
        idle();
        Intent paywall = shadowOf(page).getNextStartedActivity();
        assertNotNull(paywall);
        assertEquals(VIP_PAGE, paywall.getComponent().getClassName());
        assertNull(WidgetRepository.getInstance().getDatabase().myLocalWidgetDao().findByTypeAndFamily("drink", "small"));
    }

    private static void idle() {
        for (int i = 0; i < 20; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
