package io.belvinor.android.box.ui.obrenia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import app.explore3.AppPrefs;
import obrenia.SummaryResult;
import obrenia.PermissionViewModel;
import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData;
import explore.AppConfig;
import app.ui.shared.FunctionRefAdapter;
import android.graphics.drawable.ColorDrawable;
import androidx.lifecycle.ViewModelProvider;
import io.belvinor.android.box.ComposeTaps;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.R;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowUsageStatsManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 21, annual phone-usage report: opening the report page (the system-info widget's click)
 * marks the widget update tip as shown and asks every widget to redraw by the package broadcasts.
 */
@RunWith(RobolectricTestRunner.class)
public class AnnualReportTest {

    @Before
    public void signedPackage() throws Exception {
        HostSigning.install();
    }

    @Test
    public void openingTheReportRedrawsTheWidgets() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        Robolectric.buildActivity(ObreNiaActivity.class, new Intent(app, ObreNiaActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(AppPrefs.getPref(false, "key_system_widget_widget_new_update_tips_is_shown_2023"));
        boolean redraw = false;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            redraw |= "io.belvinor.android.box.widget.UPDATE".equals(sent.getAction())
                    && app.getPackageName().equals(sent.getPackage());
        }
        assertTrue(redraw);
    }

    /**
     * Job 21: from the report page (usage access asked for, an app picked in its sheet) the report is
     * built from the device's usage stats: the hour with the most unlocks and the apps by foreground time.
     */
    @Test
    public void theReportIsBuiltFromTheUsageStats() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        install(app, "com.example.notes", "Notes");
        install(app, "com.example.maps", "Maps");
        long now = System.currentTimeMillis();
        long unlock = now - 2 * 3_600_000L;
        ShadowUsageStatsManager usage = shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE));
        for (int i = 0; i < 3; i++) usage.addEvent("android", unlock + i * 1_000L, 18); // KEYGUARD_HIDDEN: an unlock
        usage.addUsageStats(UsageStatsManager.INTERVAL_YEARLY, stats("com.example.maps", 2 * 3_600_000L, now));
        usage.addUsageStats(UsageStatsManager.INTERVAL_YEARLY, stats("com.example.notes", 5 * 3_600_000L, now));
        idle(5);

        ObreNiaActivity page = Robolectric.buildActivity(ObreNiaActivity.class, new Intent(app, ObreNiaActivity.class)).setup().get();
        idle(10);
        assertTrue(ComposeTaps.texts(page).toString(), ComposeTaps.tap(page, "Request permission action"));
        idle(10);
        PermissionViewModel model = new ViewModelProvider(page).get(PermissionViewModel.class);
        // The app sheet's pick: the page's generate (FunctionRefAdapter 8) with the picked app.
        ApplicationData notes = new ApplicationData("com.example.notes", "Notes", new ColorDrawable(), false, false);
        new FunctionRefAdapter(1, model, PermissionViewModel.class, "generate", "generate(Lio/belvinor/android/box/ui/folder/ui/app_selector/ApplicationData;)V", 0, 8).invoke(notes);
        Object stage = null;
        for (int i = 0; i < 50 && !(stage instanceof SummaryResult); i++) {
            idle(2);
            stage = model.permissionState.getValue();
            if (!(stage instanceof SummaryResult)) Thread.sleep(100);
        }
        assertTrue(String.valueOf(stage), stage instanceof SummaryResult);
        AppConfig report = ((SummaryResult) stage).getData();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(unlock);
        assertEquals(String.format(Locale.US, "%02d:00", at.get(Calendar.HOUR_OF_DAY)), report.getActiveTime());
        assertEquals(2, report.getAllApps().size());
        assertEquals("Notes", report.getAllApps().get(0).getName());
        assertEquals("Maps", report.getAllApps().get(1).getName());
        assertEquals(7 * 3_600_000L, report.getUseTotalTime());
        assertEquals("Notes", report.getMyAnnualApp().getName());
    }

    private static android.app.usage.UsageStats stats(String pkg, long foreground, long now) {
        return ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(pkg)
                .setFirstTimeStamp(now - 3_600_000L).setLastTimeStamp(now - 1_000L)
                .setTotalTimeInForeground(foreground).build();
    }

    /** An installed app with a launcher page, as the app list and the report find it. */
    private static void install(Application app, String pkg, String label) {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        pm.installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, launcher);
    }

    private static void idle(int times) {
        for (int i = 0; i < times; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
