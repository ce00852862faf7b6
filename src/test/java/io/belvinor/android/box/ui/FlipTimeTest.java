package io.belvinor.android.box.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import app.db.migration.WidgetRepository;
import app.explore.ui.MusicEvent;
import app.explore3.WidgetConstants;
import app.fliptime.FlipTimeFragment;
import app.rallanex.AppSettings;
import app.viewbinding.FragmentFlipTimeBinding;
import app.widget9.WidgetManager;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.R;
import io.belvinor.android.box.data.ExploreDefaultEntryItemData;
import io.belvinor.android.box.setting.Time2x2SettingActivity;
import io.belvinor.android.box.view.FlipTimeNumLayout;
import io.belvinor.android.box.widget.WidgetUpdateReceiverTest;
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider;
import io.belvinor.android.box.widget.domain.WidgetService;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * Job 6, clock widgets: a tap on the dark flip-clock widget opens the flip clock full screen, in
 * landscape with the screen kept on, in the widget's dark style with today's date; the flip clock
 * turns its minute digit when the minute changes; a placed clock widget shows the time, turns with
 * the widget service's tick a minute later and opens its setting page.
 */
@RunWith(RobolectricTestRunner.class)
public class FlipTimeTest {

    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void signedPackage() throws Exception {
        HostSigning.install();
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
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
        assertEquals("seconds", binding.layoutTitleBot.getText().toString());
    }

    @Test
    public void theWidgetsTapLoadsTheWidgetOfItsType() {
        backend.LocalBackend.start();
        AppSettings.INSTANCE.getPrivacyAgreed().set(true);
        // The tap's intent also names the widget's type (BaseWidget.setClickAction).
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), FlipTimeActivity.class)
                .putExtra("widget_id", 12)
                .putExtra("widget_type", "flip-time-dark")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        FlipTimeActivity page = Robolectric.buildActivity(FlipTimeActivity.class, tap).setup().get();
        FlipTimeFragment clock = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof FlipTimeFragment) clock = (FlipTimeFragment) f;
        }
        // An added or bought widget posts MusicEvent, on which the page loads its widget.
        EventBus.getDefault().post(new MusicEvent());
        for (int i = 0; i < 50 && clock.getCachedData() == null; i++) {
            sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("flip-time-dark", ((ExploreDefaultEntryItemData) clock.getCachedData()).getWidgetType());
    }

    @Test
    public void theFlipClockTurnsWithTheMinute() {
        clearOfTheMinutesEnd();
        FlipTimeActivity page = Robolectric.buildActivity(FlipTimeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FlipTimeActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        FragmentFlipTimeBinding binding = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof FlipTimeFragment) binding = (FragmentFlipTimeBinding) ((FlipTimeFragment) f).binding();
        }
        Calendar now = Calendar.getInstance();
        assertEquals(now.get(Calendar.HOUR_OF_DAY) / 10, binding.layoutTop.getCurrentValue());
        assertEquals(now.get(Calendar.HOUR_OF_DAY) % 10, binding.layoutTop2.getCurrentValue());
        assertEquals(now.get(Calendar.MINUTE) / 10, binding.layoutMid.getCurrentValue());
        assertEquals(now.get(Calendar.MINUTE) % 10, binding.layoutMid2.getCurrentValue());

        // The device clock moves on by a minute: the next second's tick flips the minute digit.
        TimeZone.setDefault(new SimpleTimeZone(zone.getOffset(System.currentTimeMillis()) + 60_000, "next minute"));
        FlipTimeNumLayout minute = binding.layoutMid2;
        int expected = -1;
        for (int i = 0; i < 30; i++) {
            sleep(100); // the page's timer ticks on its own thread each second
            shadowOf(Looper.getMainLooper()).idle();
            expected = minute.getDigitResource(Calendar.getInstance().get(Calendar.MINUTE) % 10);
            if (shadowOf(minute.getmInvisibleTextView().getDrawable()).getCreatedFromResId() == expected) break;
        }
        assertEquals(expected, shadowOf(minute.getmInvisibleTextView().getDrawable()).getCreatedFromResId());
    }

    @Test
    @Config(shadows = WidgetUpdateReceiverTest.PartialUpdateShadow.class)
    public void aPlacedClockShowsTheTimeAndTurnsWithTheMinute() {
        clearOfTheMinutesEnd();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle(); // MainApplication's start steps register the widget kinds
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int appWidgetId = widgets.createWidget(Common2x2WidgetProvider.class, R.layout.layout_7f0d0044);
        // The chooser stores what the placed id shows: the small clock.
        WidgetRepository.getInstance().recordWidget("time1", "small", appWidgetId, 0, true);
        WidgetManager.sendUpdateBroadcast(app);
        TextView hour = null;
        for (int i = 0; i < 50 && (hour == null || hour.getText().length() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            hour = widgets.getViewFor(appWidgetId).findViewById(R.id.time_tv_12_hour);
            if (hour == null || hour.getText().length() == 0) sleep(100);
        }
        View widget = widgets.getViewFor(appWidgetId);
        TextView minute = widget.findViewById(R.id.time_tv_12_min);
        assertEquals(hhmm(), hour.getText() + ":" + minute.getText());

        // The widget service runs while widgets are placed; a minute later its tick turns the clock.
        Robolectric.buildService(WidgetService.class, new Intent(app, WidgetService.class)).create().startCommand(0, 1);
        String before = hour.getText() + ":" + minute.getText();
        TimeZone.setDefault(new SimpleTimeZone(zone.getOffset(System.currentTimeMillis()) + 60_000, "next minute"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        widget = widgets.getViewFor(appWidgetId);
        hour = widget.findViewById(R.id.time_tv_12_hour);
        minute = widget.findViewById(R.id.time_tv_12_min);
        assertEquals(hhmm(), hour.getText() + ":" + minute.getText());
        assertNotEquals(before, hour.getText() + ":" + minute.getText());

        // Its tap opens the clock's setting page for the placed widget.
        assertTrue(widget.findViewById(android.R.id.background).performClick());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Time2x2SettingActivity.class.getName(), opened.getComponent().getClassName());
    }

    private static String hhmm() {
        return new SimpleDateFormat("hh:mm").format(Calendar.getInstance().getTime());
    }

    /** The clocks show the real time: start clear of a minute's end, so that a reading and the time match. */
    private static void clearOfTheMinutesEnd() {
        while (Calendar.getInstance().get(Calendar.SECOND) >= 50) sleep(200);
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
