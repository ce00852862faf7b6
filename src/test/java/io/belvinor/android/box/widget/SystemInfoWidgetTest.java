package io.belvinor.android.box.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import app.db.migration.WidgetRepository;
import app.explore3.ActivityLauncher;
import app.explore3.AppPrefs;
import app.widget.data.SystemInfoWidgetDbData;
import app.widget9.WidgetManager;
import io.belvinor.android.box.ComposeTaps;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.data.ExploreItemData;
import io.belvinor.android.box.ui.sysinfo.SystemInfoWidgetSettingActivity;
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;

import io.belvinor.android.box.R;
import io.belvinor.android.box.ui.obrenia.ObreNiaActivity;

import org.junit.Test;
import sysinfo.widget.SystemInfoFragment;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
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

    /**
     * Job 20: the system-info page (opened from the explore list) saves the picked style, and the
     * placed widget of that row shows the memory the device reports; a battery-style row shows the
     * battery level and the battery picture of that level.
     */
    @Test
    public void settingPageSavesTheStyleAndThePlacedWidgetShowsTheDevice() throws Exception {
        HostSigning.install();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((BatteryManager) app.getSystemService(Context.BATTERY_SERVICE)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 16);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 8L << 30;
        memory.availMem = 2L << 30;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        idle(20);
        // The add button's spinner runs while the add dialog waits: frames follow the clock, one per 16 ms.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));

        ActivityLauncher.openExploreItem(app, new ExploreItemData<>("widget", "systemInfo", "systemInfo", "small", null));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SystemInfoWidgetSettingActivity.class.getName(), intent.getComponent().getClassName());
        SystemInfoWidgetSettingActivity page = Robolectric.buildActivity(SystemInfoWidgetSettingActivity.class, intent).setup().get();
        idle(20);
        tapStyleCard(page, 2); // the third card: the memory style
        idle(5);
        assertTrue(ComposeTaps.texts(page).toString(), ComposeTaps.tap(page, "Add widget"));
        idle(30); // the rewarded ad plays 2.3 s
        SystemInfoWidgetDbData row = WidgetRepository.getInstance().getDatabase().systemInfoWidgetDao().findById(1);
        assertNotNull(row);
        assertEquals(2, row.getSelectedStyle());
        assertEquals("small", WidgetRepository.getInstance().getDatabase().myLocalWidgetDao()
                .findByTypeAndDataId(row.getId(), "systemInfo").getFamily());

        View memoryWidget = place(app, row.getId());
        assertEquals("75%", ((TextView) memoryWidget.findViewById(R.id.percent)).getText().toString());
        assertEquals("8.0GB", ((TextView) memoryWidget.findViewById(R.id.total)).getText().toString());
        assertEquals("2.0GB", ((TextView) memoryWidget.findViewById(R.id.available)).getText().toString());

        long batteryRow = WidgetRepository.getInstance().getDatabase().systemInfoWidgetDao()
                .insert(new SystemInfoWidgetDbData(0, "small", "systemInfo", "systemInfo", 0));
        View batteryWidget = place(app, (int) batteryRow);
        assertEquals("16%", ((TextView) batteryWidget.findViewById(R.id.percent_text)).getText().toString());
        // Beside it, the battery picture of a low level.
        assertEquals(View.VISIBLE, batteryWidget.findViewById(R.id.small_battery_100).getVisibility());
        assertEquals(View.GONE, batteryWidget.findViewById(R.id.small_battery_50).getVisibility());
    }

    /** The system-info tab, once shown, fills in the phone's figures and keeps them current. */
    @Test
    public void systemInfoTabShowsThePhonesFigures() throws Exception {
        HostSigning.install();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SystemInfoFragment tab = new SystemInfoFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        for (int i = 0; i < 50 && tab.getViewModel().getValueText().getValue().isEmpty(); i++) {
            idle(1);
            sleep(100);
        }
        assertTrue(ComposeTaps.tap(host, host.getString(R.string.widget_network)));
        idle(5);
        String wifiSpeed = tab.getViewModel().getValueText().getValue();
        assertTrue(wifiSpeed + ComposeTaps.texts(host), !wifiSpeed.isEmpty() && ComposeTaps.texts(host).contains(wifiSpeed));
    }

    /** Places a small system-info widget showing row {@code rowId} and waits for its drawn figures. */
    private static View place(Application app, int rowId) {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int appWidgetId = widgets.createWidget(Common2x2WidgetProvider.class, R.layout.widget_common_systeminfo_2x2_default);
        WidgetRepository.getInstance().recordWidget("systemInfo", "small", appWidgetId, rowId, true);
        WidgetManager.sendUpdateBroadcast(app);
        for (int i = 0; i < 50; i++) {
            idle(1);
            View view = widgets.getViewFor(appWidgetId);
            TextView updated = view.findViewById(R.id.updateTime);
            if (updated != null && updated.getText().length() > 0) return view;
            sleep(100);
        }
        throw new AssertionError("the placed widget drew no figures");
    }

    /** Taps the n-th style card: the page's clickable elements that show no text, in order. */
    @SuppressWarnings("unchecked")
    private static void tapStyleCard(android.app.Activity page, int n) {
        List<SemanticsNode> cards = new ArrayList<>();
        collect(page.getWindow().getDecorView(), cards);
        AccessibilityAction<Function0<Boolean>> click = (AccessibilityAction<Function0<Boolean>>)
                cards.get(n).getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        click.getAction().invoke();
    }

    private static void collect(View view, List<SemanticsNode> cards) {
        if (view instanceof RootForTest) {
            for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) view).getSemanticsOwner(), true, true)) {
                if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())
                        && !node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
                    cards.add(node);
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), cards);
        }
    }

    private static void idle(int times) {
        for (int i = 0; i < times; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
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
