package io.belvinor.android.box.ui.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import app.explore3.ActivityLauncher;
import app.explore3.AppPrefs;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.R;
import io.belvinor.android.box.ui.SettingPageTaps;
import java.time.Duration;
import kotlin.jvm.JvmClassMappingKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Bluetooth headset page, opened as the settings page's headset button opens it, first shows
 * its guide; skipping it stores that the guide is done and leaves the guide (no Bluetooth hardware
 * here: the page shows its state only).
 */
@RunWith(RobolectricTestRunner.class)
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

    private static void idle() {
        for (int i = 0; i < 10; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
