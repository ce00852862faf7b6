package io.belvinor.android.box.widget.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;
import app.db.migration.WidgetRepository;
import app.ui.weather.WeatherSettingViewModel;
import app.widget.data.WeatherWidgetData;
import app.widget9.WidgetManager;
import dimen.DimenUtils;
import io.belvinor.android.box.R;
import io.belvinor.android.box.data.CatWeatherEntry;
import io.belvinor.android.box.ui.CatWeatherDetailActivity;
import io.belvinor.android.box.widget.AliveWidgetTest;
import io.belvinor.android.box.widget.common.Common4x2WidgetProvider;
import java.time.Duration;
import json.JsonUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;
import weather.WeatherCardRenderer;

/**
 * The weather widget stored by the weather page and placed on the common 4x2 provider, on a phone
 * that lets the app locate it: it asks the backend for the weather at the phone's fix and draws the
 * answer as its forecast card (today and the next three days).
 */
@RunWith(RobolectricTestRunner.class)
public class CommonWeatherWidgetTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void placedWidgetDrawsTheBackendsWeather() throws Exception {
        Application app = AliveWidgetTest.startOnLocatedPhone();

        // The weather page's add step stores the row; the launcher places it.
        int rowId = new WeatherSettingViewModel().insertWidget(BaseWeatherWidget.defaultWeatherExplore);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int appWidgetId = widgets.createWidget(Common4x2WidgetProvider.class, R.layout.appwidget_weather2);
        WidgetRepository.getInstance().recordWidget("weather", "medium", appWidgetId, rowId, true);
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        WidgetManager.sendUpdateBroadcast(app);

        // The row keeps what the widget drew: the backend's weather for Hangzhou.
        WeatherWidgetData row = null;
        CatWeatherEntry drawn = null;
        for (int i = 0; i < 100 && (drawn == null || !"Hangzhou".equals(drawn.getCity())); i++) {
            idle();
            Thread.sleep(100); // the widget asks the backend off the main thread
            row = WidgetRepository.getInstance().getDatabase().weatherWidgetDao().findById(rowId);
            drawn = row.getData().isEmpty() ? null : JsonUtils.fromJson(CatWeatherEntry.class, row.getData());
        }
        assertEquals("Hangzhou", drawn.getCity());
        assertEquals(4, drawn.getForecasts().size());
        Bitmap card = new WeatherCardRenderer(app).renderSimpleCard(drawn, row, row.isCentigrade(), row.isDarkTheme(),
                DimenUtils.toPx(app, 329), DimenUtils.toPx(app, 155), false);
        boolean same = false;
        for (int i = 0; i < 50 && !same; i++) {
            idle();
            Drawable shown = ((ImageView) widgets.getViewFor(appWidgetId).findViewById(R.id.weather_content_image)).getDrawable();
            same = shown instanceof BitmapDrawable && ((BitmapDrawable) shown).getBitmap().sameAs(card);
        }
        assertTrue(same);
    }

    @Test
    public void eachPlacedWidgetOpensItsOwnWeather() throws Exception {
        Application app = AliveWidgetTest.startOnLocatedPhone();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int[] ids = new int[2];
        int lastRow = 0;
        for (int i = 0; i < 2; i++) {
            lastRow = new WeatherSettingViewModel().insertWidget(BaseWeatherWidget.defaultWeatherExplore);
            ids[i] = widgets.createWidget(Common4x2WidgetProvider.class, R.layout.appwidget_weather2);
            WidgetRepository.getInstance().recordWidget("weather", "medium", ids[i], lastRow, true);
        }
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        WidgetManager.sendUpdateBroadcast(app);
        for (int i = 0; i < 100 && WidgetRepository.getInstance().getDatabase().weatherWidgetDao()
                .findById(lastRow).getData().isEmpty(); i++) {
            idle();
            Thread.sleep(100); // the widgets ask the backend off the main thread
        }
        idle();

        // The user taps the first widget: its weather page opens for that widget.
        shadowOf(app).clearNextStartedActivities();
        assertTrue(widgets.getViewFor(ids[0]).findViewById(R.id.weather_content_image).performClick());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(CatWeatherDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(ids[0], opened.getIntExtra("widget_id", -1));
    }

    private static void idle() {
        for (int i = 0; i < 5; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
