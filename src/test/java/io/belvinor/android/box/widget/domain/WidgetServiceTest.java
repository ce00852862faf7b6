package io.belvinor.android.box.widget.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;

import app.home.AgreementInitAction;
import backend.LocalBackend;
import io.belvinor.android.box.ui.AddWidgetFlow;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.R;
import io.belvinor.android.box.main.AgreementActivity;
import io.belvinor.android.box.main.HomeActivity;
import io.belvinor.android.box.widget.MiuiLargeSystemInfoWidgetProvider;
import io.belvinor.android.box.widget.WidgetUpdateReceiverTest;

import java.time.Duration;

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
 * widgets while it runs (a Wi-Fi change redraws the system-info widget) and lets them go when it is
 * destroyed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetUpdateReceiverTest.PartialUpdateShadow.class)
public class WidgetServiceTest {

    @Test
    public void runningServiceRedrawsWidgetsOnSystemBroadcasts() throws Exception {
        HostSigning.install();
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<WidgetService> service = startProgram();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int appWidgetId = widgets.createWidget(MiuiLargeSystemInfoWidgetProvider.class,
                R.layout.widget_miui_systeminfo_default_next);
        idle(10);

        wifi(app, WifiManager.WIFI_STATE_ENABLED);
        View view = widgets.getViewFor(appWidgetId);
        assertEquals(View.GONE, view.findViewById(R.id.id_7f0a03a4).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.id_7f0a03a5).getVisibility());

        // Destroyed, the service no longer takes them: the Wi-Fi-off broadcast changes nothing.
        service.destroy();
        idle(1);
        wifi(app, WifiManager.WIFI_STATE_DISABLED);
        view = widgets.getViewFor(appWidgetId);
        assertEquals(View.VISIBLE, view.findViewById(R.id.id_7f0a03a5).getVisibility());
    }

    /**
     * The program's first start as a user goes through it, with its backend (the local
     * replacement) up: the consent screen agreed, its first-start guide walked, the home screen it
     * then opens asks for the widget service ({@link #startFromHome}).
     */
    public static ServiceController<WidgetService> startProgram() {
        LocalBackend.start();
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        idle(5);
        new AgreementInitAction(agreement, 0).invoke();
        new AgreementInitAction(agreement, 1).invoke();
        idle(5);
        Intent guide = shadowOf(agreement).getNextStartedActivity();
        assertNotNull("agreeing opened nothing", guide);
        return startFromHome(AddWidgetFlow.walkGuide(guide));
    }

    /**
     * The home screen shows and, resumed, asks for the widget service; the host creates the service
     * from that request and hands it the start, as a device does (Robolectric only records it).
     * The home screen's first-start steps run before this returns.
     */
    public static ServiceController<WidgetService> startFromHome(Intent home) {
        Robolectric.buildActivity(HomeActivity.class, home).setup();
        Application app = RuntimeEnvironment.getApplication();
        Intent started = null;
        for (int i = 0; i < 50 && started == null; i++) {
            idle(1);
            for (Intent next; started == null && (next = shadowOf(app).getNextStartedService()) != null; ) {
                if (next.getComponent() != null && WidgetService.class.getName().equals(next.getComponent().getClassName())) {
                    started = next;
                }
            }
        }
        assertNotNull("the home screen asked for no widget service", started);
        ServiceController<WidgetService> service =
                Robolectric.buildService(WidgetService.class, started).create().startCommand(0, 1);
        idle(20);
        return service;
    }

    private static void wifi(Application app, int state) {
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, state));
        idle(1);
    }

    /** Runs the main looper 100 ms at a time; the widgets' loads run on background threads meanwhile. */
    public static void idle(int times) {
        for (int i = 0; i < times; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
