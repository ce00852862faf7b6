package io.belvinor.android.box.ui.countdown;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import app.db.migration.WidgetRepository;
import app.explore.actions.ExploreDataHolder;
import app.widget.data.CountDownEventDbData;
import countdown.ui.CountDownEventCallback;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.data.ExploreClassify;
import io.belvinor.android.box.data.ExploreItemData;
import io.belvinor.android.box.data.ExploreItemDefaultEntry;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Job 9, countdown days: the "add event" tap opens the count-down-day page, which on a first start
 * stores its sample events and shows three; the events bar opens the event picker, and the event
 * picked there becomes the widget's event.
 */
@RunWith(RobolectricTestRunner.class)
public class CountDownDayTest {

    @Before
    public void catalogue() throws Exception {
        HostSigning.install();
        idle();
        // The explore catalogue as /v1/explore gives it: the page takes its countdown item from there.
        List<ExploreItemData<ExploreItemDefaultEntry>> items = new ArrayList<>();
        items.add(new ExploreItemData<>("widget", "countdown", "countdown", "medium", null));
        ExploreDataHolder.WidgetDataFactory.getInstance()
                .setClassifies(Collections.singletonList(new ExploreClassify("countdown", items)));
    }

    @Test
    public void pickingEventsForTheWidget() {
        // WidgetClickActions.onAddEventClick: the page with no extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CountDownDayActivity.class);
        CountDownDayActivity page = Robolectric.buildActivity(CountDownDayActivity.class, intent).setup().get();
        idle();
        // A first start stores the sample events; a medium widget shows three of them.
        int[] picked = page.getDayViewModel().getIdsFlow().getValue();
        assertEquals(3, picked.length);
        List<CountDownEventDbData> events = WidgetRepository.getInstance().getDatabase().countDownEventDao().findByIds(picked);
        assertEquals(3, events.size());

        // The events bar opens the event picker with the current ids.
        page.getResultLauncher().launch(picked);
        ShadowActivity.IntentForResult opened = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(CountDownEventActivity.class.getName(), opened.intent.getComponent().getClassName());
        CountDownEventActivity picker = Robolectric.buildActivity(CountDownEventActivity.class, opened.intent).setup().get();
        idle();
        assertEquals(3, picker.getViewModel().countDownEvents.size());
        // Tapping the second event (the list's select callback), then "complete", hands its id back.
        new CountDownEventCallback(picker, 2).invoke(events.get(1).getId());
        idle();
        assertTrue(click(picker.getWindow().getDecorView(), "Done"));
        idle();
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        assertArrayEquals(new int[] {events.get(1).getId()}, result.getIntArrayExtra("widget_count_down_selected"));
        shadowOf(page).receiveResult(opened.intent, Activity.RESULT_OK, result);
        idle();
        assertArrayEquals(new int[] {events.get(1).getId()}, page.getDayViewModel().getIdsFlow().getValue());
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
