package io.belvinor.android.box.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import app.db.migration.WidgetRepository;
import app.explore3.ActivityLauncher;
import app.home.MineFragment;
import app.widget.data.CircleFolderWidgetData;
import app.widget.data.CountWidgetData;
import io.belvinor.android.box.ComposeTaps;
import io.belvinor.android.box.InstalledApps;
import io.belvinor.android.box.base.FragHubActivity;
import io.belvinor.android.box.ui.AddWidgetFlow;
import io.belvinor.android.box.widget.common.Common4x4WidgetProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The round app folder (explore item "circle-folder", large): "Add widget" stores the folder with the
 * user's apps, the placed widget draws an app's icon in its place and a tap there starts the app,
 * and the large tab of My widgets lists the folder.
 */
@RunWith(RobolectricTestRunner.class)
public class PlacedLayoutsCircleFolderTest {

    @Test
    public void theRoundFolderIsStoredPlacedAndDrawn() throws Exception {
        AddWidgetFlow.start();
        Application app = RuntimeEnvironment.getApplication();
        InstalledApps.install(app, "com.example.notes", "Notes");
        AddWidgetFlow.idle(20);
        ActivityLauncher.openExploreItem(app, AddWidgetFlow.item("circle-folder", "large"));
        Intent opened = shadowOf(app).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class), opened).setup().get();
        AddWidgetFlow.idle(20);
        int appWidgetId = AddWidgetFlow.add(page, Common4x4WidgetProvider.class);

        CountWidgetData placed = WidgetRepository.getInstance().getDatabase().desktopWidgetDao().getWidgetByAppWidgetId(appWidgetId);
        assertEquals("circle-folder", placed.getType());
        CircleFolderWidgetData row = WidgetRepository.getInstance().getDatabase().circleFolderWidgetDao().querySync(placed.getPosition());
        assertNotNull(row);
        int place = 0;
        while (!row.getShortcuts().get(place).getAppPackage().equals("com.example.notes")) place++;

        // The app's place (style 0: shortcut_0 to shortcut_9 first) draws its icon, and its tap starts the app.
        int slot = app.getResources().getIdentifier("shortcut_" + place, "id", app.getPackageName());
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        AddWidgetFlow.waitFor(() -> widgets.getViewFor(appWidgetId) != null
                && widgets.getViewFor(appWidgetId).findViewById(slot) instanceof ImageView
                && ((ImageView) widgets.getViewFor(appWidgetId).findViewById(slot)).getDrawable() != null);
        shadowOf(app).clearNextStartedActivities();
        assertTrue(widgets.getViewFor(appWidgetId).findViewById(slot).performClick());
        assertEquals(new ComponentName("com.example.notes", "com.example.notes.Main"), shadowOf(app).getNextStartedActivity().getComponent());

        // My widgets, its large tab: the folder is listed by its catalogue name.
        Intent mine = new Intent(app, FragHubActivity.class).putExtra("fragment_hub", MineFragment.class);
        Activity list = Robolectric.buildActivity(FragHubActivity.class, mine).setup().get();
        DailyContentWidgetsTest.find(list.getWindow().getDecorView(), ViewPager2.class).setCurrentItem(2, false);
        AddWidgetFlow.waitFor(() -> {
            ComposeTaps.layOut(list.getWindow().getDecorView());
            return shows(list.getWindow().getDecorView(), "Round app folder");
        });
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().startsWith(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
