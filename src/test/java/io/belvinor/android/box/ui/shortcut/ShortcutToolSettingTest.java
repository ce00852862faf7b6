package io.belvinor.android.box.ui.shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.net.Uri;
import android.content.Intent;
import android.appwidget.AppWidgetManager;
import android.os.Looper;
import app.widget.dao.ShortcutToolDao;
import app.widget9.WidgetManager;
import io.belvinor.android.box.R;
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import app.db.migration.WidgetRepository;
import app.network.ShortcutIntentHandler;
import app.shortcut.ui.WidgetSettingViewModel;
import app.widget.data.ShortcutToolDbData;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.admin.BoxAdminReceiver;
import java.time.Duration;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import android.content.pm.ResolveInfo;
import app.explore3.ActivityLauncher;
import app.widget.data.CountWidgetData;
import io.belvinor.android.box.ComposeTaps;
import io.belvinor.android.box.data.ExploreItemData;
import io.belvinor.android.box.ui.AddWidgetFlow;
import io.belvinor.android.box.ui.TranslucentActivity;
import io.belvinor.android.box.widget.common.Common4x2WidgetProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 26: the shortcut-tool page opened from the explore item adds a new widget of the item's size;
 * the placed widget's lock tool locks the screen through the device admin, the pay-code tool opens
 * the payment app's URL scheme, and a tap on the placed widget edits its row.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortcutToolSettingTest {
    private static void idle() {
        for (int i = 0; i < 20; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void addedFromTheExploreItemThePlacedMediumWidgetsLockToolLocks() throws Exception {
        AddWidgetFlow.start();
        Application app = RuntimeEnvironment.getApplication();
        AddWidgetFlow.idle(20);
        // A medium item that carries no description: the page looks the full item up by its type and family.
        ActivityLauncher.openExploreItem(app, new ExploreItemData<>("widget", "Tools", "shortcut-tool", "medium", null));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ShortcutToolSettingActivity.class.getName(), opened.getComponent().getClassName());
        ShortcutToolSettingActivity page = Robolectric.buildActivity(ShortcutToolSettingActivity.class, opened).setup().get();
        AddWidgetFlow.idle(20);
        assertFalse(ComposeTaps.texts(page).contains("Update widget"));
        int appWidgetId = AddWidgetFlow.add(page, Common4x2WidgetProvider.class);

        CountWidgetData placed = WidgetRepository.getInstance().getDatabase().desktopWidgetDao().getWidgetByAppWidgetId(appWidgetId);
        assertEquals("medium", placed.getName());
        ShortcutToolDbData row = WidgetRepository.getInstance().getDatabase().shortcutToolDao().findById(placed.getPosition());
        assertEquals("shortcut-tool", row.getType());
        assertEquals("medium", row.getFamily());

        // The placed widget's lock tool (its link ifbox://page.box/lockScreen), with the device admin granted.
        DevicePolicyManager policies = (DevicePolicyManager) app.getSystemService(Application.DEVICE_POLICY_SERVICE);
        shadowOf(policies).setActiveAdmin(new ComponentName(app, BoxAdminReceiver.class));
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        AddWidgetFlow.waitFor(() -> widgets.getViewFor(appWidgetId) != null && widgets.getViewFor(appWidgetId).findViewById(R.id.rlLiora1) != null);
        assertTrue(widgets.getViewFor(appWidgetId).findViewById(R.id.rlLiora1).performClick());
        Intent link = shadowOf(app).getNextStartedActivity();
        ResolveInfo target = app.getPackageManager().resolveActivity(link, 0);
        assertNotNull(link.toString(), target);
        assertEquals(TranslucentActivity.class.getName(), target.activityInfo.name);
        Robolectric.buildActivity(TranslucentActivity.class, link.setClassName(app, target.activityInfo.name)).setup();
        assertTrue(((KeyguardManager) app.getSystemService(Application.KEYGUARD_SERVICE)).isKeyguardLocked());
        WidgetRepository.getInstance().getDatabase().desktopWidgetDao().deleteById(appWidgetId);
    }

    @Test
    public void payCodeToolOpensThePaymentAppsUrlScheme() throws Exception {
        HostSigning.install();
        Application app = RuntimeEnvironment.getApplication();
        idle();
        // The pay-code tool (Alipay by default) opens the payment app's page through its URL scheme.
        IntentFilter scheme = new IntentFilter(Intent.ACTION_VIEW);
        scheme.addCategory(Intent.CATEGORY_DEFAULT);
        scheme.addDataScheme("alipays");
        ComponentName alipay = new ComponentName("com.eg.android.AlipayGphone", "com.alipay.mobile.quinox.SchemeLauncherActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(alipay);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(alipay, scheme);
        Activity page = Robolectric.buildActivity(Activity.class).setup().get(); // the page the tool runs from
        new ShortcutIntentHandler(19).invoke(page, new Intent());
        Intent pay = shadowOf(page).getNextStartedActivity();
        assertEquals(Uri.parse("alipays://platformapi/startapp?appId=20000056"), pay.getData());
    }

    @Test
    public void placedWidgetsTapEditsItsRow() throws Exception {
        HostSigning.install();
        Application app = RuntimeEnvironment.getApplication();
        idle();
        ShortcutToolDao dao = WidgetRepository.getInstance().getDatabase().shortcutToolDao();
        int rowId = (int) dao.insert(new ShortcutToolDbData(0, "small", "shortcut-tool", "Tools", 0, 0L, 0, 0));
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int appWidgetId = widgets.createWidget(Common2x2WidgetProvider.class, R.layout.layout_7f0d0044);
        WidgetRepository.getInstance().recordWidget("shortcut-tool", "small", appWidgetId, rowId, true);
        WidgetManager.sendUpdateBroadcast(app);
        // The kind is drawn on a worker thread: wait (at most 5 s) for its tap area.
        android.view.View tapArea = null;
        for (int i = 0; i < 50 && tapArea == null; i++) {
            idle();
            tapArea = widgets.getViewFor(appWidgetId).findViewById(R.id.id_7f0a0411);
            if (tapArea == null) Thread.sleep(100);
        }

        // The tap on the placed widget opens the page on the widget's row.
        assertTrue(tapArea.performClick());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(rowId, opened.getIntExtra("id", -1));
        ShortcutToolSettingActivity page = Robolectric.buildActivity(ShortcutToolSettingActivity.class, opened).setup().get();
        idle();
        WidgetSettingViewModel model = page.getWidgetViewModel();
        model.selectedIndexState.setValue(1);
        int saved = (Integer) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> model.saveWidget(cont));
        assertEquals(rowId, saved);
        assertEquals(1, dao.findById(rowId).getSelectedStyle());
    }

    @Test
    public void lockToolWithoutTheDeviceAdminAsksForIt() throws Exception {
        HostSigning.install();
        Application app = RuntimeEnvironment.getApplication();
        idle();
        // The lock tool without the device admin opens the page with its lock-screen dialog.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        new ShortcutIntentHandler(16).invoke(from, new Intent());
        Intent opened = shadowOf(app).getNextStartedActivity();
        Robolectric.buildActivity(ShortcutToolSettingActivity.class, opened).setup();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.findViewById(R.id.tv_confirm).performClick());
        Intent asked = shadowOf(app).getNextStartedActivity();
        assertNotNull(asked);
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, asked.getAction());
    }
}
