package io.belvinor.android.box.ui.obrenia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import android.view.View;
import android.view.ViewGroup;
import app.explore3.AppPrefs;
import obrenia.SummaryResult;
import obrenia.PermissionViewModel;
import explore.AppConfig;
import androidx.lifecycle.ViewModelProvider;
import io.belvinor.android.box.ComposeTaps;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.InstalledApps;
import java.time.Duration;
import java.util.Calendar;
import org.robolectric.shadows.ShadowUsageStatsManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 21, annual phone-usage report, opened as the system-info widget's click opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class AnnualReportTest {

    @Before
    public void signedPackage() throws Exception {
        HostSigning.install();
    }

    /**
     * Job 21: from the report page (usage access asked for, an app picked in its sheet) the report is
     * built from the device's usage stats and shown: the apps by foreground time, the hour with the
     * most unlocks, the unlock count the report estimates for the listed apps (three times the
     * unlocks, scaled by their share of the month's foreground time), the latest night-time use.
     */
    @Test
    public void theReportIsBuiltFromTheUsageStatsAndShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Calendar at = Calendar.getInstance();
        at.set(at.get(Calendar.YEAR), Calendar.JUNE, 15, 12, 0, 0);
        SystemClock.setCurrentTimeMillis(at.getTimeInMillis());
        long now = at.getTimeInMillis();
        InstalledApps.install(app, "com.example.notes", "Notes");
        InstalledApps.install(app, "com.example.maps", "Maps");
        InstalledApps.install(app, "com.example.mail", "Mail");
        ShadowUsageStatsManager usage = shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE));
        long unlock = now - 2 * 3_600_000L; // 10:00
        for (int i = 0; i < 5; i++) usage.addEvent("android", unlock + i * 1_000L, 18); // KEYGUARD_HIDDEN: an unlock
        usage.addEvent("com.example.notes", now - 12 * 3_600_000L - 30 * 60_000L, 1); // resumed at 23:30 the night before
        long yearStart = now - 150 * 24 * 3_600_000L, monthStart = now - 14 * 24 * 3_600_000L;
        String[] apps = {"com.example.maps", "com.example.notes", "com.example.mail"};
        long[] hours = {2, 5, 1};
        for (int i = 0; i < apps.length; i++) {
            usage.addUsageStats(UsageStatsManager.INTERVAL_YEARLY, stats(apps[i], yearStart, hours[i] * 3_600_000L, now));
            usage.addUsageStats(UsageStatsManager.INTERVAL_MONTHLY, stats(apps[i], monthStart, hours[i] * 3_600_000L, now));
        }
        idle(5);

        ObreNiaActivity page = Robolectric.buildActivity(ObreNiaActivity.class, new Intent(app, ObreNiaActivity.class)).setup().get();
        idle(10);
        // Opening the report marks the widget update tip as shown and asks every widget to redraw.
        assertTrue(AppPrefs.getPref(false, "key_system_widget_widget_new_update_tips_is_shown_2023"));
        boolean redraw = false;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            redraw |= "io.belvinor.android.box.widget.UPDATE".equals(sent.getAction())
                    && app.getPackageName().equals(sent.getPackage());
        }
        assertTrue(redraw);
        assertTrue(ComposeTaps.texts(page).toString(), ComposeTaps.tap(page, "Allow"));
        // The app sheet lists the installed apps once the host lays it out; the pick builds the report.
        for (int i = 0; i < 50 && !ComposeTaps.texts(page).contains("Notes"); i++) {
            idle(2);
            Thread.sleep(100);
            ComposeTaps.layOut(page.getWindow().getDecorView());
        }
        assertTrue(ComposeTaps.texts(page).toString(), ComposeTaps.tap(page, "Notes"));
        PermissionViewModel model = new ViewModelProvider(page).get(PermissionViewModel.class);
        Object stage = null;
        for (int i = 0; i < 50 && !(stage instanceof SummaryResult); i++) {
            idle(2);
            stage = model.permissionState.getValue();
            if (!(stage instanceof SummaryResult)) Thread.sleep(100);
        }
        assertTrue(String.valueOf(stage), stage instanceof SummaryResult);
        AppConfig report = ((SummaryResult) stage).getData();
        assertEquals("10:00", report.getActiveTime());
        assertEquals(3, report.getAllApps().size());
        assertEquals("Notes", report.getAllApps().get(0).getName());
        assertEquals("Maps", report.getAllApps().get(1).getName());
        assertEquals(8 * 3_600_000L, report.getUseTotalTime());
        assertEquals("Notes", report.getMyAnnualApp().getName());
        assertEquals(15, report.getUnlockCount());
        assertEquals("23:30", report.getLatestTime());

        // The summary card shows it: the top apps' hours and the unlock count.
        idle(5);
        List<String> shown = new ArrayList<>();
        texts(page.getWindow().getDecorView(), shown);
        assertFalse(shown.toString(), ComposeTaps.texts(page).contains("Making your summary"));
        assertTrue(shown.toString(), shown.contains("5 hours"));
        assertTrue(shown.toString(), shown.contains(app.getString(0x7f120702, "15")));
    }

    private static android.app.usage.UsageStats stats(String pkg, long first, long foreground, long now) {
        return ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(pkg)
                .setFirstTimeStamp(first).setLastTimeStamp(now - 1_000L)
                .setTotalTimeInForeground(foreground).build();
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static void idle(int times) {
        for (int i = 0; i < times; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
