package io.belvinor.android.box.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.db.migration.WidgetRepository;
import app.widget.data.CountWidgetData;
import app.widget9.WidgetManager;
import io.belvinor.android.box.R;
import io.belvinor.android.box.ui.CommonWidgetActivity;
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * A common 2x2 widget placed on the home screen: the provider draws it from its stored desktop row
 * (type and family), an update broadcast draws it again, and the row is in AppDb.
 */
@RunWith(RobolectricTestRunner.class)
public class Common2x2WidgetTest {
    private Application app;
    private ShadowAppWidgetManager widgets;
    private int appWidgetId;

    @Before
    public void place() {
        app = RuntimeEnvironment.getApplication();
        idle(); // MainApplication's start steps register the widget kinds
        widgets = shadowOf(AppWidgetManager.getInstance(app));
        // The host places the widget: the provider's onUpdate runs for the new id.
        appWidgetId = widgets.createWidget(Common2x2WidgetProvider.class, R.layout.layout_7f0d0044);
        // The chooser records what the placed id shows (as the settings pages do).
        WidgetRepository.getInstance().recordWidget("common_2x2", "small", appWidgetId, 0, true);
        idle();
    }

    @After
    public void remove() {
        WidgetRepository.getInstance().getDatabase().desktopWidgetDao().deleteById(appWidgetId);
    }

    @Test
    public void placingRendersItsViews() {
        View view = widgets.getViewFor(appWidgetId);
        View background = view.findViewById(android.R.id.background);
        assertNotNull(background);
        // The stored type and family resolve to the common 2x2 widget, whose tap opens the chooser.
        assertTrue(background.performClick());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(CommonWidgetActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void theStoredKindDecidesWhatItShows() {
        // The placed id's row names another kind: on the next update the provider draws that kind.
        WidgetRepository.getInstance().getDatabase().desktopWidgetDao().deleteById(appWidgetId);
        WidgetRepository.getInstance().recordWidget("drink", "small", appWidgetId, 0, true);
        WidgetManager.sendUpdateBroadcast(app);
        idle();
        View view = widgets.getViewFor(appWidgetId);
        assertNotNull(view.findViewById(R.id.content));
        assertNotNull(view.findViewById(R.id.id_7f0a0497)); // the drink widget's plus button
    }

    @Test
    public void updateBroadcastRefreshesIt() {
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        View before = widgets.getViewFor(appWidgetId);
        // The host's update broadcast for the placed ids.
        Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(new ComponentName(app, Common2x2WidgetProvider.class))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {appWidgetId});
        // The system hands an explicit broadcast to the manifest receiver alone; Robolectric would also
        // give it to the providers the running widget service registers at run time.
        new Common2x2WidgetProvider().onReceive(app, update);
        idle();
        View after = widgets.getViewFor(appWidgetId);
        assertNotSame(before, after);
        assertTrue(after.findViewById(android.R.id.background).performClick());
        assertEquals(CommonWidgetActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void itsSettingsRowIsInAppDb() {
        CountWidgetData row = WidgetRepository.getInstance().getDatabase().desktopWidgetDao()
                .getWidgetByAppWidgetId(appWidgetId);
        assertNotNull(row);
        assertEquals("common_2x2", row.getType());
        assertEquals("small", row.getName());
        assertNotNull(WidgetManager.INSTANCE.findWidget(row.getType(), row.getName(), false));
    }

    @Test
    public void aRestoredIdKeepsItsKind() {
        // The launcher restores the placed widget under a new id.
        int newId = widgets.createWidget(Common2x2WidgetProvider.class, R.layout.layout_7f0d0044);
        new Common2x2WidgetProvider().onRestored(app, new int[] {appWidgetId}, new int[] {newId});
        idle();
        CountWidgetData row = WidgetRepository.getInstance().getDatabase().desktopWidgetDao()
                .getWidgetByAppWidgetId(newId);
        WidgetRepository.getInstance().getDatabase().desktopWidgetDao().deleteById(newId);
        assertEquals("common_2x2", row.getType());
        assertEquals("small", row.getName());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
