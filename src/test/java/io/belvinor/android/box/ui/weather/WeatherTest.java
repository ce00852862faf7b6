package io.belvinor.android.box.ui.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.ImageView;
import app.db.migration.WidgetRepository;
import app.explore.actions.ExploreDataHolder;
import app.explore3.ActivityLauncher;
import app.network.ShortcutIntentHandler;
import app.widget.data.CountWidgetData;
import app.widget.data.WeatherWidgetData;
import io.belvinor.android.box.ComposeTaps;
import io.belvinor.android.box.R;
import io.belvinor.android.box.data.CatWeatherEntry;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.data.ExploreClassify;
import io.belvinor.android.box.data.ExploreItemData;
import io.belvinor.android.box.data.ExploreItemDefaultEntry;
import io.belvinor.android.box.ui.AddWidgetFlow;
import io.belvinor.android.box.widget.common.Common4x2WidgetProvider;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import json.JsonUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 8, weather: the weather widget's setting link (catWeatherSetting) opens the weather page for
 * the placed widget; with no location and no network it opens on the default settings.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

    @Before
    public void catalogue() throws Exception {
        HostSigning.install();
        // The explore catalogue as an earlier /v1/explore answer left it: the weather item.
        List<ExploreItemData<ExploreItemDefaultEntry>> items = new ArrayList<>();
        items.add(new ExploreItemData<>("widget", "weather", "weather", "medium", null));
        ExploreDataHolder.WidgetDataFactory.getInstance()
                .setClassifies(Collections.singletonList(new ExploreClassify("weather", items)));
    }

    @Test
    public void theSettingLinkOpensThePlacedWidgetsPage() {
        Application app = RuntimeEnvironment.getApplication();
        new ShortcutIntentHandler(24).invoke(app, new Intent().putExtra("appWidgetId", "21"));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(WeatherActivity.class.getName(), opened.getComponent().getClassName());

        WeatherActivity page = Robolectric.buildActivity(WeatherActivity.class, opened).setup().get();
        for (int i = 0; i < 20; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(page.isFinishing());
        assertEquals(21, page.getWidgetId());
        assertEquals(-1, page.getItemId()); // no stored row for this widget yet
        assertNotNull(page.getWidgetConfig());
        assertEquals("forecast", page.getSettingModel().layoutStyle.getValue());
    }

    /**
     * The explore item "Weather" opens the weather page; on a phone that lets the app locate it,
     * "Add widget" (through the rewarded ad and the add dialog) stores the weather row the placed
     * 4x2 widget is recorded on, and the widget draws the backend's weather for where it is.
     */
    @Test
    public void theExploreItemOpensTheWeatherPageWhoseWidgetDraws() throws Exception {
        AddWidgetFlow.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(30.25);
        fix.setLongitude(120.16);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        AddWidgetFlow.agreeOnFirstStart();
        ActivityLauncher.openExploreItem(app, AddWidgetFlow.item("weather", "medium"));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(WeatherActivity.class.getName(), opened.getComponent().getClassName());
        WeatherActivity page = Robolectric.buildActivity(WeatherActivity.class, opened).setup().get();
        AddWidgetFlow.idle(20);
        int appWidgetId = AddWidgetFlow.add(page, Common4x2WidgetProvider.class);

        CountWidgetData placed = WidgetRepository.getInstance().getDatabase().desktopWidgetDao().getWidgetByAppWidgetId(appWidgetId);
        assertEquals("weather", placed.getType());
        assertEquals("forecast", WidgetRepository.getInstance().getDatabase().weatherWidgetDao().findById(placed.getPosition()).getPattern());
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        AddWidgetFlow.waitFor(() -> {
            WeatherWidgetData row = WidgetRepository.getInstance().getDatabase().weatherWidgetDao().findById(placed.getPosition());
            return !row.getData().isEmpty() && "Hangzhou".equals(JsonUtils.fromJson(CatWeatherEntry.class, row.getData()).getCity())
                    && widgets.getViewFor(appWidgetId) != null
                    && ((ImageView) widgets.getViewFor(appWidgetId).findViewById(R.id.weather_content_image)).getDrawable() instanceof BitmapDrawable;
        });
        assertTrue(page.isFinishing());
    }

    @Test
    public void anotherWidgetsIntentDoesNotKeepTheLastWidgetsConfig() {
        Application app = RuntimeEnvironment.getApplication();
        int rowId = (int) WidgetRepository.getInstance().getDatabase().weatherWidgetDao().insert(new WeatherWidgetData());
        ActivityController<WeatherActivity> controller = Robolectric.buildActivity(WeatherActivity.class,
                new Intent(app, WeatherActivity.class).putExtra("id", rowId)).setup();
        assertEquals(rowId, controller.get().getWidgetConfig().getId());
        // The page is opened again for a widget that has no stored row yet.
        controller.newIntent(new Intent(app, WeatherActivity.class).putExtra("widget_id", 22));
        assertEquals(0, controller.get().getWidgetConfig().getId());
    }

    /** A tap on the temperature unit already in use keeps that unit. */
    @Test
    public void tappingTheUnitInUseKeepsIt() {
        Application app = RuntimeEnvironment.getApplication();
        WeatherActivity page = Robolectric.buildActivity(WeatherActivity.class, new Intent(app, WeatherActivity.class)).setup().get();
        AddWidgetFlow.idle(10);
        assertTrue(page.getSettingModel().isCelsius());
        assertTrue(ComposeTaps.tap(page, "℃"));
        AddWidgetFlow.idle(5);
        assertTrue(page.getSettingModel().isCelsius());
    }

    /**
     * On a phone that refuses background location asked for together with the foreground pair (Android 11
     * on), confirming the location prompt still leads to the stored widget's update.
     */
    @Test
    public void confirmingTheLocationPromptUpdatesTheWidget() {
        Application app = RuntimeEnvironment.getApplication();
        int rowId = (int) WidgetRepository.getInstance().getDatabase().weatherWidgetDao().insert(new WeatherWidgetData());
        WeatherActivity page = Robolectric.buildActivity(WeatherActivity.class,
                new Intent(app, WeatherActivity.class).putExtra("id", rowId)).setup().get();
        AddWidgetFlow.idle(10);
        assertTrue(ComposeTaps.tap(page, page.getString(R.string.widget_update)));
        AddWidgetFlow.idle(5);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick());
        AddWidgetFlow.idle(5);
        ShadowActivity.PermissionsRequest answered = null;
        for (ShadowActivity.PermissionsRequest asked; (asked = shadowOf(page).getLastRequestedPermission()) != answered; answered = asked) {
            boolean refused = asked.requestedPermissions.length > 1
                    && Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
            if (!refused) shadowOf(app).grantPermissions(asked.requestedPermissions);
            int[] results = new int[asked.requestedPermissions.length];
            Arrays.fill(results, refused ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED);
            page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
            AddWidgetFlow.idle(5);
        }
        assertTrue(page.isFinishing());
    }
}
