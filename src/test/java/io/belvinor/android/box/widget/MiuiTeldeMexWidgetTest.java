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
import android.widget.TextView;

import io.belvinor.android.box.R;
import io.belvinor.android.box.main.AgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The MIUI work-countdown (TeldeMex) widget placed on the home screen: with no work hours stored
 * it asks for them, and a tap opens the fish setting tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MiuiTeldeMexWidgetTest {

    @Test
    public void placedWithoutHoursAsksToSetThem() {
        Application app = RuntimeEnvironment.getApplication();
        idle(); // MainApplication's start steps register the widget kinds
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int appWidgetId = widgets.createWidget(MiuiTeldeMexCountdownWidgetProvider.class,
                R.layout.layout_miui_fish_work_countdown_widget);

        String prompt = app.getString(R.string.action_set);
        TextView info = null;
        for (int i = 0; i < 100; i++) {
            idle();
            info = widgets.getViewFor(appWidgetId).findViewById(R.id.tv_fish_wok_countdown_widget_info);
            if (info != null && prompt.contentEquals(info.getText())) break;
            sleep(100);
        }
        assertNotNull(info);
        assertEquals(prompt, info.getText().toString());
        assertEquals(View.VISIBLE, widgets.getViewFor(appWidgetId)
                .findViewById(R.id.iv_fish_work_countdown_widget_panel).getVisibility());

        View root = widgets.getViewFor(appWidgetId).findViewById(android.R.id.background);
        assertTrue(root.performClick());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("home_main_tab_type_fish_setting", opened.getStringExtra("home_main_tab_type"));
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
