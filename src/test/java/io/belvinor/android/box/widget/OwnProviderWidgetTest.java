package io.belvinor.android.box.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import app.db.migration.WidgetRepository;
import app.widget.dao.CountDownEventDao;
import app.widget.data.CountDownEventDbData;
import countdownwidget.CountDownWidgetProvider;
import io.belvinor.android.box.R;
import io.belvinor.android.box.ui.countdown.CountDownDayTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * A widget with a provider of its own (declared with its widget info): placed by the launcher, the
 * provider finds its registered widget kind and draws the placed id; the count-down-day card shows
 * its default theme's background and, on it, the days left to the two stored events.
 */
@RunWith(RobolectricTestRunner.class)
public class OwnProviderWidgetTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void placedCountDownWidgetDrawsItsCard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        idle(); // MainApplication's start steps register the widget kinds
        // Two events, stored as the event page's "add new event" stores them.
        CountDownEventDao events = WidgetRepository.getInstance().getDatabase().countDownEventDao();
        int trip = (int) events.insert(new CountDownEventDbData(0, "Trip", "2099-01-01", "", "mode_negative"));
        int exam = (int) events.insert(new CountDownEventDbData(0, "Exam", "2099-06-01", "", "mode_negative"));
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(CountDownWidgetProvider.class, R.layout.widget_count_down_day);
        Drawable card = null;
        for (int i = 0; i < 200 && card == null; i++) {
            idle();
            card = ((ImageView) widgets.getViewFor(id).findViewById(R.id.iv_background)).getDrawable();
            if (card == null) sleep(100); // the render runs off the main thread
        }
        assertEquals(R.drawable.widget_couting_card_default, shadowOf(card).getCreatedFromResId());
        assertTrue(CountDownDayTest.waitForPicture(widgets, id).sameAs(CountDownDayTest.daysLeftPicture(app, trip, exam)));
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
