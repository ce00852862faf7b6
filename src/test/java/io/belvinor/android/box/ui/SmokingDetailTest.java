package io.belvinor.android.box.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.R;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 28, virtual smoking: the page's cigarette burns down on its own, and holding a finger on it
 * (lighting it) hides the tip and burns it five times as fast until released; the switch lights a
 * new cigarette, which burns down in turn.
 */
@RunWith(RobolectricTestRunner.class)
public class SmokingDetailTest {

    @Test
    public void theCigaretteBurnsDownFasterWhilePressed() throws Exception {
        HostSigning.install();
        SmokingDetailActivity page = Robolectric.buildActivity(SmokingDetailActivity.class).setup().visible().get();
        idle(Duration.ofMillis(500)); // laid out; the burn timer starts
        View cigarette = page.findViewById(R.id.image_one);
        float start = cigarette.getTranslationY();
        idle(Duration.ofSeconds(4));
        float burnt = cigarette.getTranslationY() - start;
        assertTrue("burnt " + burnt, burnt > 0);
        assertEquals(240 - Math.round(cigarette.getTranslationY()), cigarette.getClipBounds().height(), 1);

        View touch = page.findViewById(R.id.lay_touch);
        long now = SystemClock.uptimeMillis();
        touch.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(View.GONE, page.findViewById(R.id.iv_tips).getVisibility());
        float before = cigarette.getTranslationY();
        idle(Duration.ofSeconds(4));
        float pressed = cigarette.getTranslationY() - before;
        assertTrue("pressed " + pressed + " vs " + burnt, pressed > 4 * burnt);
        now = SystemClock.uptimeMillis();
        touch.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    @Test
    public void theSwitchLightsANewCigaretteThatBurnsDown() throws Exception {
        HostSigning.install();
        SmokingDetailActivity page = Robolectric.buildActivity(SmokingDetailActivity.class).setup().visible().get();
        idle(Duration.ofMillis(500));
        View cigarette = page.findViewById(R.id.image_one);
        idle(Duration.ofSeconds(5));
        float burnt = cigarette.getTranslationY();
        assertTrue("burnt " + burnt, burnt > 3);

        page.findViewById(R.id.iv_switch).performClick();
        idle(Duration.ofMillis(100));
        float lit = cigarette.getTranslationY();
        assertTrue("lit " + lit + " after " + burnt, lit < 1);
        assertEquals(240 - Math.round(lit), cigarette.getClipBounds().height(), 1); // whole again

        idle(Duration.ofSeconds(5));
        assertTrue("burning " + cigarette.getTranslationY(), cigarette.getTranslationY() > 3);
        assertTrue(cigarette.getClipBounds().height() < 237);
    }

    private static void idle(Duration time) {
        for (long i = 0; i < time.toMillis() / 20; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }
}
