package io.belvinor.android.box.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.TextView;
import app.db.migration.WidgetRepository;
import app.widget9.WidgetManager;
import io.belvinor.android.box.R;
import io.belvinor.android.box.ui.AddWidgetFlow;
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemProperties;

/**
 * The page's widget-add guide and its accessibility prompt (the accessibility service is off): the
 * first start's pages and home open none; the network data widget's tap on a MIUI phone asks home
 * for the guide, which shows it once.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetGuidePromptTest {

    @Test
    public void homeShowsTheWidgetGuideOnlyWhereItIsAskedFor() throws Exception {
        AddWidgetFlow.start();
        HomeActivity home = AddWidgetFlow.agreeOnFirstStart();
        AddWidgetFlow.idle(10);
        assertEquals(0, accessibilityPrompts(home));

        ShadowSystemProperties.override("ro.miui.ui.version.name", "V140");
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(home));
        int appWidgetId = widgets.createWidget(Common2x2WidgetProvider.class, R.layout.widget_network_data_small);
        WidgetRepository.getInstance().recordWidget("network_data", "small", appWidgetId, 0, true);
        WidgetManager.sendUpdateBroadcast(home);
        AddWidgetFlow.waitFor(() -> widgets.getViewFor(appWidgetId).findViewById(R.id.data_group).hasOnClickListeners());
        assertTrue(widgets.getViewFor(appWidgetId).findViewById(R.id.data_group).performClick());
        Intent tap = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, tap).setup().get();
        AddWidgetFlow.idle(5);
        Intent next = shadowOf(agreement).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        HomeActivity asked = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        AddWidgetFlow.idle(10);
        assertEquals(1, accessibilityPrompts(asked));
    }

    private static int accessibilityPrompts(Activity page) {
        String tip = page.getString(R.string.accessibility_service_tip);
        int shown = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = dialog.findViewById(android.R.id.message);
            if (message != null && tip.contentEquals(message.getText())) shown++;
        }
        return shown;
    }
}
