package io.belvinor.android.box.ui.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import app.db.migration.WidgetRepository;
import app.explore.actions.ExploreDataHolder;
import app.widget.data.CountWidgetData;
import app.widget.data.WeatherWidgetData;
import backend.LocalBackend;
import io.belvinor.android.box.ComposeTaps;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.ui.AddWidgetFlow;
import io.belvinor.android.box.ui.TranslucentActivity;
import io.belvinor.android.box.widget.common.Common4x2WidgetProvider;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The weather page opened from the weather widget's setting link (ifbox://page.box/catWeatherSetting)
 * for a widget with no stored row, before the explore catalogue has loaded: with location granted,
 * "Add widget" stores a weather row with the page's settings, the widget placed from the add dialog
 * is recorded on it and the page closes.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherAddTest {

    @Test
    public void addingFromTheSettingLinkStoresTheRowAndThePlacedWidgetDrawsIt() throws Exception {
        // The link opens the page before the explore catalogue has loaded.
        HostSigning.install();
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        LocalBackend.start();
        assertNull(ExploreDataHolder.WidgetDataFactory.getInstance().findItem("weather", "medium", ""));
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        AddWidgetFlow.idle(20);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ifbox://page.box/catWeatherSetting?appWidgetId=21"));
        ResolveInfo target = app.getPackageManager().resolveActivity(link, 0);
        assertNotNull(target);
        Robolectric.buildActivity(TranslucentActivity.class, link.setClassName(app, target.activityInfo.name)).setup();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(WeatherActivity.class.getName(), opened.getComponent().getClassName());
        WeatherActivity page = Robolectric.buildActivity(WeatherActivity.class, opened).setup().get();
        AddWidgetFlow.idle(20);
        assertFalse(ComposeTaps.texts(page).contains("Update widget"));
        int appWidgetId = AddWidgetFlow.add(page, Common4x2WidgetProvider.class);

        CountWidgetData placed = WidgetRepository.getInstance().getDatabase().desktopWidgetDao().getWidgetByAppWidgetId(appWidgetId);
        assertEquals("weather", placed.getType());
        WeatherWidgetData row = WidgetRepository.getInstance().getDatabase().weatherWidgetDao().findById(placed.getPosition());
        assertEquals("forecast", row.getPattern());
        assertTrue(page.isFinishing());
    }
}
