package io.belvinor.android.box.widget;

import static io.belvinor.android.box.widget.MiuiTeldeMexWidgetTest.idle;
import static io.belvinor.android.box.widget.MiuiTeldeMexWidgetTest.sleep;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.db.migration.WidgetRepository;
import app.settings.WorkCountdownFragment;
import app.viewbinding.PreferenceListBinding;
import backend.LocalBackend;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.R;
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

/**
 * The work-money (TeldeMex) widgets placed on the home screen, the common one and the MIUI one: the
 * hours and the hourly wage set on the fish tab the tap opens reach both, which draw what the time
 * the system reports apps in use within the work hours has earned.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetUpdateReceiverTest.PartialUpdateShadow.class)
public class TeldeMexMoneyWidgetTest {

    @Test
    public void drawsWhatTheWageAndHoursSetOnTheFishTabEarn() throws Exception {
        HostSigning.install();
        LocalBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        idle();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        int common = widgets.createWidget(Common2x2WidgetProvider.class, R.layout.layout_widget_small);
        WidgetRepository.getInstance().recordWidget("fiwomo", "small", common, 0, true);
        int miui = widgets.createWidget(MiuiTeldeMexMoneyWidgetProvider.class, R.layout.layout_miui_fish_work_money_widget);

        Intent opened = null;
        for (int i = 0; i < 100 && opened == null; i++) {
            idle();
            sleep(100);
            View tap = widgets.getViewFor(common).findViewById(R.id.id_7f0a06e0);
            if (tap != null && tap.hasOnClickListeners() && tap.performClick()) opened = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the placed widget takes no tap", opened);

        // On the fish tab: work from 08:45 to 17:30 every day of the week, for 36 an hour.
        WorkCountdownFragment tab = MiuiTeldeMexWidgetTest.openFishTab(opened);
        PreferenceListBinding binding = tab.getBinding();
        MiuiTeldeMexWidgetTest.pick(tab, binding.getLayStartTime(), 8, 45);
        MiuiTeldeMexWidgetTest.pick(tab, binding.getLayEndTime(), 17, 30);
        binding.getCheckboxSaturday().performClick();
        binding.getCheckboxSunday().performClick();
        assertTrue(binding.getLayHourWage().performClick());
        idle();
        Dialog wage = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) if (shown.findViewById(R.id.edit_text) != null) wage = shown;
        assertNotNull("no wage dialog", wage);
        ((EditText) wage.findViewById(R.id.edit_text)).setText("36");
        assertTrue(wage.findViewById(R.id.btn_ok).performClick());
        idle();
        assertTrue(binding.getTvHourWage().getText().toString().endsWith("36.0"));

        // The system's usage records: an app in use from 09:00 to 10:00 today, an hour of work.
        UsageStatsManager usage = app.getSystemService(UsageStatsManager.class);
        shadowOf(usage).addEvent("com.example.mail", today(9), UsageEvents.Event.MOVE_TO_FOREGROUND);
        shadowOf(usage).addEvent("com.example.mail", today(10), UsageEvents.Event.MOVE_TO_BACKGROUND);

        // The host's next update of the common widget, then it starts the widget service the tab
        // asked for: both widgets draw at least the 36 that hour earned (counting on while the
        // work day runs).
        MiuiTeldeMexWidgetTest.update(app, new Common2x2WidgetProvider(), common);
        for (int i = 0; i < 100 && widgets.getViewFor(common).findViewById(R.id.widget_text) == null; i++) {
            idle();
            sleep(100);
        }
        MiuiTeldeMexWidgetTest.startWidgetService(app);
        String yuan = "\uFFE5";
        float earned = -1;
        float miuiEarned = -1;
        for (int i = 0; i < 100 && (earned < 36 || miuiEarned < 36); i++) {
            idle();
            sleep(100);
            earned = amount(widgets.getViewFor(common).findViewById(R.id.widget_text), app.getString(R.string.app_name));
            View miuiView = widgets.getViewFor(miui);
            miuiEarned = Math.max(amount(miuiView.findViewById(R.id.widget_text), yuan),
                    amount(miuiView.findViewById(R.id.work_money_text), yuan));
        }
        assertTrue("common widget drew " + earned, earned >= 36 && earned < 37);
        assertTrue("MIUI widget drew " + miuiEarned, miuiEarned >= 36 && miuiEarned < 37);
    }

    /** The amount a money text shows after its prefix, or -1 while it shows none. */
    private static float amount(TextView text, String prefix) {
        String shown = text.getText().toString();
        return shown.startsWith(prefix) && shown.length() > prefix.length()
                ? Float.parseFloat(shown.substring(prefix.length())) : -1;
    }

    private static long today(int hour) {
        Calendar at = Calendar.getInstance();
        at.set(Calendar.HOUR_OF_DAY, hour);
        at.set(Calendar.MINUTE, 0);
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        return at.getTimeInMillis();
    }
}
