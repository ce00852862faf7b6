package io.belvinor.android.box.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import app.db.migration.WidgetRepository;
import app.widget.data.SystemInfoWidgetDbData;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.R;
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider;
import io.belvinor.android.box.widget.domain.WidgetServiceTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * WidgetUpdateReceiver as the widget service registers it, with the service started as the program
 * starts it, takes the broadcasts the device sends: Bluetooth turned on switches the system-info
 * widget's Bluetooth icons, and a minute's tick brings the small system-info widget's battery bar to
 * the device's level.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetUpdateReceiverTest.PartialUpdateShadow.class)
public class WidgetUpdateReceiverTest {

    /**
     * The host's partial update (Robolectric's AppWidgetManager shadow has none): applied onto the
     * placed view; a widget that shows no views yet takes them whole, as the device's service does.
     */
    @Implements(AppWidgetManager.class)
    public static class PartialUpdateShadow extends ShadowAppWidgetManager {
        @Implementation
        protected void partiallyUpdateAppWidget(int appWidgetId, RemoteViews views) {
            View view = getViewFor(appWidgetId);
            if (view != null) views.reapply(RuntimeEnvironment.getApplication(), view);
            else updateAppWidget(appWidgetId, views);
        }

        @Implementation
        protected void partiallyUpdateAppWidget(int[] appWidgetIds, RemoteViews views) {
            for (int appWidgetId : appWidgetIds) partiallyUpdateAppWidget(appWidgetId, views);
        }
    }

    @Test
    public void deviceBroadcastsReachTheReceiverAsTheServiceRegistersIt() throws Exception {
        HostSigning.install();
        Application app = RuntimeEnvironment.getApplication();
        WidgetServiceTest.startProgram();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int large = widgets.createWidget(MiuiLargeSystemInfoWidgetProvider.class,
                R.layout.widget_miui_systeminfo_default_next);
        int small = placeSmallSystemInfo(app, widgets);

        // Bluetooth is turned on: the system-info widget's Bluetooth icon pair switches.
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        WidgetServiceTest.idle(2);
        View view = widgets.getViewFor(large);
        assertEquals(View.GONE, view.findViewById(R.id.id_7f0a02db).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.id_7f0a02dc).getVisibility());

        // The battery has reached 92 % with no battery broadcast seen: the minute's tick brings the
        // small system-info widget's level bar to full.
        shadowOf((BatteryManager) app.getSystemService(Context.BATTERY_SERVICE))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 92);
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        WidgetServiceTest.idle(2);
        view = widgets.getViewFor(small);
        assertEquals(View.VISIBLE, view.findViewById(R.id.small_battery_1).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.small_battery_50).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.small_battery_100).getVisibility());
    }

    /**
     * Places a small system-info widget of the battery style, as its setting page stores it, and
     * waits until it is drawn; returns its id.
     */
    public static int placeSmallSystemInfo(Application app, ShadowAppWidgetManager widgets) {
        long row = WidgetRepository.getInstance().getDatabase().systemInfoWidgetDao()
                .insert(new SystemInfoWidgetDbData(0, "small", "systemInfo", "systemInfo", 0));
        int appWidgetId = widgets.createWidget(Common2x2WidgetProvider.class, R.layout.widget_common_systeminfo_2x2_default);
        WidgetRepository.getInstance().recordWidget("systemInfo", "small", appWidgetId, (int) row, true);
        for (int i = 0; i < 100; i++) {
            WidgetServiceTest.idle(1);
            TextView percent = widgets.getViewFor(appWidgetId).findViewById(R.id.percent_text);
            if (percent != null && percent.getText().length() > 0) return appWidgetId;
        }
        throw new AssertionError("the small system-info widget was not drawn");
    }
}
