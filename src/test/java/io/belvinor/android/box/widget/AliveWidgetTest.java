package io.belvinor.android.box.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.ImageView;
import app.db.migration.WidgetRepository;
import app.rallanex.AppSettings;
import app.explore3.AppPrefs;
import app.widget.data.AliveWidgetDbData;
import app.widget9.WidgetManager;
import backend.LocalBackend;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.R;
import io.belvinor.android.box.data.Alive;
import io.belvinor.android.box.main.HomeActivity;
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider;
import java.time.Duration;
import json.JsonUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The alive widget placed on a phone that lets the app locate it: the app's location request gets
 * the phone's fix (Hangzhou), the backend answers the living conditions of the place nearest to it,
 * and the widget draws them instead of its built-in sample.
 */
@RunWith(RobolectricTestRunner.class)
public class AliveWidgetTest {

    @Test
    public void placedWidgetShowsThePlaceOfThePhonesFix() throws Exception {
        Application app = startOnLocatedPhone();

        // The alive setting page's save stores the row (default theme); the launcher places it.
        int rowId = (int) WidgetRepository.getInstance().getDatabase().aliveWidgetDao().insert(new AliveWidgetDbData(0, 0));
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int appWidgetId = widgets.createWidget(Common2x2WidgetProvider.class, R.layout.layout_7f0d0027);
        WidgetRepository.getInstance().recordWidget("alive", "small", appWidgetId, rowId, true);
        WidgetManager.sendUpdateBroadcast(app);

        Alive stored = null;
        for (int i = 0; i < 100 && stored == null; i++) {
            idle();
            Thread.sleep(100); // the widget asks the backend off the main thread
            String json = AppPrefs.getPref("", "key_alive_data");
            stored = json.isEmpty() || json.equals("null") ? null : JsonUtils.fromJson(Alive.class, json);
        }
        assertEquals("Hangzhou", stored.getCity());
        ImageView content = null;
        for (int i = 0; i < 50 && (content == null || !(content.getDrawable() instanceof BitmapDrawable)); i++) {
            idle();
            content = widgets.getViewFor(appWidgetId).findViewById(R.id.content);
        }
        assertTrue(content.getDrawable() instanceof BitmapDrawable);
    }

    /**
     * The app opened once with the privacy agreement accepted (its start-up sets up the app's
     * client), on a phone that lets it locate itself: the device's network provider reports a fix
     * in Hangzhou.
     */
    public static Application startOnLocatedPhone() throws Exception {
        LocalBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        HostSigning.install();
        AppSettings.INSTANCE.getPrivacyAgreed().set(true);
        Robolectric.buildActivity(HomeActivity.class).setup();
        idle(); // MainApplication's start steps register the widget kinds
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(30.25);
        fix.setLongitude(120.16);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        return app;
    }

    private static void idle() {
        for (int i = 0; i < 5; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
