package io.belvinor.android.box.widget.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.db.migration.WidgetRepository;
import app.widget.data.CountWidgetData;
import app.widget.data.ShortcutToolDbData;
import io.belvinor.android.box.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * A MIUI nucleic-acid reminder (medium) placed and set up (its sample row and its desktop row
 * stored): the app's widget update draws the countdown from the stored sample time.
 */
@RunWith(RobolectricTestRunner.class)
public class MiuiNucleicAcidWidgetTest {

    @Test
    public void placedReminderShowsTheStoredSample() {
        Application app = RuntimeEnvironment.getApplication();
        idle(); // MainApplication's start steps register the widget kinds
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int appWidgetId = widgets.createWidget(MiuiNucleicAcid2WidgetProvider.class,
                R.layout.health_code_nucleic_acid_widget_layout_miui);

        // A sample taken now, valid 72 hours: the rows NucleicAcidActivity's confirm stores.
        WidgetRepository repository = WidgetRepository.getInstance();
        int rowId = (int) repository.getDb().shortcutToolDao().insert(
                new ShortcutToolDbData(0, "medium", "shortcut-tool", "核酸提醒 · 中", 0, System.currentTimeMillis(), 0, 72));
        CountWidgetData placed = new CountWidgetData();
        placed.setCount(appWidgetId);
        placed.setType("shortcut-tool");
        placed.setName("medium");
        placed.setPosition(rowId);
        repository.getDb().desktopWidgetDao().insertAndRefresh(placed);

        app.sendBroadcast(new Intent("io.belvinor.android.box.widget.UPDATE").setPackage(app.getPackageName()));
        TextView status = null;
        for (int i = 0; i < 100; i++) {
            idle();
            status = widgets.getViewFor(appWidgetId).findViewById(R.id.widget_common_tv_code_status);
            if (status != null && status.getText().length() > 0) break;
            sleep(100);
        }
        assertNotNull(status);
        assertEquals("72小时核酸阴性", status.getText().toString());
        assertEquals(View.VISIBLE, widgets.getViewFor(appWidgetId)
                .findViewById(R.id.widget_common_ll_content).getVisibility());
        assertEquals(View.GONE, widgets.getViewFor(appWidgetId)
                .findViewById(R.id.widget_btn_init).getVisibility());
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms); // the widget renders on a background scope
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
