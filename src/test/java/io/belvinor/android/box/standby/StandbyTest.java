package io.belvinor.android.box.standby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import app.viewbinding.SearchBarBinding;
import app.widget.data.StandbyPresentData;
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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import standby.StandbyExploreManager;
import standby.StandbyPreviewHolder;

/**
 * Job 7, standby: the standby page keeps the screen on; its standby switch starts on (nothing
 * stored yet) and a tap turns it off and stores that; a slot's widget list shows the standby widgets
 * the backend offers and adding one stores it in the slot, one slot after the other in one run, and the
 * pair page draws both; the pair page draws a stored widget in its slot, its edit menu hidden until
 * a tap on the slot, whose "Change" opens the slot's list and "Remove" clears the slot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // a standby slot draws its clock as a text picture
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
    public void eachSlotsListAddsItsWidgetAndThePairPageDrawsBoth() throws Exception {
        bootstrap();
        // One run: the left slot's list adds the mountains card, then the right slot's list the rain card.
        addThroughTheList(StandbyId.left, "Mountains", "standByMountains");
        addThroughTheList(StandbyId.right, "Rain", "standByRain");

        // The standby tab's "pair" shortcut (DebugActionFunction's launch) draws both slots.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StandbyActivity.class).putExtra("page", "pair");
        StandbyActivity page = Robolectric.buildActivity(StandbyActivity.class, intent).setup().get();
        ImageView left = null;
        ImageView right = null;
        for (int i = 0; i < 200 && (left == null || left.getDrawable() == null || right == null || right.getDrawable() == null); i++) {
            step();
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                if (f instanceof StandbyPreviewHolder && ((StandbyPreviewHolder) f).hasBinding()) {
                    left = ((StandbyPreviewHolder) f).getBinding().rcmdBar.container.findViewById(R.id.id_7f0a038b);
                    right = ((StandbyPreviewHolder) f).getBinding().widgetView.container.findViewById(R.id.id_7f0a038b);
                }
            }
        }
        assertNotNull(left);
        assertNotNull(left.getDrawable());
        assertNotNull(right);
        assertNotNull(right.getDrawable());
    }

    /**
     * A slot's menu opens its list (StandbyExploreManager.openExplore); its tab brings the card up, a tap on the card shows its add
     * button, a user who is not VIP unlocks the add by watching the rewarded ad, and the card is
     * stored in the slot; the list then closes, as the system ends a finished page.
     */
    private static void addThroughTheList(StandbyId slot, String card, String kind) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandbyExploreManager.INSTANCE.openExplore(app, slot);
        Intent opened = shadowOf(app).getNextStartedActivity();
        ActivityController<StandbyExploreActivity> controller = Robolectric.buildActivity(StandbyExploreActivity.class, opened).setup();
        StandbyExploreActivity list = controller.get();
        // The card's tab (titled with its kind) scrolls the list to it.
        boolean tab = false;
        for (int i = 0; i < 200 && !tab; i++) {
            step();
            tab = ComposeTaps.tap(list, kind);
        }
        for (int i = 0; i < 50 && !ComposeTaps.texts(list).contains(card); i++) {
            step();
        }
        assertTrue(ComposeTaps.texts(list).toString(), ComposeTaps.texts(list).contains(card));

        assertTrue(ComposeTaps.tap(list, card));
        boolean added = false;
        for (int i = 0; i < 200 && !added; i++) {
            step();
            added = ComposeTaps.tap(list, app.getString(R.string.add_widget));
        }
        assertTrue(ComposeTaps.texts(list).toString(), added);
        boolean watched = false;
        for (int i = 0; i < 50 && !watched; i++) {
            step();
            watched = ComposeTaps.tap(list, app.getString(R.string.watch_ad_to_unlock));
        }
        assertTrue(ComposeTaps.texts(list).toString(), watched);
        StandbyPresentData row = null;
        // The loading sheet counts in real time (a step each 50 ms) and the ad plays in the looper's:
        // half steps keep both at a device's pace, so the count ends before the ad grants the reward.
        for (int i = 0; i < 400 && row == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(100);
            row = storedRow(kind);
        }
        assertNotNull(kind + " not stored", row);
        assertEquals(slot.getValue(), row.getId());
        for (int i = 0; i < 50 && !list.isFinishing(); i++) step();
        assertTrue(list.isFinishing());
        controller.pause().stop().destroy();
        step();
    }

    @Test
    public void aStoredWidgetShowsInItsSlotOnThePairPage() throws Exception {
        bootstrap();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, done) -> StandbyExploreManager.INSTANCE.update(StandbyId.left, "standByRain", 0, done));

        // The standby tab's "pair" shortcut (DebugActionFunction's launch).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StandbyActivity.class).putExtra("page", "pair");
        StandbyActivity page = Robolectric.buildActivity(StandbyActivity.class, intent).setup().get();
        ImageView clock = null;
        SearchBarBinding slot = null;
        for (int i = 0; i < 200 && (clock == null || clock.getDrawable() == null); i++) {
            step();
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                if (f instanceof StandbyPreviewHolder && ((StandbyPreviewHolder) f).hasBinding()) {
                    slot = ((StandbyPreviewHolder) f).getBinding().rcmdBar;
                    clock = slot.container.findViewById(R.id.id_7f0a038b);
                }
            }
        }
        // The left slot draws the rain card with the clock picture in it, its edit menu hidden.
        assertEquals(0, page.getBinding().pager.getCurrentItem());
        assertNotNull(clock);
        assertNotNull(clock.getDrawable());
        assertFalse(slot.editView.isShown());
        // The guide's OK closes it; a tap on the slot brings its edit menu up.
        assertTrue(page.getBinding().settingBar.titleText.performClick());
        step();
        assertTrue(slot.container.performClick());
        step();
        assertTrue(slot.editView.isShown());
        // The menu's "Change" opens the slot's widget list; its "Remove" clears the slot.
        View change = slot.editView.findViewById(R.id.change_layout);
        View remove = slot.editView.findViewById(R.id.remove_layout);
        assertTrue(change.isShown());
        assertTrue(change.getWidth() > 0);
        assertTrue(remove.getTop() >= change.getBottom());
        assertTrue(change.performClick());
        Intent list = shadowOf(page).getNextStartedActivity();
        assertEquals(StandbyExploreActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(StandbyId.left, list.getParcelableExtra("STAND_BY_ID"));
        for (int i = 0; i < 5; i++) step();
        assertFalse(slot.editView.isShown());
        assertTrue(slot.container.performClick());
        step();
        assertTrue(remove.isShown());
        assertTrue(remove.performClick());
        for (int i = 0; i < 50 && slot.container.findViewById(R.id.id_7f0a038b) != null; i++) step();
        assertNull(slot.container.findViewById(R.id.id_7f0a038b));
    }

    private static void bootstrap() {
        LocalBackend.start();
        // The system creates the app's providers at process start; androidx.startup's starts the process lifecycle.
        RuntimeEnvironment.getApplication().getContentResolver().acquireContentProviderClient("io.belvinor.android.box.androidx-startup").close();
        AppSettings.INSTANCE.getPrivacyAgreed().set(true);
        Robolectric.buildActivity(HomeActivity.class).setup();
    }

    /** The slot row holding this kind, read off the main thread as the app's DAO allows. */
    private static StandbyPresentData storedRow(String kind) throws Exception {
        ExecutorService io = Executors.newSingleThreadExecutor();
        try {
            return io.submit(() -> StandbyExploreManager.INSTANCE.getDatabase().query(kind)).get();
        } finally {
            io.shutdown();
        }
    }

    /**
     * Lets the main looper run 100 ms of its clock and the work off it (the list's loads, the
     * ad-unlock progress's ticks) as much real time, so that the two clocks keep together.
     */
    private static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        sleep(100);
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms); // the list loads off the main thread
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
