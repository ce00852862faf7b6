package io.belvinor.android.box.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;
import app.widget10.TimeWidgetUpdater;
import app.db.migration.WidgetRepository;
import app.explore3.ActivityLauncher;
import app.fliptime.WidgetEditFragment;
import app.viewbinding.ColorBarBinding;
import app.widget.data.CountWidgetData;
import app.widget.data.TimeWidgetData;
import app.widget.dao.TimeWidgetDao;
import io.belvinor.android.box.ComposeTaps;
import io.belvinor.android.box.R;
import io.belvinor.android.box.setting.Time2x2SettingActivity;
import io.belvinor.android.box.ui.album.SmsSignInTest;
import io.belvinor.android.box.widget.WidgetUpdateReceiverTest;
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The clock's setting page: opened from the explore item, the style chosen and "Add widget"
 * tapped, the clock row is stored and the widget placed from the add dialog shows that style; a tap
 * on the placed clock opens the page on its row, showing its face and colour, and "Update widget"
 * after a change of face keeps the colour.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetUpdateReceiverTest.PartialUpdateShadow.class)
public class Time2x2SettingTest {

    @Test
    public void addingStoresTheChosenStyleAndThePlacedClocksTapEditsIt() throws Exception {
        AddWidgetFlow.start();
        Application app = RuntimeEnvironment.getApplication();
        AddWidgetFlow.idle(20);
        ActivityLauncher.openExploreItem(app, AddWidgetFlow.item("time1", "small"));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Time2x2SettingActivity.class.getName(), intent.getComponent().getClassName());
        Time2x2SettingActivity page = Robolectric.buildActivity(Time2x2SettingActivity.class, intent).setup().get();
        AddWidgetFlow.idle(20);
        WidgetEditFragment edit = (WidgetEditFragment) SmsSignInTest.shown(page, WidgetEditFragment.class);
        ColorBarBinding binding = (ColorBarBinding) edit.binding();
        assertTrue(binding.tvStyle2.performClick()); // the 24-hour face
        // A colour picked halfway along the colour bar.
        binding.colorBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                binding.colorBar.getWidth() / 2f, binding.colorBar.getHeight() / 2f, 0));
        int picked = binding.labelFour.getCurrentTextColor();
        AddWidgetFlow.idle(5);
        int appWidgetId = AddWidgetFlow.add(page, Common2x2WidgetProvider.class);

        CountWidgetData placed = WidgetRepository.getInstance().getDatabase().desktopWidgetDao().getWidgetByAppWidgetId(appWidgetId);
        assertEquals("time1", placed.getType());
        TimeWidgetData row = ((TimeWidgetDao) WidgetRepository.getInstance().getDatabase().timeWidgetDao()).findById(placed.getPosition());
        assertEquals(2, row.getStyle());
        assertEquals(picked, row.getTextColor());
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        AddWidgetFlow.waitFor(() -> widgets.getViewFor(appWidgetId) != null
                && widgets.getViewFor(appWidgetId).findViewById(R.id.time_layout_24_hour).getVisibility() == View.VISIBLE
                && widgets.getViewFor(appWidgetId).findViewById(R.id.time_layout_12_hour).getVisibility() == View.GONE);

        // The placed clock's tap opens the page on its row.
        shadowOf(app).clearNextStartedActivities();
        assertTrue(widgets.getViewFor(appWidgetId).findViewById(android.R.id.background).performClick());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(placed.getPosition(), opened.getIntExtra("id", -1));
        Time2x2SettingActivity again = Robolectric.buildActivity(Time2x2SettingActivity.class, opened).setup().get();
        AddWidgetFlow.idle(20);
        assertTrue(ComposeTaps.texts(again).toString(), ComposeTaps.texts(again).contains("Update widget"));
        assertFalse(ComposeTaps.texts(again).contains("Add widget"));
        // It shows the row's face and colour; changing only the face keeps the colour.
        ColorBarBinding shown = (ColorBarBinding) ((WidgetEditFragment) SmsSignInTest.shown(again, WidgetEditFragment.class)).binding();
        assertEquals(View.VISIBLE, shown.rlContent2.getVisibility());
        assertEquals(picked, shown.labelFour.getCurrentTextColor());
        assertTrue(shown.tvStyle1.performClick()); // the 12-hour face
        assertTrue(ComposeTaps.tap(again, "Update widget"));
        TimeWidgetDao clocks = (TimeWidgetDao) WidgetRepository.getInstance().getDatabase().timeWidgetDao();
        AddWidgetFlow.waitFor(() -> clocks.findById(placed.getPosition()).getStyle() == 1);
        assertEquals(picked, clocks.findById(placed.getPosition()).getTextColor());
    }

    @Test
    public void theTwelveHourFaceTicksOnATwelveHourDial() {
        Application app = RuntimeEnvironment.getApplication();
        RemoteViews views = new RemoteViews(app.getPackageName(), R.layout.common_time_2x2_widget);
        new TimeWidgetUpdater(15, 5, 1).invoke(views); // the periodic update at 15:05
        View face = views.apply(app, new FrameLayout(app));
        assertEquals("03", ((TextView) face.findViewById(R.id.time_tv_12_hour)).getText().toString());
        assertEquals("15", ((TextView) face.findViewById(R.id.time_tv_hour)).getText().toString());
    }
}
