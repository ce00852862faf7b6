package io.belvinor.android.box.ui.charging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.provider.Settings;
import androidx.fragment.app.Fragment;
import app.explore3.AppPrefs;
import app.home.MainTabFragment;
import app.zentenix.SettingsFragment;
import io.belvinor.android.box.ComposeTaps;
import io.belvinor.android.box.InstalledApps;
import io.belvinor.android.box.R;
import io.belvinor.android.box.main.HomeActivity;
import io.belvinor.android.box.service.NotificationMusicListenerService;
import io.belvinor.android.box.ui.AddWidgetFlow;
import io.belvinor.android.box.ui.SettingPageTaps;
import io.belvinor.android.box.ui.utils.PermissionSettingActivity;
import java.util.List;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

/** The charging tab's island row follows the island turned on in the island tab. */
@RunWith(RobolectricTestRunner.class)
public class ChargingIslandRowTest {

    /**
     * The charging tab's island row, as a new user meets it: it reads "Permission not turned on"
     * and opens the island tab; the island is turned on there (its guide's steps with the system's
     * grants given, the rewarded placeholder ad, the apps it shows chosen on the permission page the
     * island asks for, then its switch and the ad again); back on the charging tab, without a new
     * start of home, the row reads "Allowed".
     */
    @Test
    public void theIslandRowFollowsTheIslandTurnedOnInItsTab() throws Exception {
        AddWidgetFlow.start();
        Application app = RuntimeEnvironment.getApplication();
        // What the user grants in the system's settings, and another app that shows notifications.
        ShadowSettings.setCanDrawOverlays(true);
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationMusicListenerService.class).flattenToString());
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getPackageName() + "/io.belvinor.android.box.setting.domain.WidgetAccessibility");
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_CONNECT);
        InstalledApps.install(app, "com.example.chat", "Chat");
        HomeActivity home = AddWidgetFlow.agreeOnFirstStart();
        // Home's first-start guide of the charging tab, skipped.
        assertTrue(ComposeTaps.tap(home, home.getString(R.string.guide_feature_event_preview_description)));
        AddWidgetFlow.idle(10);
        assertTrue(ComposeTaps.tap(home, home.getString(R.string.skip)));
        AddWidgetFlow.idle(10);
        String off = home.getString(R.string.not_turned_off_permission);
        assertTrue(ComposeTaps.texts(home).toString(), ComposeTaps.tap(home, off));
        AddWidgetFlow.idle(10);

        MainTabFragment tabs = null;
        SettingsFragment islandTab = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof MainTabFragment) tabs = (MainTabFragment) c;
            }
        }
        assertEquals("home_main_tab_type_dynamic_island", tabs.getTabViewModel().getSelectedTag().getValue());
        for (Fragment c : tabs.getChildFragmentManager().getFragments()) {
            if (c instanceof SettingsFragment) islandTab = (SettingsFragment) c;
        }
        // The island guide's three steps; its end asks for the island through the rewarded ad.
        for (int step : new int[] {R.string.guide_feature_event_preview_description_dynamic_island,
                R.string.guide_feature_event_floating_window_permission_description,
                R.string.guide_feature_event_auto_start_permission_description}) {
            assertTrue(ComposeTaps.tap(islandTab.requireView(), home.getString(step)));
            AddWidgetFlow.idle(10);
        }
        // No app is chosen yet: the permission page opens, where the apps are picked.
        Intent ask = started(app, PermissionSettingActivity.class);
        ActivityController<PermissionSettingActivity> permissions = Robolectric.buildActivity(PermissionSettingActivity.class, ask).setup();
        AddWidgetFlow.idle(10);
        assertTrue(ComposeTaps.tap(permissions.get(), home.getString(R.string.string_restbar_necessity_dynamic_island_tips)));
        AddWidgetFlow.waitFor(() -> ComposeTaps.texts(permissions.get()).contains("Chat"));
        assertTrue(ComposeTaps.tap(permissions.get(), "Chat"));
        AddWidgetFlow.idle(5);
        assertTrue(ComposeTaps.tap(permissions.get(), home.getString(R.string.select_all)));
        AddWidgetFlow.idle(5);
        permissions.pause().stop().destroy();

        // Back on the island tab: its switch, the ad again, and the island is on.
        assertTrue(SettingPageTaps.tapSwitchOf(home, home.getString(R.string.string_7f12038f)));
        AddWidgetFlow.waitFor(() -> (Boolean) AppPrefs.getPref(false, "key_bluetooth_headset_dynamic_island_is_open"));
        CommonNavigator navigator = (CommonNavigator) tabs.getBinding().indicator.getNavigator();
        navigator.getTitleContainer().getChildAt(0).performClick();
        AddWidgetFlow.idle(10);
        List<String> shown = ComposeTaps.texts(home);
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains(home.getString(R.string.permission_granted))));
        assertFalse(shown.toString(), shown.stream().anyMatch(t -> t.contains(off)));
    }

    /** The next page the app started of [page]'s kind, waited for as the main looper runs. */
    private static Intent started(Application app, Class<?> page) {
        Intent[] found = new Intent[1];
        AddWidgetFlow.waitFor(() -> {
            for (Intent next; found[0] == null && (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && page.getName().equals(next.getComponent().getClassName())) found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }
}
