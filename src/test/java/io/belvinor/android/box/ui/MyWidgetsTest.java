package io.belvinor.android.box.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static io.belvinor.android.box.ui.CommonWidgetChooserTest.idle;
import static io.belvinor.android.box.ui.CommonWidgetChooserTest.layOut;
import static io.belvinor.android.box.ui.CommonWidgetChooserTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.compose.components.WidgetViewInitializer;
import app.db.migration.WidgetRepository;
import app.explore.actions.ExploreDataHolder;
import app.home.MineFragment;
import app.widget.data.CountWidgetData;
import app.widget.data.DrinkWidgetDbData;
import app.widget.data.MyLocalWidget;
import app.widget.data.PhotoWidgetData;
import app.widget.data.RenleVelWidgetDbData;
import app.widget.data.WidgetAppearance;
import app.widget9.WidgetManager;
import backend.LocalBackend;
import io.belvinor.android.box.ComposeTaps;
import io.belvinor.android.box.R;
import io.belvinor.android.box.widget.DailyContentWidgetsTest;
import io.belvinor.android.box.base.FragHubActivity;
import io.belvinor.android.box.data.ExploreClassify;
import io.belvinor.android.box.db.AppDb;
import io.belvinor.android.box.db.entity.WidgetBackgroundAppearance;
import io.belvinor.android.box.db.entity.WidgetForegroundAppearance;
import io.belvinor.android.box.view.InterceptFrameLayout;
import io.belvinor.android.box.ui.drink.DrinkSettingActivity;
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider;
import json.JsonUtils;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

/**
 * "My widgets" (the size tabs page): a saved widget is listed by its catalogue name, its widget
 * drawn from its saved row as the preview; its install button asks the launcher to pin it, and the
 * launcher's callback (WidgetPinnedReceiver) records
 * what the new id shows, which the placed widget then draws with the saved style; a tap on the row
 * opens the widget's setting page on the saved row, where a new target keeps the saved theme; the
 * delete icon, once confirmed, removes the saved widget (the small and the medium rows).
 */
@RunWith(RobolectricTestRunner.class)
public class MyWidgetsTest {
    private static String backend;

    @BeforeClass
    public static void startBackend() {
        backend = LocalBackend.start();
    }

    @Test
    public void installPinsTheSavedWidgetThenEditAndDelete() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        idle(); // MainApplication's start steps register the widget kinds
        // The catalogue the explore tab loaded (/v1/explore), which names the saved widgets.
        try (InputStream in = new URL(backend + "/v1/explore").openStream()) {
            String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            ExploreDataHolder.WidgetDataFactory.getInstance().setClassifies(
                    Arrays.asList(JsonUtils.fromJson(ExploreClassify[].class, json)));
        }
        AppDb db = WidgetRepository.getInstance().getDatabase();
        int dataId = (int) db.drinkWidgetDao().insert(new DrinkWidgetDbData("small", "drink", "Water", 0, 1, 8, 0, 0L));
        MyLocalWidget saved = new MyLocalWidget();
        saved.setType("drink");
        saved.setFamily("small");
        saved.setWidgetDataId(dataId);
        saved.setId((int) db.myLocalWidgetDao().insert(saved));

        // The Mine tab's "my widgets" entry (ExploreActionHandler 3).
        Intent open = new Intent(app, FragHubActivity.class).putExtra("fragment_hub", MineFragment.class);
        Activity page = Robolectric.buildActivity(FragHubActivity.class, open).setup().get();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        waitFor(() -> {
            layOut(list);
            return list.getChildCount() > 0;
        });
        View row = list.getChildAt(0);
        assertEquals("Water reminder " + saved.getId(), ((TextView) row.findViewById(R.id.id_7f0a098b)).getText().toString());
        // The row wraps its preview, name and buttons: its install button and delete badge are in it, apart.
        assertTrue(row.getHeight() < list.getHeight());
        assertFalse(Rect.intersects(placeIn(row, row.findViewById(R.id.tv_install)), placeIn(row, row.findViewById(R.id.iv_delete))));
        // Its preview is the saved drink widget drawn from its row.
        waitFor(() -> {
            View drawn = row.findViewById(R.id.widget_layout).findViewById(R.id.content);
            return drawn instanceof ImageView && ((ImageView) drawn).getDrawable() != null;
        });
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // a user's tap comes after the page is up

        // Install: the add dialog, confirmed; the launcher pins a common 2x2 and calls back.
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        widgets.setRequestPinAppWidgetSupported(true);
        assertTrue(row.findViewById(R.id.tv_install).performClick());
        idle();
        AlertDialog add = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(add.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        idle();
        int[] placed = AppWidgetManager.getInstance(app).getAppWidgetIds(new ComponentName(app, Common2x2WidgetProvider.class));
        assertEquals(1, placed.length);
        int id = placed[0];
        CountWidgetData stored = db.desktopWidgetDao().getWidgetByAppWidgetId(id);
        assertNotNull(stored);
        assertEquals("drink", stored.getType());
        assertEquals("small", stored.getName());
        assertEquals(dataId, stored.getPosition());
        assertEquals(2131231116, background(widgets, id)); // theme 1, the dark card

        // Edit: the row opens the drink page on the saved row; a new target saved there keeps the
        // row's theme, and the placed widget still draws the dark card on the next update.
        assertTrue(row.performClick());
        Intent edit = shadowOf(page).getNextStartedActivity();
        assertEquals(DrinkSettingActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(dataId, edit.getIntExtra("id", -1));
        DrinkSettingActivity drink = Robolectric.buildActivity(DrinkSettingActivity.class, edit).setup().get();
        for (int i = 0; i < 20; i++) idle();
        assertTrue(ComposeTaps.texts(drink).toString(), ComposeTaps.tap(drink, "5"));
        idle();
        assertTrue(ComposeTaps.tap(drink, "Update widget"));
        waitFor(() -> db.drinkWidgetDao().findById(dataId).getTarget() == 5);
        assertEquals(1, db.drinkWidgetDao().findById(dataId).getSelectedTheme());
        WidgetManager.sendUpdateBroadcast(app);
        waitFor(() -> background(widgets, id) == 2131231116);

        // Delete: the icon's dialog, confirmed, removes the saved widget.
        assertTrue(row.findViewById(R.id.iv_delete).performClick());
        idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(clickText(confirm.getWindow().getDecorView(), app.getString(R.string.action_confirm)));
        waitFor(() -> db.myLocalWidgetDao().findByTypeAndDataId(dataId, "drink") == null);
        assertNull(db.myLocalWidgetDao().findByTypeAndDataId(dataId, "drink"));
        db.desktopWidgetDao().deleteById(id);
    }

    /** A saved medium widget is listed on the medium tab; its delete badge, once confirmed, removes it. */
    @Test
    public void mediumRowDeletesTheSavedWidget() {
        Application app = RuntimeEnvironment.getApplication();
        idle();
        AppDb db = WidgetRepository.getInstance().getDatabase();
        int dataId = (int) db.drinkWidgetDao().insert(new DrinkWidgetDbData("medium", "drink", "Water", 0, 1, 8, 0, 0L));
        MyLocalWidget saved = new MyLocalWidget();
        saved.setType("drink");
        saved.setFamily("medium");
        saved.setWidgetDataId(dataId);
        db.myLocalWidgetDao().insert(saved);

        Intent open = new Intent(app, FragHubActivity.class).putExtra("fragment_hub", MineFragment.class);
        Activity page = Robolectric.buildActivity(FragHubActivity.class, open).setup().get();
        ViewPager2 tabs = DailyContentWidgetsTest.find(page.getWindow().getDecorView(), ViewPager2.class);
        tabs.setCurrentItem(1, false); // the medium tab
        View[] row = new View[1];
        waitFor(() -> {
            layOut(page.getWindow().getDecorView());
            View badge = page.getWindow().getDecorView().findViewById(R.id.card); // the medium row's picture
            row[0] = badge == null ? null : (View) badge.getParent();
            return row[0] != null;
        });
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // a user's tap comes after the page is up
        assertTrue(row[0].findViewById(R.id.id_7f0a0314).performClick()); // the row's delete badge
        idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(clickText(confirm.getWindow().getDecorView(), app.getString(R.string.action_confirm)));
        waitFor(() -> db.myLocalWidgetDao().findByTypeAndDataId(dataId, "drink") == null);
    }

    /** A saved photo row bound again (as the list does after a selection) observes only its own photo row. */
    @Test
    public void aReboundPhotoRowKeepsOneObserver() {
        Application app = RuntimeEnvironment.getApplication();
        idle();
        AppDb db = WidgetRepository.getInstance().getDatabase();
        MyLocalWidget saved = new MyLocalWidget();
        saved.setType("photo");
        saved.setFamily("small");
        saved.setWidgetDataId((int) db.photoWidgetDao().insert(new PhotoWidgetData()));
        saved.setId((int) db.myLocalWidgetDao().insert(saved));

        Intent open = new Intent(app, FragHubActivity.class).putExtra("fragment_hub", MineFragment.class);
        FragHubActivity page = Robolectric.buildActivity(FragHubActivity.class, open).setup().get();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        waitFor(() -> {
            layOut(list);
            return list.getChildCount() > 0;
        });
        LifecycleRegistry host = (LifecycleRegistry) page.getCurrentFragment().getLifecycle();
        int observers = host.getObserverCount();
        for (int i = 0; i < 3; i++) {
            list.getAdapter().notifyDataSetChanged();
            layOut(list);
            idle();
        }
        assertEquals(observers, host.getObserverCount());
        db.myLocalWidgetDao().delete(saved);
    }

    /** A widget cell bound with a transparent appearance shows no background behind the widget. */
    @Test
    public void widgetCellDrawsItsAppearance() {
        Application app = RuntimeEnvironment.getApplication();
        InterceptFrameLayout cell = new InterceptFrameLayout(app);
        WidgetAppearance clear = new WidgetAppearance("drift-bottle", 0,
                WidgetBackgroundAppearance.Transparent.INSTANCE, WidgetForegroundAppearance.Default.INSTANCE, null);
        new WidgetViewInitializer(300, 300, app, "drift-bottle", "small", new RenleVelWidgetDbData(0, 1, 5, 0L), clear).invoke(cell);
        waitFor(() -> cell.getChildCount() > 0);
        assertNull(((ImageView) cell.findViewById(R.id.background)).getDrawable());
    }

    /** Where [view] lies in [row]; it has a size and lies inside the row. */
    private static Rect placeIn(View row, View view) {
        Rect place = new Rect(0, 0, view.getWidth(), view.getHeight());
        ((ViewGroup) row).offsetDescendantRectToMyCoords(view, place);
        assertTrue(place.toString(), !place.isEmpty() && new Rect(0, 0, row.getWidth(), row.getHeight()).contains(place));
        return place;
    }

    private static int background(ShadowAppWidgetManager widgets, int id) {
        waitFor(() -> widgets.getViewFor(id).findViewById(android.R.id.background).getBackground() != null);
        return shadowOf(widgets.getViewFor(id).findViewById(android.R.id.background).getBackground()).getCreatedFromResId();
    }

    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.hasOnClickListeners()) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (clickText(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
