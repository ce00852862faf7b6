package io.belvinor.android.box.standby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.TextView;
import app.explore3.AppPrefs;
import com.github.iielse.switchbutton.SwitchView;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.R;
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

/**
 * Job 7, standby: the standby page keeps the screen on; its standby switch starts on (nothing
 * stored yet) and a tap turns it off and stores that.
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
}
