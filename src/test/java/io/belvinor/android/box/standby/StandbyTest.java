package io.belvinor.android.box.standby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.TextView;
import app.explore3.AppPrefs;
import app.rallanex.AppSettings;
import backend.LocalBackend;
import com.github.iielse.switchbutton.SwitchView;
import io.belvinor.android.box.ComposeTaps;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.R;
import io.belvinor.android.box.main.HomeActivity;
import io.belvinor.android.box.ui.StandbyTimeActivity;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standby.StandbyExploreManager;

/**
 * Job 7, standby: the standby page keeps the screen on; its standby switch starts on (nothing
 * stored yet) and a tap turns it off and stores that; a slot's widget list shows the standby widgets
 * the backend offers.
 */
@RunWith(RobolectricTestRunner.class)
public class StandbyTest {

    @Before
    public void signedPackage() throws Exception {
        HostSigning.install();
    }

    @Test
    public void theSwitchTurnsStandbyOff() {
        // DebugActionFunction's launch: the page with its "page" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StandbyActivity.class).putExtra("page", "");
        StandbyActivity page = Robolectric.buildActivity(StandbyActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue((page.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        SwitchView standbySwitch = page.getBinding().settingView.findViewById(R.id.id_7f0a0779);
        assertTrue(standbySwitch.isOpened());
        standbySwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(standbySwitch.isOpened());
        assertFalse(AppPrefs.getPref(true, "key_standby_is_open"));
    }

    @Test
    public void theTimePageShowsTodaysDate() {
        // The picture-time standby page (no caller in the tree): a plain start.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StandbyTimeActivity.class);
        StandbyTimeActivity page = Robolectric.buildActivity(StandbyTimeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.getRequestedOrientation());
        // The picture-time card shows today's date (in the asset font).
        TextView date = page.findViewById(R.id.tv_standby_date_desc);
        assertEquals(new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(new Date()), date.getText().toString());
    }

    @Test
    public void aSlotsListShowsTheBackendsStandbyWidgets() {
        Application app = RuntimeEnvironment.getApplication();
        LocalBackend.start();
        AppSettings.INSTANCE.getPrivacyAgreed().set(true);
        Robolectric.buildActivity(HomeActivity.class).setup();

        // The right slot's menu opens the list (StandbyExploreManager.openExplore).
        StandbyExploreManager.INSTANCE.openExplore(app, StandbyId.right);
        Intent opened = shadowOf(app).getNextStartedActivity();
        StandbyExploreActivity list = Robolectric.buildActivity(StandbyExploreActivity.class, opened).setup().get();
        for (int i = 0; i < 50 && !ComposeTaps.texts(list).contains("Rainbow cat"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(100);
        }
        assertTrue(ComposeTaps.texts(list).toString(), ComposeTaps.texts(list).contains("Rainbow cat"));
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms); // the list loads off the main thread
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
