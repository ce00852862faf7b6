package io.belvinor.android.box.ui.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import app.db.migration.WidgetRepository;
import app.explore3.ActivityLauncher;
import app.explore3.AppPrefs;
import app.permission2.Permission;
import app.permission2.PermissionFragment;
import app.permission2.PermissionRequester;
import app.rallanex.AppSettings;
import app.widget.data.BluetoothAnimationDbData;
import backend.LocalBackend;
import io.belvinor.android.box.main.HomeActivity;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.R;
import io.belvinor.android.box.ui.GoogleSignIn;
import io.belvinor.android.box.ui.SettingPageTaps;
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider;
import io.belvinor.android.box.widget.domain.WidgetService;
import io.reactivex.observers.TestObserver;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.JvmClassMappingKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * The Bluetooth headset page, opened as the settings page's headset button opens it, first shows
 * its guide; skipping it stores that the guide is done and leaves the guide (no Bluetooth hardware
 * here: the page shows its state only). A paired headset set up for the popup connects: the
 * system's connect and battery broadcasts show the popup with its name, the island with its level,
 * and the placed Bluetooth widget draws the level.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BluetoothHeadsetTest {

    @Test
    public void skippingTheGuideIsStored() throws Exception {
        HostSigning.install();
        idle();
        Application app = RuntimeEnvironment.getApplication();
        ActivityLauncher.startTargetActivity(app, JvmClassMappingKt.getKotlinClass(BluetoothHeadsetActivity.class), null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(BluetoothHeadsetActivity.class.getName(), started.getComponent().getClassName());
        BluetoothHeadsetActivity page = Robolectric.buildActivity(BluetoothHeadsetActivity.class, started).setup().get();
        idle();
        String skip = page.getString(R.string.skip);
        assertTrue(SettingPageTaps.texts(page).contains(skip));
        assertTrue(SettingPageTaps.tap(page, skip));
        idle();
        assertFalse((Boolean) AppPrefs.getPref(true, "key_need_show_bluetooth_guide"));
        assertFalse(SettingPageTaps.texts(page).contains(skip));
    }

    @Test
    public void connectedHeadsetShowsThePopupAndTheWidgetItsLevel() throws Exception {
        LocalBackend.start();
        HostSigning.install();
        idle();
        Application app = RuntimeEnvironment.getApplication();
        signIn("headset@example.com");
        // The headset page's popup and island switches on, with the overlay and usage access they ask for.
        AppPrefs.putPref("key_bluetooth_headset_enable", true);
        AppPrefs.putPref("key_bluetooth_headset_dynamic_island_is_open", true);
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(app.getSystemService(AppOpsManager.class))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        Robolectric.buildService(WidgetService.class, new Intent(app, WidgetService.class)).create().startCommand(0, 1);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int appWidgetId = widgets.createWidget(Common2x2WidgetProvider.class, R.layout.layout_7f0d0035);
        WidgetRepository.getInstance().recordWidget("bluetooth", "small", appWidgetId, 0, true);
        idle();
        Bitmap before = widgetImage(widgets, appWidgetId);

        // A paired headset the headset page set a popup for.
        BluetoothDevice headset = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        ShadowBluetoothDevice device = Shadow.extract(headset);
        device.setName("Pods Pro");
        device.setBondState(BluetoothDevice.BOND_BONDED);
        WidgetRepository.getInstance().getDatabase().bluetoothAnimationDao().insert(
                new BluetoothAnimationDbData(headset.getAddress(), 0, "Pods Pro", "", "window_type_image", null, null, null));

        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, headset));
        idle();
        app.sendBroadcast(new Intent("android.bluetooth.device.action.BATTERY_LEVEL_CHANGED")
                .putExtra(BluetoothDevice.EXTRA_DEVICE, headset)
                .putExtra("android.bluetooth.device.extra.BATTERY_LEVEL", 80));
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 30 && !(shown.contains("Pods Pro") && shown.contains("80%")); i++) {
            idle();
            shown = shownTexts(app);
        }
        assertTrue("popup: " + shown, shown.contains("Pods Pro"));
        assertTrue("island: " + shown, shown.contains("80%"));

        assertEquals(80, ((Number) AppPrefs.getPref(-1, "key_bluetooth_battery_level")).intValue());
        assertFalse("the widget was not drawn again", before.sameAs(widgetImage(widgets, appWidgetId)));
    }

    /** A permission request the system interrupts (empty results) answers the permission as denied. */
    @Test
    public void interruptedPermissionRequestIsDenied() throws Exception {
        HostSigning.install();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TestObserver<Permission> result =
                new PermissionRequester(activity).request(android.Manifest.permission.BLUETOOTH_CONNECT).test();
        ((PermissionFragment) activity.getSupportFragmentManager().findFragmentByTag(PermissionRequester.TAG))
                .onRequestPermissionsResult(234, new String[0], new int[0]);
        result.assertNoErrors();
        assertFalse(result.values().get(0).getGranted());
    }

    /** With Bluetooth off, turning enhanced mode on in the advanced settings opens its dialog, with nothing to scan. */
    @Test
    public void enhancedModeWithBluetoothOffOpensItsDialog() throws Exception {
        HostSigning.install();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBleScanAlwaysAvailable(false); // the system's Bluetooth scanning off too
        BluetoothAdvancedSettingActivity page = Robolectric.buildActivity(BluetoothAdvancedSettingActivity.class).setup().get();
        idle();
        assertTrue(SettingPageTaps.tapSwitchOf(page, page.getString(R.string.enhanced_mode_dialog_message)));
        idle();
        String message = page.getString(R.string.bluetooth_low_power_dialog_message);
        List<String> shown = SettingPageTaps.texts(page);
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains(message)));
    }

    /** Starts the app as a user starts it, past the privacy consent, and signs in with Google. */
    public static void signIn(String email) {
        AppSettings.INSTANCE.getPrivacyAgreed().set(true);
        Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        GoogleSignIn.signIn(email);
    }

    private static Bitmap widgetImage(ShadowAppWidgetManager widgets, int appWidgetId) {
        for (int i = 0; i < 20; i++) idle();
        ImageView image = widgets.getViewFor(appWidgetId).findViewById(R.id.widget_image);
        return ((BitmapDrawable) image.getDrawable()).getBitmap().copy(Bitmap.Config.ARGB_8888, false);
    }

    /** The texts of the windows shown over other apps (the popup, the island). */
    private static List<String> shownTexts(Context app) {
        List<String> texts = new ArrayList<>();
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        for (View view : windows.getViews()) collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    private static void idle() {
        for (int i = 0; i < 10; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        try {
            Thread.sleep(20); // the requests and the widget's drawing run on background threads
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
