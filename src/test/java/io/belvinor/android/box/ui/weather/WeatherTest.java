package io.belvinor.android.box.ui.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import app.explore.actions.ExploreDataHolder;
import app.network.ShortcutIntentHandler;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.data.ExploreClassify;
import io.belvinor.android.box.data.ExploreItemData;
import io.belvinor.android.box.data.ExploreItemDefaultEntry;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
