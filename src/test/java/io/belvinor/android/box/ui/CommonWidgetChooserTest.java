package io.belvinor.android.box.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import app.db.migration.WidgetRepository;
import app.widget.data.CircleFolderWidgetData;
import app.widget.data.CountWidgetData;
import app.widget.data.DrinkWidgetDbData;
import app.widget.data.MyLocalWidget;
import io.belvinor.android.box.R;
import io.belvinor.android.box.db.AppDb;
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider;
import io.belvinor.android.box.widget.common.Common4x2WidgetProvider;
import io.belvinor.android.box.widget.common.Common4x4WidgetProvider;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The common widgets' configure pages: the launcher places a common widget and starts its page with
 * the new id; the page lists the saved widgets of its size, the user ticks one and confirms; the
 * id's desktop row then names that widget, the launcher gets RESULT_OK, and the placed widget draws
 * the saved widget with its saved style.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonWidgetChooserTest {

    @Test
    public void smallPagePlacesTheSavedDrinkWidgetWithItsTheme() {
        int dataId = saveDrink("small", 1);
        int id = configure(Common22WidgetActivity.class, Common2x2WidgetProvider.class, R.layout.layout_7f0d0044);
        assertRow(id, "drink", "small", dataId);
        // Theme 1 is the dark card.
        assertEquals(2131231116, backgroundOf(id));
    }

    @Test
    public void mediumPagePlacesTheSavedDrinkWidgetWithItsTheme() {
        int dataId = saveDrink("medium", 0);
        int id = configure(Common42WidgetActivity.class, Common4x2WidgetProvider.class, R.layout.layout_7f0d0045);
        assertRow(id, "drink", "medium", dataId);
        // Theme 0 is the default card.
        assertEquals(2131231124, backgroundOf(id));
    }

    @Test
    public void largePagePlacesTheSavedCircleFolder() throws Exception {
        AppDb db = WidgetRepository.getInstance().getDatabase();
        CircleFolderWidgetData folder = new CircleFolderWidgetData(0, 0, Collections.emptyList(), true, "", "Work");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> db.circleFolderWidgetDao().insert(folder, cont));
        int dataId = save("circle-folder", "large", 1);
        // The placeholder 4x4 widget has no folder body.
        idle();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        int id = configure(Common44WidgetActivity.class, Common4x4WidgetProvider.class, R.layout.layout_7f0d0046);
        assertRow(id, "circle-folder", "large", dataId);
        waitFor(() -> widgets.getViewFor(id).findViewById(R.id.widget_body_container) != null);
        ViewGroup body = widgets.getViewFor(id).findViewById(R.id.widget_body_container);
        assertEquals(1, body.getChildCount());
    }

    @org.junit.After
    public void removeRows() {
        AppDb db = WidgetRepository.getInstance().getDatabase();
        for (int id : AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()).getAppWidgetIds(
                new android.content.ComponentName(RuntimeEnvironment.getApplication(), placed))) {
            db.desktopWidgetDao().deleteById(id);
        }
        for (MyLocalWidget row : saved) db.myLocalWidgetDao().delete(row);
    }

    private static Class<?> placed = Common2x2WidgetProvider.class;
    private static final java.util.List<MyLocalWidget> saved = new java.util.ArrayList<>();

    /** The launcher's part: place the provider's widget, start its configure page with the new id; then the user's taps. */
    private int configure(Class<? extends Activity> page, Class<? extends android.appwidget.AppWidgetProvider> provider, int layout) {
        Application app = RuntimeEnvironment.getApplication();
        idle(); // MainApplication's start steps register the widget kinds
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(provider, layout);
        placed = provider;
        assertNull(WidgetRepository.getInstance().getDatabase().desktopWidgetDao().getWidgetByAppWidgetId(id));
        Intent start = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClass(app, page)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        Activity activity = Robolectric.buildActivity(page, start).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor(() -> {
            layOut(list);
            return list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.checkbox) != null;
        });
        assertEquals(View.GONE, activity.findViewById(R.id.lay_empty).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // a user's tap comes after the page is up
        assertTrue(list.getChildAt(0).findViewById(R.id.checkbox).performClick());
        idle();
        assertTrue(activity.findViewById(R.id.tv_confirm).performClick());
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(id, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        assertTrue(activity.isFinishing());
        return id;
    }

    private static int saveDrink(String family, int theme) {
        AppDb db = WidgetRepository.getInstance().getDatabase();
        int dataId = (int) db.drinkWidgetDao().insert(new DrinkWidgetDbData(family, "drink", "Water", 0, theme, 8, 0, 0L));
        return save("drink", family, dataId);
    }

    /** A saved widget of "my widgets" (as a setting page saves it) pointing at its setting row. */
    private static int save(String type, String family, int dataId) {
        MyLocalWidget saved = new MyLocalWidget();
        saved.setType(type);
        saved.setFamily(family);
        saved.setWidgetDataId(dataId);
        saved.setId((int) WidgetRepository.getInstance().getDatabase().myLocalWidgetDao().insert(saved));
        CommonWidgetChooserTest.saved.add(saved);
        return dataId;
    }

    private static void assertRow(int id, String type, String family, int dataId) {
        CountWidgetData row = WidgetRepository.getInstance().getDatabase().desktopWidgetDao().getWidgetByAppWidgetId(id);
        assertNotNull(row);
        assertEquals(type, row.getType());
        assertEquals(family, row.getName());
        assertEquals(dataId, row.getPosition());
    }

    private static int backgroundOf(int id) {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        waitFor(() -> widgets.getViewFor(id).findViewById(android.R.id.background).getBackground() != null);
        return shadowOf(widgets.getViewFor(id).findViewById(android.R.id.background).getBackground()).getCreatedFromResId();
    }

    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The renders and the database's list updates run off the main thread; polls up to 20 s. */
    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
