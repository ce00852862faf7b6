package io.belvinor.android.box.ui.drink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import app.db.migration.WidgetRepository;
import app.explore3.ActivityLauncher;
import app.widget9.WidgetManager;
import app.widget.dao.DrinkWidgetDaoImpl;
import app.widget.data.DrinkWidgetDbData;
import io.belvinor.android.box.ComposeTaps;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.R;
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider;
import io.belvinor.android.box.data.ExploreItemConfig;
import io.belvinor.android.box.data.ExploreItemData;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;
import zalbenia.ZalbeNiaRenderHelperKt;

/**
 * Job 28, drink water: the setting page of a saved drink widget writes the user's daily target to its
 * row; the placed widget's plus button counts a cup and the widget draws the new count.
 */
@RunWith(RobolectricTestRunner.class)
public class DrinkSettingTest {
    private static final String VIP_PAGE = "io.belvinor.android.box.ui.VipActivity";

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void updatingWritesTheTargetAndThePlacedWidgetCountsACup() throws Exception {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis()); // the framework's "today" is the day the app stamps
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
        assertTrue(ComposeTaps.tap(page, "Update widget"));
        idle();
        assertEquals(5, dao.findById(id).getTarget());
        assertTrue(page.isFinishing());

        // The saved widget placed on the home screen: its plus button counts a cup.
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int appWidgetId = widgets.createWidget(Common2x2WidgetProvider.class, R.layout.layout_7f0d0044);
        WidgetRepository.getInstance().recordWidget("drink", "small", appWidgetId, id, true);
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        WidgetManager.sendUpdateBroadcast(app);
        assertTrue(waitFor(widgets, appWidgetId, R.id.id_7f0a0497).performClick());
        for (int i = 0; i < 50 && dao.findById(id).getSigned() == 0; i++) {
            idle();
            Thread.sleep(100);
        }
        DrinkWidgetDbData counted = dao.findById(id);
        assertEquals(1, counted.getSigned());

        // The widget draws again from the stored row: its picture is the drink sign of one cup of five.
        Bitmap expected = ZalbeNiaRenderHelperKt.buildSignBitmap(app, counted);
        boolean same = false;
        for (int i = 0; i < 50 && !same; i++) {
            idle();
            ImageView content = widgets.getViewFor(appWidgetId).findViewById(R.id.content);
            same = content.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) content.getDrawable()).getBitmap().sameAs(expected);
            if (!same) Thread.sleep(100);
        }
        assertTrue(same);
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
        assertTrue(ComposeTaps.tap(page, "Add widget"));
        idle();
        Intent paywall = shadowOf(page).getNextStartedActivity();
        assertNotNull(paywall);
        assertEquals(VIP_PAGE, paywall.getComponent().getClassName());
        assertNull(WidgetRepository.getInstance().getDatabase().myLocalWidgetDao().findByTypeAndFamily("drink", "small"));
    }

    /** The placed widget's view with [id], once the kind has drawn it on its worker thread (at most 5 s). */
    static View waitFor(ShadowAppWidgetManager widgets, int appWidgetId, int id) throws InterruptedException {
        View found = null;
        for (int i = 0; i < 50 && found == null; i++) {
            idle();
            found = widgets.getViewFor(appWidgetId).findViewById(id);
            if (found == null) Thread.sleep(100);
        }
        assertNotNull(found);
        return found;
    }

    private static void idle() {
        for (int i = 0; i < 20; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
