package io.belvinor.android.box.ui.countdown;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import app.db.migration.WidgetRepository;
import app.explore3.ActivityLauncher;
import app.widget.data.CountDownEventDbData;
import app.widget.data.CountDownWidgetDbData;
import app.widget9.BaseWidget;
import app.widget9.WidgetManager;
import countdown.ui.CountDownEventCallback;
import io.belvinor.android.box.R;
import io.belvinor.android.box.ui.AddWidgetFlow;
import io.belvinor.android.box.widget.common.Common4x2WidgetProvider;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * Job 9, countdown days: the "add event" tap opens the count-down-day page, which on a first start
 * stores its sample events and picks three; the events bar opens the event picker with those
 * selected, a tap takes one out, and the two left come back to the page. "Add widget" (through the
 * rewarded ad) stores the widget, and the launcher's placed 4x2 widget draws the days left to those
 * two events.
 */
@RunWith(RobolectricTestRunner.class)
public class CountDownDayTest {

    @Before
    public void catalogue() throws Exception {
        // The explore catalogue as /v1/explore gives it: the page takes its countdown item from there.
        AddWidgetFlow.start();
        idle();
    }

    @After
    public void removePlaced() {
        // The database outlives each test's launcher, whose widget ids start again at 1.
        Application app = RuntimeEnvironment.getApplication();
        for (int id : AppWidgetManager.getInstance(app).getAppWidgetIds(new ComponentName(app, Common4x2WidgetProvider.class))) {
            WidgetRepository.getInstance().getDatabase().desktopWidgetDao().deleteById(id);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickingTwoEventsForThePlacedWidget() throws Exception {
        // WidgetClickActions.onAddEventClick: the page with no extras.
        Application app = RuntimeEnvironment.getApplication();
        CountDownDayActivity page = Robolectric.buildActivity(CountDownDayActivity.class, new Intent(app, CountDownDayActivity.class)).setup().get();
        idle();
        // A first start stores the sample events; a medium widget shows three of them.
        int[] picked = page.getDayViewModel().getIdsFlow().getValue();
        assertEquals(3, picked.length);
        List<CountDownEventDbData> events = WidgetRepository.getInstance().getDatabase().countDownEventDao().findByIds(picked);
        assertEquals(3, events.size());

        // The events bar opens the event picker with the page's events selected.
        page.getResultLauncher().launch(picked);
        ShadowActivity.IntentForResult opened = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(CountDownEventActivity.class.getName(), opened.intent.getComponent().getClassName());
        CountDownEventActivity picker = Robolectric.buildActivity(CountDownEventActivity.class, opened.intent).setup().get();
        idle();
        assertEquals(3, picker.getViewModel().countDownEvents.size());
        assertEquals(3, picker.getViewModel().selectedList.size());
        // Tapping the third event (the list's select callback) takes it out; "Done" hands back the two left.
        new CountDownEventCallback(picker, 2).invoke(events.get(2).getId());
        idle();
        assertTrue(click(picker.getWindow().getDecorView(), "Done"));
        idle();
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        int[] two = {events.get(0).getId(), events.get(1).getId()};
        assertArrayEquals(two, result.getIntArrayExtra("widget_count_down_selected"));
        shadowOf(page).receiveResult(opened.intent, Activity.RESULT_OK, result);
        idle();
        assertArrayEquals(two, page.getDayViewModel().getIdsFlow().getValue());

        // "Add widget": the reward ad plays, the page stores the widget and the launcher places it.
        int appWidgetId = AddWidgetFlow.add(page, Common4x2WidgetProvider.class);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        WidgetManager.sendUpdateBroadcast(app);
        assertTrue(waitForPicture(widgets, appWidgetId).sameAs(daysLeftPicture(app, events.get(0).getId(), events.get(1).getId())));
    }

    /**
     * The explore item "Countdown" opens the count-down-day page with the catalogue's item; "Add
     * widget" (through the rewarded ad) stores the widget, and the placed 4x2 widget draws the days
     * left to the events the page has picked.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void exploreItemOpensTheCountdownPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityLauncher.openExploreItem(app, AddWidgetFlow.item("countdown", "medium"));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(CountDownDayActivity.class.getName(), opened.getComponent().getClassName());
        CountDownDayActivity page = Robolectric.buildActivity(CountDownDayActivity.class, opened).setup().get();
        idle();
        int[] picked = page.getDayViewModel().getIdsFlow().getValue();
        assertTrue(picked.length > 0);

        int appWidgetId = AddWidgetFlow.add(page, Common4x2WidgetProvider.class);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        WidgetManager.sendUpdateBroadcast(app);
        assertTrue(waitForPicture(widgets, appWidgetId).sameAs(daysLeftPicture(app, picked)));
    }

    /** The picture the medium countdown widget draws of the days left to the events [ids] (default theme). */
    @SuppressWarnings("unchecked")
    public static Bitmap daysLeftPicture(Application app, int... ids) throws Exception {
        List<Integer> data = new ArrayList<>();
        for (int id : ids) data.add(id);
        BaseWidget<CountDownWidgetDbData> kind = (BaseWidget<CountDownWidgetDbData>) WidgetManager.INSTANCE.findWidget("countdown", "medium", false);
        RemoteViews views = (RemoteViews) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> kind.renderPreview(new CountDownWidgetDbData(0, data, 0), new Size(1, 1), cont));
        ImageView image = views.apply(app, new FrameLayout(app)).findViewById(R.id.countDownDayImage);
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    /** The days-left picture a placed countdown widget shows, once it has drawn it (at most 10 s). */
    public static Bitmap waitForPicture(ShadowAppWidgetManager widgets, int appWidgetId) throws InterruptedException {
        Drawable shown = null;
        for (int i = 0; i < 100 && !(shown instanceof BitmapDrawable); i++) {
            idle();
            shown = ((ImageView) widgets.getViewFor(appWidgetId).findViewById(R.id.countDownDayImage)).getDrawable();
            if (!(shown instanceof BitmapDrawable)) Thread.sleep(100); // the widget draws off the main thread
        }
        assertTrue(shown instanceof BitmapDrawable);
        return ((BitmapDrawable) shown).getBitmap();
    }

    /** Clicks the compose node whose text starts with [text] (or its clickable parent). */
    static boolean click(View view, String text) {
        if (view instanceof ViewRootForTest) {
            SemanticsNode node = find(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), text, null);
            if (node != null) {
                node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                return true;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (click(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    private static SemanticsNode find(SemanticsNode node, String text, SemanticsNode clickable) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) clickable = node;
        Object texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (texts != null && texts.toString().startsWith("[" + text) && clickable != null) return clickable;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, text, clickable);
            if (found != null) return found;
        }
        return null;
    }

    static void idle() {
        for (int i = 0; i < 20; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
