package io.belvinor.android.box.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.db.migration.WidgetRepository;
import app.widget.data.BatteryWidgetDbData;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.R;
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider;
import io.belvinor.android.box.widget.domain.WidgetServiceTest;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The battery drops from 67 % to 12 % while the widget service, started as the program starts it,
 * runs: the device's battery broadcast redraws the placed battery widget (its level bar no longer
 * reaches the middle of its track), the small system-info widget (its bar turns to the low one),
 * the fan system-info widget (the battery's temperature) and the bluetooth widgets, each still
 * opening its own page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = WidgetUpdateReceiverTest.PartialUpdateShadow.class)
public class BatteryChangeTest {

    /** The default style's level bar track (layout_dialog_layout): 79 dp from 48 dp, its middle row 127 dp down. */
    private static final float TRACK_MIDDLE_X_DP = 48 + 79 / 2f;
    private static final float TRACK_Y_DP = 127;
    private static final int TRACK_COLOR = 0xFF48484A;

    @Test
    public void batteryBroadcastRedrawsThePlacedBatteryWidgets() throws Exception {
        HostSigning.install();
        Application app = RuntimeEnvironment.getApplication();
        BatteryManager battery = (BatteryManager) app.getSystemService(Context.BATTERY_SERVICE);
        shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 67);
        WidgetServiceTest.startProgram();

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int batteryRow = (int) WidgetRepository.getInstance().getDb().batteryWidgetDao().insert(new BatteryWidgetDbData(0, 0, 0));
        int batteryId = widgets.createWidget(Common2x2WidgetProvider.class, R.layout.common_widget_battery_2x2);
        WidgetRepository.getInstance().recordWidget("battery", "small", batteryId, batteryRow, true);
        int fan = widgets.createWidget(Common2x2WidgetProvider.class, R.layout.ui_widget_electric_fan_sys_info_w2_h2);
        WidgetRepository.getInstance().recordWidget("electric-fan-sys-info", "small", fan, 0, true);
        int small = WidgetUpdateReceiverTest.placeSmallSystemInfo(app, widgets);
        int[] bluetooth = new int[2];
        for (int i = 0; i < 2; i++) {
            bluetooth[i] = widgets.createWidget(Common2x2WidgetProvider.class, R.layout.layout_7f0d0035);
            WidgetRepository.getInstance().recordWidget("bluetooth", "small", bluetooth[i], 0, true);
        }
        waitFor(() -> content(widgets, batteryId) != null && temperature(widgets, fan).length() > 0);
        assertNotEquals("the level bar reaches the track's middle at 67 %", TRACK_COLOR, trackMiddle(widgets, batteryId));
        assertEquals("0.0\u2103", temperature(widgets, fan)); // no battery broadcast yet

        shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 12);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 12).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 315));
        waitFor(() -> "31.5\u2103".equals(temperature(widgets, fan)) && trackMiddle(widgets, batteryId) == TRACK_COLOR);
        View smallView = widgets.getViewFor(small);
        assertEquals(View.VISIBLE, smallView.findViewById(R.id.small_battery_100).getVisibility());
        assertEquals(View.GONE, smallView.findViewById(R.id.small_battery_50).getVisibility());
        // The bluetooth widgets, redrawn by the same broadcast, each keep their own tap.
        for (int id : bluetooth) {
            while (shadowOf(app).getNextStartedActivity() != null) { }
            assertTrue(widgets.getViewFor(id).findViewById(R.id.widget_image).performClick());
            assertEquals(id, shadowOf(app).getNextStartedActivity().getIntExtra("widget_id", -1));
        }
        WidgetRepository.getInstance().getDatabase().desktopWidgetDao().deleteById(fan);
    }

    private static Bitmap content(ShadowAppWidgetManager widgets, int id) {
        ImageView content = widgets.getViewFor(id).findViewById(R.id.content);
        return content != null && content.getDrawable() instanceof BitmapDrawable
                ? ((BitmapDrawable) content.getDrawable()).getBitmap() : null;
    }

    /** The colour of the battery widget's picture in the middle of its level bar's track. */
    private static int trackMiddle(ShadowAppWidgetManager widgets, int id) {
        Bitmap picture = content(widgets, id);
        float density = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
        return picture.getPixel((int) (TRACK_MIDDLE_X_DP * density), (int) (TRACK_Y_DP * density));
    }

    private static String temperature(ShadowAppWidgetManager widgets, int id) {
        TextView text = widgets.getViewFor(id).findViewById(R.id.tv_temperature);
        return text == null ? "" : text.getText().toString();
    }

    /** The renders run off the main thread; polls briefly, up to about 20 s. */
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 130 && !condition.getAsBoolean(); i++) {
            WidgetServiceTest.idle(1);
        }
        if (!condition.getAsBoolean()) throw new AssertionError("the widget was not drawn as expected");
    }
}
