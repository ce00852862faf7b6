package io.belvinor.android.box.widget;

import static io.belvinor.android.box.widget.MiuiTeldeMexWidgetTest.idle;
import static io.belvinor.android.box.widget.MiuiTeldeMexWidgetTest.openFishTab;
import static io.belvinor.android.box.widget.MiuiTeldeMexWidgetTest.pick;
import static io.belvinor.android.box.widget.MiuiTeldeMexWidgetTest.sleep;
import static io.belvinor.android.box.widget.MiuiTeldeMexWidgetTest.startWidgetService;
import static io.belvinor.android.box.widget.MiuiTeldeMexWidgetTest.update;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import app.db.migration.WidgetRepository;
import app.settings.WorkCountdownFragment;
import app.viewbinding.PreferenceListBinding;
import app.widget.action.TeldeMexCountdownController;
import backend.LocalBackend;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.R;
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider;
import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The work-countdown (TeldeMex) widgets placed on the home screen, the MIUI one and the common one:
 * with the work hours set on the fish tab the tap opens, both show the time left to the end of work
 * as digit images and count it down as the clock runs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetUpdateReceiverTest.PartialUpdateShadow.class)
public class TeldeMexCountdownWidgetTest {

    @Test
    public void workHoursSetOnTheFishTabAreCountedDownOnBothWidgets() throws Exception {
        HostSigning.install();
        LocalBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        idle();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        int miui = widgets.createWidget(MiuiTeldeMexCountdownWidgetProvider.class,
                R.layout.layout_miui_fish_work_countdown_widget);
        int common = widgets.createWidget(Common2x2WidgetProvider.class, R.layout.layout_7f0d005d);
        WidgetRepository.getInstance().recordWidget("fiwoco", "small", common, 0, true);
        View tap = null;
        for (int i = 0; i < 100 && (tap == null || !tap.hasOnClickListeners()); i++) {
            idle();
            sleep(100);
            tap = widgets.getViewFor(miui).findViewById(android.R.id.background);
        }
        assertTrue(tap.performClick());

        // On the fish tab: work every day from 00:01 to 23:59.
        WorkCountdownFragment tab = openFishTab(shadowOf(app).getNextStartedActivity());
        PreferenceListBinding binding = tab.getBinding();
        pick(tab, binding.getLayStartTime(), 0, 1);
        pick(tab, binding.getLayEndTime(), 23, 59);
        binding.getCheckboxSaturday().performClick();
        binding.getCheckboxSunday().performClick();
        update(app, new MiuiTeldeMexCountdownWidgetProvider(), miui);
        update(app, new Common2x2WidgetProvider(), common);
        startWidgetService(app);

        // Both widgets show the time left to the end of work in their digit rows, and count down.
        Calendar end = Calendar.getInstance();
        end.set(Calendar.HOUR_OF_DAY, 23);
        end.set(Calendar.MINUTE, 59);
        end.set(Calendar.SECOND, 0);
        long left = (end.getTimeInMillis() - System.currentTimeMillis()) / 1000;
        long miuiShown = -1;
        long commonShown = -1;
        for (int i = 0; i < 100 && (miuiShown < 0 || commonShown < 0); i++) {
            idle();
            sleep(100);
            miuiShown = secondsShown(widgets.getViewFor(miui));
            commonShown = secondsShown(widgets.getViewFor(common));
        }
        assertTrue("MIUI widget shows " + miuiShown + " s, " + left + " s left", Math.abs(miuiShown - left) < 120);
        assertTrue("common widget shows " + commonShown + " s, " + left + " s left", Math.abs(commonShown - left) < 120);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        long miuiLater = secondsShown(widgets.getViewFor(miui));
        long commonLater = secondsShown(widgets.getViewFor(common));
        assertTrue("MIUI widget went from " + miuiShown + " to " + miuiLater, miuiShown - miuiLater >= 4 && miuiShown - miuiLater <= 6);
        assertTrue("common widget went from " + commonShown + " to " + commonLater, commonShown - commonLater >= 4 && commonShown - commonLater <= 6);
    }

    /** The hh:mm:ss the widget's six digit images show, in seconds, or -1 while one shows no digit. */
    private static long secondsShown(View widget) {
        int[] rows = {R.id.iv_fish_work_countdown_widget_second_row_1, R.id.iv_fish_work_countdown_widget_second_row_2,
                R.id.iv_fish_work_countdown_widget_third_row_1, R.id.iv_fish_work_countdown_widget_third_row_2,
                R.id.iv_fish_work_countdown_widget_fourth_row_1, R.id.iv_fish_work_countdown_widget_fourth_row_2};
        int[] digits = new int[6];
        for (int i = 0; i < 6; i++) {
            ImageView row = widget.findViewById(rows[i]);
            if (row == null || row.getDrawable() == null) return -1;
            int res = shadowOf(row.getDrawable()).getCreatedFromResId();
            digits[i] = -1;
            for (int d = 0; d < 10; d++) if (TeldeMexCountdownController.Companion.getIconResource(d) == res) digits[i] = d;
            if (digits[i] < 0) return -1;
        }
        return (digits[0] * 10 + digits[1]) * 3600L + (digits[2] * 10 + digits[3]) * 60L + digits[4] * 10 + digits[5];
    }
}
