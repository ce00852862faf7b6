package io.belvinor.android.box.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.ImageView;
import app.db.migration.WidgetRepository;
import app.explore3.ActivityLauncher;
import app.explore3.AppPrefs;
import app.widget.data.CountWidgetData;
import io.belvinor.android.box.R;
import io.belvinor.android.box.data.ExploreItemData;
import io.belvinor.android.box.ui.AddWidgetFlow;
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * A page of the common widget setting screen (its handler's check, canAddWidget, lets the add go
 * on): the moon item of the explore list, "Add widget", the moon row stored and the placed widget
 * drawn from it.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetSettingAddTest {

    @Test
    public void theMoonPageAddsItsWidget() throws Exception {
        AddWidgetFlow.start();
        Application app = RuntimeEnvironment.getApplication();
        AddWidgetFlow.idle(20);
        ActivityLauncher.openExploreItem(app, AddWidgetFlow.item("moon", "small"));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(WidgetSettingActivity.class.getName(), opened.getComponent().getClassName());
        WidgetSettingActivity page = Robolectric.buildActivity(WidgetSettingActivity.class, opened).setup().get();
        AddWidgetFlow.idle(20);
        int appWidgetId = AddWidgetFlow.add(page, Common2x2WidgetProvider.class);

        CountWidgetData placed = WidgetRepository.getInstance().getDatabase().desktopWidgetDao().getWidgetByAppWidgetId(appWidgetId);
        assertEquals("moon", placed.getType());
        assertNotNull(WidgetRepository.getInstance().getDatabase().moonWidgetDao().findById(placed.getPosition()));
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        AddWidgetFlow.waitFor(() -> widgets.getViewFor(appWidgetId) != null
                && ((ImageView) widgets.getViewFor(appWidgetId).findViewById(R.id.content)).getDrawable() != null);
    }

    /** An add through the rewarded ad counts toward today's limit of add ads. */
    @Test
    public void anAddThroughTheAdIsCounted() throws Exception {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis()); // the framework's "today" is the day the app stamps
        AddWidgetFlow.start();
        Application app = RuntimeEnvironment.getApplication();
        AddWidgetFlow.idle(20);
        ActivityLauncher.openExploreItem(app, AddWidgetFlow.item("moon", "small"));
        WidgetSettingActivity page = Robolectric.buildActivity(WidgetSettingActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        AddWidgetFlow.idle(20);
        long before = System.currentTimeMillis();
        AddWidgetFlow.add(page, Common2x2WidgetProvider.class);

        assertEquals(1, (int) AppPrefs.get(0, "key_widget_add_reward_ad_load_time_in_today"));
        assertTrue(AppPrefs.get(0L, "key_last_widget_add_reward_ad_time") >= before);
    }

    /** A placed digital clock's tap opens its page on the saved row, which keeps its stored style. */
    @Test
    public void theDigitalClockPageKeepsItsStoredStyle() throws Exception {
        AddWidgetFlow.start();
        Application app = RuntimeEnvironment.getApplication();
        AddWidgetFlow.idle(20);
        WidgetRepository.getInstance().getDatabase().getOpenHelper().getWritableDatabase()
                .execSQL("INSERT INTO DigitalClockWidgetDbData (id, theme) VALUES (41, 1)");
        Intent tap = new Intent(app, WidgetSettingActivity.class).putExtra("widget_type", "digital-clock")
                .putExtra("widget_family", "small").putExtra("id", 41);
        Robolectric.buildActivity(WidgetSettingActivity.class, tap).setup();
        AddWidgetFlow.idle(20);
        assertEquals(1, WidgetRepository.getInstance().getDatabase().digitalClockWidgetDao().findById(41).theme);
    }

    /**
     * The widget kinds with a setting page or handler of their own each have a catalogue item, and
     * the item opens that page (not the common widget page), which stays open.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void kindsWithTheirOwnPageAreListedAndOpenIt() throws Exception {
        AddWidgetFlow.start();
        Application app = RuntimeEnvironment.getApplication();
        String[] kinds = {"audio-temple-block small", "invocation-text medium", "invocation-image small",
                "invocation-burn-joss-sticks small", "drift-bottle small", "folder small", "birth small", "subsidy medium",
                "vip-photo small", "wealth-god-image small", "battery small", "circle-folder large", "painting medium",
                "trend medium", "mbti small", "word medium", "digital-clock small", "skyline-clock small",
                "christmas-clock small", "christmasSystemInfo small", "calendar-clock small"};
        for (String kind : kinds) {
            ExploreItemData<?> item = AddWidgetFlow.item(kind.split(" ")[0], kind.split(" ")[1]);
            ActivityLauncher.openExploreItem(app, item);
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertTrue(kind, !opened.getComponent().getClassName().endsWith(".NormalWidgetSettingActivity"));
            Activity page = Robolectric.buildActivity((Class<Activity>) Class.forName(opened.getComponent().getClassName()), opened).setup().get();
            AddWidgetFlow.idle(3);
            assertTrue(kind, !page.isFinishing());
        }
    }
}
