package io.belvinor.android.box.widget.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.db.migration.WidgetRepository;
import app.widget.data.CountWidgetData;
import app.widget.data.WeatherWidgetData;
import io.belvinor.android.box.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * A MIUI weather widget placed and set up (its weather row and desktop row stored) on a device
 * that gave no location: a render shows the missing-location picture in place of the
 * forecast and live groups.
 */
@RunWith(RobolectricTestRunner.class)
public class MiuiWeatherWidgetTest {

    @Test
    public void placedWithoutLocationShowsTheMissingLocationPicture() {
        Application app = RuntimeEnvironment.getApplication();
        idle(); // MainApplication's start steps register the widget kinds
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int appWidgetId = widgets.createWidget(MiuiWeatherWidgetProvider.class, R.layout.appwidget_weather1_miui);

        // The rows WeatherSettingViewModel.insertWidget and the placing step store.
        WidgetRepository repository = WidgetRepository.getInstance();
        WeatherWidgetData weather = new WeatherWidgetData();
        weather.setName("猫猫天气 · 多日");
        weather.setType("weather");
        weather.setFamily("medium");
        int rowId = (int) repository.getDb().weatherWidgetDao().insert(weather);
        CountWidgetData placed = new CountWidgetData();
        placed.setCount(appWidgetId);
        placed.setType("weather");
        placed.setName("medium");
        placed.setPosition(rowId);
        repository.getDb().desktopWidgetDao().insertAndRefresh(placed);

        app.sendBroadcast(new Intent("io.belvinor.android.box.widget.RENDER").setPackage(app.getPackageName()));
        View miss = null;
        for (int i = 0; i < 100; i++) {
            idle();
            miss = widgets.getViewFor(appWidgetId).findViewById(R.id.iv_weather_layout_miss);
            if (miss != null && miss.getVisibility() == View.VISIBLE) break;
            sleep(100);
        }
        assertNotNull(miss);
        assertEquals(View.VISIBLE, miss.getVisibility());
        assertEquals(View.GONE, widgets.getViewFor(appWidgetId)
                .findViewById(R.id.flt_weather_forecast_layout).getVisibility());
        assertEquals(View.GONE, widgets.getViewFor(appWidgetId)
                .findViewById(R.id.linear_weather_live_layout).getVisibility());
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
