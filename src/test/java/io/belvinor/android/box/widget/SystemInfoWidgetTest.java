package io.belvinor.android.box.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import io.belvinor.android.box.R;
import io.belvinor.android.box.ui.obrenia.ObreNiaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * A system-info widget placed on the home screen: its provider draws the update banner (the tip
 * not shown yet), and a tap on it opens the page that presents the new widgets.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemInfoWidgetTest {

    @Test
    public void placingRendersTheUpdateBanner() {
        Application app = RuntimeEnvironment.getApplication();
        idle(); // MainApplication's start steps register the widget kinds
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int appWidgetId = widgets.createWidget(LargeSystemInfoWidgetProvider.class,
                R.layout.widget_systeminfo_light_default_next);

        // Until the update tip has been shown, the widget draws the update banner over the figures.
        ImageView banner = null;
        for (int i = 0; i < 100; i++) {
            idle();
            banner = widgets.getViewFor(appWidgetId).findViewById(R.id.browserMainAgreeMentProtocolTv);
            if (banner != null && banner.getDrawable() != null) break;
            sleep(100);
        }
        assertNotNull(banner);
        assertNotNull(banner.getDrawable());
        assertEquals(View.VISIBLE, banner.getVisibility());
        // A tap on the banner opens the page that presents the new system-info widgets.
        assertTrue(banner.performClick());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ObreNiaActivity.class.getName(), opened.getComponent().getClassName());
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
