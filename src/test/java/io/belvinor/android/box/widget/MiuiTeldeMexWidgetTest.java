package io.belvinor.android.box.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.db.migration.WidgetRepository;
import app.home.AgreementInitAction;
import app.settings.WorkCountdownFragment;
import app.viewbinding.PreferenceListBinding;
import backend.LocalBackend;
import com.google.android.material.timepicker.MaterialTimePicker;
import io.belvinor.android.box.ui.AddWidgetFlow;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.R;
import io.belvinor.android.box.main.AgreementActivity;
import io.belvinor.android.box.main.HomeActivity;
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider;
import io.belvinor.android.box.widget.domain.WidgetService;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The MIUI work-countdown (TeldeMex) widget placed on the home screen beside the common one: with
 * no work hours stored both ask for them; a tap opens the fish setting tab, and the hours set there
 * reach both widgets, which draw the day's work state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetUpdateReceiverTest.PartialUpdateShadow.class)
public class MiuiTeldeMexWidgetTest {

    @Test
    public void placedWithoutHoursAsksForThemAndDrawsThoseSetOnTheFishTab() throws Exception {
        HostSigning.install();
        LocalBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        idle(); // MainApplication's start steps register the widget kinds
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        int appWidgetId = widgets.createWidget(MiuiTeldeMexCountdownWidgetProvider.class,
                R.layout.layout_miui_fish_work_countdown_widget);
        // The common work countdown beside it, on the shared 2x2 provider.
        int common = widgets.createWidget(Common2x2WidgetProvider.class, R.layout.layout_7f0d005d);
        WidgetRepository.getInstance().recordWidget("fiwoco", "small", common, 0, true);

        String prompt = app.getString(R.string.action_set);
        String commonPrompt = app.getString(R.string.string_7f120935);
        TextView info = null;
        TextView commonInfo = null;
        for (int i = 0; i < 100; i++) {
            idle();
            info = widgets.getViewFor(appWidgetId).findViewById(R.id.tv_fish_wok_countdown_widget_info);
            commonInfo = widgets.getViewFor(common).findViewById(R.id.id_7f0a098b);
            if (info != null && prompt.contentEquals(info.getText())
                    && commonInfo != null && commonPrompt.contentEquals(commonInfo.getText())) break;
            sleep(100);
        }
        assertNotNull(info);
        assertEquals(prompt, info.getText().toString());
        assertEquals(View.VISIBLE, widgets.getViewFor(appWidgetId)
                .findViewById(R.id.iv_fish_work_countdown_widget_panel).getVisibility());
        assertNotNull(commonInfo);
        assertEquals(commonPrompt, commonInfo.getText().toString());

        View root = widgets.getViewFor(appWidgetId).findViewById(android.R.id.background);
        assertTrue(root.performClick());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("home_main_tab_type_fish_setting", opened.getStringExtra("home_main_tab_type"));

        // The fish tab the tap opens: work from 08:45 to 17:30.
        WorkCountdownFragment tab = openFishTab(opened);
        PreferenceListBinding binding = tab.getBinding();
        pick(tab, binding.getLayStartTime(), 8, 45);
        pick(tab, binding.getLayEndTime(), 17, 30);
        assertTrue(binding.getTvStartTitle().getText().toString().endsWith("08:45"));
        assertTrue(binding.getTvEndTitle().getText().toString().endsWith("17:30"));

        // The host's next update of the MIUI widget: it no longer asks for the hours.
        update(app, new MiuiTeldeMexCountdownWidgetProvider(), appWidgetId);
        for (int i = 0; i < 100; i++) {
            idle();
            info = widgets.getViewFor(appWidgetId).findViewById(R.id.tv_fish_wok_countdown_widget_info);
            if (info != null && !prompt.contentEquals(info.getText())) break;
            sleep(100);
        }
        assertNotNull(info);
        assertFalse(prompt.contentEquals(info.getText()));

        // The host starts the widget service the tab asked for, which works out the day's state
        // from the hours. Its countdown controller draws it on the MIUI widget: between 08:45 and
        // 17:30 on a work day the work state's title and icon, else the rest icon.
        startWidgetService(app);
        View miui = widgets.getViewFor(appWidgetId);
        int icon = shadowOf(((ImageView) miui.findViewById(R.id.id_7f0a02de)).getDrawable()).getCreatedFromResId();
        if (icon == R.drawable.ill_widget_fish_work_countdown_bottom) {
            assertEquals(app.getString(R.string.string_7f12093c), ((TextView) miui.findViewById(R.id.id_7f0a098b)).getText().toString());
            assertEquals(View.VISIBLE, miui.findViewById(R.id.iv_fish_work_countdown_widget_panel).getVisibility());
        } else {
            assertTrue(Arrays.asList(R.drawable.ill_widget_fish_work_countdown_rest_default,
                    R.drawable.ill_widget_fish_work_countdown_rest_night).contains(icon));
        }

        // The host's next update of the common widget: the same state, or else the off-work text.
        update(app, new Common2x2WidgetProvider(), common);
        List<String> states = Arrays.asList(app.getString(R.string.title_work), app.getString(R.string.default_text));
        for (int i = 0; i < 100; i++) {
            idle();
            commonInfo = widgets.getViewFor(common).findViewById(R.id.id_7f0a098b);
            if (commonInfo != null && states.contains(commonInfo.getText().toString())) break;
            sleep(100);
        }
        assertNotNull(commonInfo);
        assertTrue(commonInfo.getText().toString(), states.contains(commonInfo.getText().toString()));
    }

    /** Opens the fish tab a widget's tap intent leads to, through the consent screen and the home page. */
    static WorkCountdownFragment openFishTab(Intent opened) {
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, opened).setup().get();
        idle();
        new AgreementInitAction(agreement, 0).invoke();
        new AgreementInitAction(agreement, 1).invoke();
        idle();
        // The first start's guide, then the widget's tap again: the consent screen passes on to the tab.
        AddWidgetFlow.walkGuide(shadowOf(agreement).getNextStartedActivity());
        agreement = Robolectric.buildActivity(AgreementActivity.class, opened).setup().get();
        idle();
        Intent home = shadowOf(agreement).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        WorkCountdownFragment tab = null;
        for (int i = 0; i < 50 && (tab == null || !tab.isResumed()); i++) {
            idle();
            sleep(50);
            tab = find(activity.getSupportFragmentManager(), WorkCountdownFragment.class);
        }
        assertNotNull("the fish tab did not open", tab);
        return tab;
    }

    /** The host starts the widget service the tab asked for (the last start request). */
    static void startWidgetService(Application app) {
        Intent service = null;
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
            if (next.getComponent() != null && WidgetService.class.getName().equals(next.getComponent().getClassName())) service = next;
        }
        assertNotNull("the tab asked for no widget service", service);
        Robolectric.buildService(WidgetService.class, service).create().startCommand(0, 1);
        idle();
    }

    /** The host's periodic update of one placed widget, delivered to its provider. */
    static void update(Application app, AppWidgetProvider provider, int appWidgetId) {
        provider.onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{appWidgetId}));
    }

    /** Taps a time row, sets the picker it opens to [hour]:[minute] and confirms it. */
    static void pick(WorkCountdownFragment tab, View row, int hour, int minute) {
        assertTrue(row.performClick());
        idle();
        MaterialTimePicker picker = (MaterialTimePicker) tab.getChildFragmentManager().findFragmentByTag("TimePicker");
        assertNotNull("no time picker", picker);
        picker.setHour(hour);
        picker.setMinute(minute);
        assertTrue(picker.requireDialog().findViewById(R.id.material_timepicker_ok_button).performClick());
        idle();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return (T) f;
            T child = find(f.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        return null;
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms); // the widget renders on a background scope
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
