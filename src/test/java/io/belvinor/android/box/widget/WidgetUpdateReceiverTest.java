package io.belvinor.android.box.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.RemoteViews;

import io.belvinor.android.box.R;
import io.belvinor.android.box.widget.domain.update.common.WidgetUpdateReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * WidgetUpdateReceiver, registered for the system broadcasts, refreshes a placed system-info widget
 * in place on a Wi-Fi change (its Wi-Fi icon pair switches).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetUpdateReceiverTest.PartialUpdateShadow.class)
public class WidgetUpdateReceiverTest {

    /** The host's partial update (Robolectric's AppWidgetManager shadow has none): applied onto the placed view. */
    @Implements(AppWidgetManager.class)
    public static class PartialUpdateShadow extends ShadowAppWidgetManager {
        @Implementation
        protected void partiallyUpdateAppWidget(int appWidgetId, RemoteViews views) {
            View view = getViewFor(appWidgetId);
            if (view != null) views.reapply(RuntimeEnvironment.getApplication(), view);
        }

        @Implementation
        protected void partiallyUpdateAppWidget(int[] appWidgetIds, RemoteViews views) {
            for (int appWidgetId : appWidgetIds) partiallyUpdateAppWidget(appWidgetId, views);
        }
    }

    @Test
    public void wifiBroadcastRefreshesTheSystemInfoWidget() {
        Application app = RuntimeEnvironment.getApplication();
        idle(); // MainApplication's start steps register the widget kinds
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int appWidgetId = widgets.createWidget(MiuiLargeSystemInfoWidgetProvider.class,
                R.layout.widget_miui_systeminfo_default_next);
        for (int i = 0; i < 10; i++) {
            idle();
            sleep(50);
        }
        // As WidgetService does when created (ServiceLifecycleHandler 0): the receiver takes the
        // system broadcasts of its filter.
        app.registerReceiver(new WidgetUpdateReceiver(), WidgetUpdateReceiver.ACTION_FILTER);

        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));
        idle();
        View view = widgets.getViewFor(appWidgetId);
        assertEquals(View.GONE, view.findViewById(R.id.id_7f0a03a4).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.id_7f0a03a5).getVisibility());

        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED));
        idle();
        view = widgets.getViewFor(appWidgetId);
        assertEquals(View.VISIBLE, view.findViewById(R.id.id_7f0a03a4).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.id_7f0a03a5).getVisibility());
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
