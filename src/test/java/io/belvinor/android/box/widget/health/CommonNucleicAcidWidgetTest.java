package io.belvinor.android.box.widget.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import app.db.migration.WidgetRepository;
import app.explore3.ActivityLauncher;
import app.explore3.AppPrefs;
import app.widget.data.NucleicAcidDBData;
import app.widget9.WidgetManager;
import io.belvinor.android.box.ComposeTaps;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.R;
import io.belvinor.android.box.data.ExploreItemData;
import io.belvinor.android.box.ui.NormalWidgetSettingActivity;
import io.belvinor.android.box.ui.health.NucleicAcidActivity;
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/**
 * The common nucleic-acid reminder: added on its setting page (the normal widget page), its row
 * holds the test time; placed, it shows the test still valid for the stored 72 hours.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonNucleicAcidWidgetTest {

    @Test
    public void addedReminderShowsTheStoredTest() throws Exception {
        HostSigning.install();
        Application app = RuntimeEnvironment.getApplication();
        idle(20);
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));

        ActivityLauncher.openExploreItem(app, new ExploreItemData<>("widget", "核酸提醒 · 小", "nucleic-acid", "small", null));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(NormalWidgetSettingActivity.class.getName(), intent.getComponent().getClassName());
        NormalWidgetSettingActivity page = Robolectric.buildActivity(NormalWidgetSettingActivity.class, intent).setup().get();
        idle(20);
        assertTrue(ComposeTaps.texts(page).toString(), ComposeTaps.tap(page, "Add widget"));
        NucleicAcidDBData row = null;
        for (int i = 0; i < 200 && row == null; i++) {
            idle(1);
            Thread.sleep(100);
            row = WidgetRepository.getInstance().getDatabase().nucleicAcidDao().loadNucleicAcid(1);
        }
        assertNotNull(ComposeTaps.texts(page).toString(), row);
        assertEquals("nucleic-acid", row.getType());
        assertTrue(Math.abs(System.currentTimeMillis() - row.getTime()) < 60_000);

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int appWidgetId = widgets.createWidget(Common2x2WidgetProvider.class, R.layout.widget_common_nucleic_acid_layout_2x2);
        WidgetRepository.getInstance().recordWidget("nucleic-acid", "small", appWidgetId, row.getId(), true);
        WidgetManager.sendUpdateBroadcast(app);
        TextView status = null;
        for (int i = 0; i < 200 && (status == null || status.getText().length() == 0); i++) {
            idle(1);
            Thread.sleep(100);
            status = widgets.getViewFor(appWidgetId).findViewById(R.id.widget_nucleic_time_text);
        }
        assertNotNull(status);
        assertEquals("72小时核酸阴性", status.getText().toString());
    }

    /**
     * A placed reminder whose test time is not set up yet shows the set-up entry: a tap on the
     * widget opens the reminder's page for this widget, and the sample time confirmed there is what
     * the widget then shows.
     */
    @Test
    public void placedReminderWithoutATestOpensItsSetUpPage() throws Exception {
        HostSigning.install();
        Application app = RuntimeEnvironment.getApplication();
        idle(20);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int appWidgetId = widgets.createWidget(Common2x2WidgetProvider.class, R.layout.widget_common_nucleic_acid_layout_2x2);
        WidgetRepository.getInstance().recordWidget("nucleic-acid", "small", appWidgetId, 0, true);
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        WidgetManager.sendUpdateBroadcast(app);
        Intent opened = null;
        for (int i = 0; i < 100 && opened == null; i++) {
            idle(1);
            Thread.sleep(100);
            android.view.View widget = widgets.getViewFor(appWidgetId).findViewById(android.R.id.background);
            if (widget != null && widget.hasOnClickListeners() && widget.performClick()) opened = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the placed widget takes no tap", opened);
        assertEquals(NucleicAcidActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(appWidgetId, opened.getIntExtra("widget_id", -1));
        ExploreItemData<?> item = opened.getParcelableExtra("widget_data");
        assertEquals("nucleic-acid", item.getWidgetType());

        // The page asks to take now as the sample time; confirming it sets the widget up.
        NucleicAcidActivity page = Robolectric.buildActivity(NucleicAcidActivity.class, opened).setup().get();
        idle(10);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull("no sample-time prompt", confirm);
        assertTrue(confirm.findViewById(R.id.btn_ok).performClick());
        idle(5);
        assertTrue(page.isFinishing());
        TextView status = null;
        for (int i = 0; i < 100 && (status == null || status.getText().length() == 0); i++) {
            idle(1);
            Thread.sleep(100);
            status = widgets.getViewFor(appWidgetId).findViewById(R.id.widget_nucleic_time_text);
        }
        assertNotNull(status);
        assertEquals("72小时核酸阴性", status.getText().toString());
        WidgetRepository.getInstance().getDatabase().desktopWidgetDao().deleteById(appWidgetId);
    }

    private static void idle(int times) {
        for (int i = 0; i < times; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
