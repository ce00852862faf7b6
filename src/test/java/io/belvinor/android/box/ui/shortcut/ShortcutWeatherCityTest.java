package io.belvinor.android.box.ui.shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import app.explore3.ActivityLauncher;
import app.search.SearchFragment;
import app.settings.ShortcutSettingFragment;
import app.viewbinding.FragmentEditWithSearchBinding;
import app.viewbinding.SettingsBinding4;
import io.belvinor.android.box.R;
import io.belvinor.android.box.base.AdjustPanAndStatealwaysvisibleKeyboardActivity;
import io.belvinor.android.box.ui.AddWidgetFlow;
import io.belvinor.android.box.ui.ShortcutSettingActivity;
import io.belvinor.android.box.widget.common.Common4x2WidgetProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The shortcuts widget's weather city: from the placed widget's setting page, the city row opens
 * the city search, a typed name lists the city, the pick shows on the row and the placed widget
 * shows that city's weather from the weather host (the backend replacement here).
 */
@RunWith(RobolectricTestRunner.class)
public class ShortcutWeatherCityTest {
    @Test
    public void cityPickedInTheSearchShowsOnTheRowAndThePlacedWidgetShowsItsWeather() throws Exception {
        AddWidgetFlow.start();
        AddWidgetFlow.idle(20);
        Application app = RuntimeEnvironment.getApplication();
        ActivityLauncher.openExploreItem(app, AddWidgetFlow.item("shortcut", "medium"));
        Intent item = shadowOf(app).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<Activity> itemPage = (Class<Activity>) Class.forName(item.getComponent().getClassName());
        Activity explorePage = Robolectric.buildActivity(itemPage, item).setup().get();
        AddWidgetFlow.idle(20);
        int appWidgetId = AddWidgetFlow.add(explorePage, Common4x2WidgetProvider.class);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        AddWidgetFlow.waitFor(() -> widgets.getViewFor(appWidgetId) != null && widgets.getViewFor(appWidgetId).findViewById(R.id.tv_date) != null);

        // The placed widget's tap opens its setting page; the weather-city row opens the city search.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the pages started before the tap
        }
        assertTrue(widgets.getViewFor(appWidgetId).findViewById(android.R.id.background).performClick());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ShortcutSettingActivity.class.getName(), opened.getComponent().getClassName());
        ShortcutSettingActivity settings = Robolectric.buildActivity(ShortcutSettingActivity.class, opened).setup().get();
        AddWidgetFlow.idle(20);
        SettingsBinding4 row = (SettingsBinding4) ((ShortcutSettingFragment) settings.getCurrentFragment()).getBinding();
        assertTrue(row.rowSix.performClick());
        Intent search = shadowOf(app).getNextStartedActivity();
        assertEquals(AdjustPanAndStatealwaysvisibleKeyboardActivity.class.getName(), search.getComponent().getClassName());
        AdjustPanAndStatealwaysvisibleKeyboardActivity searchPage =
                Robolectric.buildActivity(AdjustPanAndStatealwaysvisibleKeyboardActivity.class, search).setup().get();
        AddWidgetFlow.idle(20);

        // "北京" typed lists it; the pick closes the search and shows on the row.
        FragmentEditWithSearchBinding page = (FragmentEditWithSearchBinding) ((SearchFragment) searchPage.getCurrentFragment()).getBinding();
        page.nameInput.getInputView().setText("北京");
        AddWidgetFlow.idle(20);
        View city = null;
        for (int i = 0; i < page.recyclerView.getChildCount(); i++) {
            View child = page.recyclerView.getChildAt(i);
            if (child instanceof TextView && ((TextView) child).getText().toString().startsWith("北京")) city = child;
        }
        assertNotNull(city);
        assertTrue(city.performClick());
        AddWidgetFlow.idle(20);
        assertTrue(searchPage.isFinishing());
        assertEquals("北京", row.textSeven.getText().toString());

        // The placed widget shows the city's weather and its icon.
        AddWidgetFlow.waitFor(() -> "晴 28°".equals(((TextView) widgets.getViewFor(appWidgetId).findViewById(R.id.tv_weather)).getText().toString()));
        ImageView icon = widgets.getViewFor(appWidgetId).findViewById(R.id.iv_weather);
        assertEquals(R.drawable.weather_sun, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
}
