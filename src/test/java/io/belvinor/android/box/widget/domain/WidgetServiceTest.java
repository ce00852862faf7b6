package io.belvinor.android.box.widget.domain;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;

import io.belvinor.android.box.R;
import io.belvinor.android.box.widget.MiuiLargeSystemInfoWidgetProvider;
import io.belvinor.android.box.widget.WidgetUpdateReceiverTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * WidgetService, started as the program starts it, takes the system broadcasts for the placed
 * widgets while it runs (a Wi-Fi change redraws the system-info widget), also after a start command,
 * and lets them go when it is destroyed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetUpdateReceiverTest.PartialUpdateShadow.class)
public class WidgetServiceTest {

    @Test
    public void runningServiceRedrawsWidgetsOnSystemBroadcasts() {
        Application app = RuntimeEnvironment.getApplication();
        idle(); // MainApplication's start steps register the widget kinds
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int appWidgetId = widgets.createWidget(MiuiLargeSystemInfoWidgetProvider.class,
                R.layout.widget_miui_systeminfo_default_next);
        for (int i = 0; i < 10; i++) {
            idle();
            sleep(50);
        }

        ServiceController<WidgetService> service =
                Robolectric.buildService(WidgetService.class, new Intent(app, WidgetService.class))
                        .create().startCommand(0, 1);
        idle();
        wifi(app, WifiManager.WIFI_STATE_ENABLED);
        View view = widgets.getViewFor(appWidgetId);
        assertEquals(View.GONE, view.findViewById(R.id.id_7f0a03a4).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.id_7f0a03a5).getVisibility());

        // Destroyed, the service no longer takes them: the Wi-Fi-off broadcast changes nothing.
        service.destroy();
        idle();
        wifi(app, WifiManager.WIFI_STATE_DISABLED);
        view = widgets.getViewFor(appWidgetId);
        assertEquals(View.VISIBLE, view.findViewById(R.id.id_7f0a03a5).getVisibility());
    }

    private static void wifi(Application app, int state) {
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, state));
        idle();
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms); // the widget's loads run on background threads
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
