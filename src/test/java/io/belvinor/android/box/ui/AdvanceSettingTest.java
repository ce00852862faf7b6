package io.belvinor.android.box.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import app.rallanex.AppSettings;
import app.settings.AdvancedSettingsFragment;
import app.settings.SettingsTabTest;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.databinding.FragmentAdvancedSettingBinding;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The advanced settings page the foreground notification opens: its hide-from-recents switch stores the setting. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdvanceSettingTest {

    @Before
    public void signedPackage() throws Exception {
        HostSigning.install();
    }

    @Test
    public void hideFromRecentsSwitchStoresTheSetting() {
        AppSettings.INSTANCE.getAppHideBackground().setValue(false);
        // ForegroundNotifier.startForegroundNotification's content intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdvanceSettingActivity.class);
        AdvanceSettingActivity page = Robolectric.buildActivity(AdvanceSettingActivity.class, intent).setup().get();
        SettingsTabTest.idle();
        AdvancedSettingsFragment fragment = (AdvancedSettingsFragment) page.getCurrentFragment();
        FragmentAdvancedSettingBinding rows = fragment.getBinding();
        assertTrue(!rows.switchNotify.isOpened());
        rows.switchNotify.performClick();
        SettingsTabTest.idle();
        assertTrue(rows.switchNotify.isOpened());
        assertEquals(Boolean.TRUE, AppSettings.INSTANCE.getAppHideBackground().get());
    }
}
