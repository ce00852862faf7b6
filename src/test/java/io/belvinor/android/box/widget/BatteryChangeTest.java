package io.belvinor.android.box.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.TextView;

import app.db.migration.WidgetRepository;
import io.belvinor.android.box.R;
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider;
import io.belvinor.android.box.widget.domain.WidgetService;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * A battery change while the widget service runs: its receiver hands the broadcast to the battery
 * handlers, and the placed fan system-info widget is drawn again with the battery's temperature.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetUpdateReceiverTest.PartialUpdateShadow.class)
public class BatteryChangeTest {

    @Test
    public void batteryBroadcastRedrawsThePlacedFanWidget() {
        Application app = RuntimeEnvironment.getApplication();
        idle(); // MainApplication's start steps register the widget kinds
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(Common2x2WidgetProvider.class, R.layout.ui_widget_electric_fan_sys_info_w2_h2);
        WidgetRepository.getInstance().recordWidget("electric-fan-sys-info", "small", id, 0, true);
        waitFor(() -> temperature(widgets, id).length() > 0);
        assertEquals("0.0\u2103", temperature(widgets, id)); // no battery broadcast yet

        Robolectric.buildService(WidgetService.class, new Intent(app, WidgetService.class)).create().startCommand(0, 1);
        idle();
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 57).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 315));
        waitFor(() -> "31.5\u2103".equals(temperature(widgets, id)));
        WidgetRepository.getInstance().getDatabase().desktopWidgetDao().deleteById(id);
    }

    private static String temperature(ShadowAppWidgetManager widgets, int id) {
        TextView text = widgets.getViewFor(id).findViewById(R.id.tv_temperature);
        return text == null ? "" : text.getText().toString();
    }

    /** The renders run off the main thread; polls briefly, up to about 20 s. */
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        idle();
        if (!condition.getAsBoolean()) throw new AssertionError("the widget was not drawn as expected");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
