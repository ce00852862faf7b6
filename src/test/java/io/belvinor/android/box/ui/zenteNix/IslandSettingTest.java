package io.belvinor.android.box.ui.zenteNix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import app.explore3.AppPrefs;
import app.language.ui.ReasonCheckHelper;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.R;
import io.belvinor.android.box.ui.SettingPageTaps;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The island settings tab's type row (ReasonCheckHelper, as ZenteNixSettings' row starts it) opens
 * the island type page; switching off the headset auto-expand stores the setting.
 */
@RunWith(RobolectricTestRunner.class)
public class IslandSettingTest {

    @Test
    public void headsetAutoExpandSwitchIsStored() throws Exception {
        HostSigning.install();
        idle();
        Application app = RuntimeEnvironment.getApplication();
        ReasonCheckHelper.INSTANCE.navigateToActivityByAction(app, ReasonCheckHelper.REQUEST_EDIT_PRESET_ACTIVITY);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ZenteNixTypeSwitchSettingActivity.class.getName(), started.getComponent().getClassName());
        ZenteNixTypeSwitchSettingActivity page = Robolectric.buildActivity(ZenteNixTypeSwitchSettingActivity.class, started).setup().get();
        idle();
        assertTrue((Boolean) AppPrefs.getPref(true, "key_dynamic_island_headset_is_open"));
        assertTrue(SettingPageTaps.tapSwitchOf(page, page.getString(R.string.global_style_auto_expand)));
        idle();
        assertFalse((Boolean) AppPrefs.getPref(true, "key_dynamic_island_headset_is_open"));
    }

    private static void idle() {
        for (int i = 0; i < 10; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
