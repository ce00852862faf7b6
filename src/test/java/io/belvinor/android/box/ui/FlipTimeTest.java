package io.belvinor.android.box.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Looper;
import android.view.WindowManager;
import androidx.fragment.app.Fragment;
import app.explore3.WidgetConstants;
import app.fliptime.FlipTimeFragment;
import app.viewbinding.FragmentFlipTimeBinding;
import io.belvinor.android.box.HostSigning;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 6, clock widgets: a tap on the dark flip-clock widget opens the flip clock full screen, in
 * landscape with the screen kept on, in the widget's dark style with today's date.
 */
@RunWith(RobolectricTestRunner.class)
public class FlipTimeTest {

    @Before
    public void signedPackage() throws Exception {
        HostSigning.install();
    }

    @Test
    public void theDarkWidgetsTapShowsTheDarkFlipClock() {
        // The intent CommonFlipTime2x2Widget.onRender gives the widget's tap (DarkFlipTime2x2Widget: "DARK").
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), FlipTimeActivity.class)
                .putExtra("widget_id", 12)
                .putExtra("type", "DARK")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        FlipTimeActivity page = Robolectric.buildActivity(FlipTimeActivity.class, tap).setup().get();
        for (int i = 0; i < 20; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.getRequestedOrientation());
        assertTrue((page.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        FlipTimeFragment clock = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof FlipTimeFragment) clock = (FlipTimeFragment) f;
        }
        FragmentFlipTimeBinding binding = (FragmentFlipTimeBinding) clock.binding();
        String date = binding.layoutTitleMs.getText().toString();
        assertTrue(date, date.startsWith(WidgetConstants.INSTANCE.getDateText(page)));
        assertEquals(Color.WHITE, binding.layoutTitleMs.getCurrentTextColor());
    }
}
