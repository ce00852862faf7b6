package io.belvinor.android.box.ui.renlevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.ImageView;
import app.db.migration.WidgetRepository;
import app.network.ShortcutIntentHandler;
import app.widget.data.CountWidgetData;
import app.widget.data.WidgetAppearance;
import io.belvinor.android.box.ComposeTaps;
import io.belvinor.android.box.R;
import io.belvinor.android.box.ui.AddWidgetFlow;
import io.belvinor.android.box.ui.RenleVelDetailActivity;
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * Job 30: the drift-bottle deep link opens its setting page; "Add widget" stores its bottle row (no
 * server answer here: zero counts) and the page's appearance under that row; the widget placed
 * from the add dialog draws its bottle and a tap on it opens the drift-bottle detail page.
 */
@RunWith(RobolectricTestRunner.class)
public class RenleVelSettingTest {
    @Test
    public void addingStoresTheBottleRowAndThePlacedWidgetOpensTheDetailPage() throws Exception {
        AddWidgetFlow.start();
        Application app = RuntimeEnvironment.getApplication();
        AddWidgetFlow.idle(20);
        new ShortcutIntentHandler(28).invoke(app, new Intent());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(RenleVelSettingActivity.class.getName(), opened.getComponent().getClassName());
        RenleVelSettingActivity page = Robolectric.buildActivity(RenleVelSettingActivity.class, opened).setup().get();
        AddWidgetFlow.idle(20);
        assertFalse(ComposeTaps.texts(page).contains("Update widget"));
        int appWidgetId = AddWidgetFlow.add(page, Common2x2WidgetProvider.class);

        WidgetRepository repository = WidgetRepository.getInstance();
        CountWidgetData placed = repository.getDatabase().desktopWidgetDao().getWidgetByAppWidgetId(appWidgetId);
        int id = placed.getPosition();
        assertEquals("drift-bottle", placed.getType());
        assertEquals(1, repository.getDatabase().renleVelWidgetDao().getAll().stream().filter(r -> r.getId() == id).count());
        WidgetAppearance appearance = (WidgetAppearance) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> repository.getDatabase().widgetAppearanceDao().query("drift-bottle", id, cont));
        assertNotNull(appearance);

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        AddWidgetFlow.waitFor(() -> widgets.getViewFor(appWidgetId) != null
                && ((ImageView) widgets.getViewFor(appWidgetId).findViewById(R.id.content)).getDrawable() != null);
        shadowOf(app).clearNextStartedActivities();
        assertTrue(widgets.getViewFor(appWidgetId).findViewById(R.id.content).performClick());
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(RenleVelDetailActivity.class.getName(), detail.getComponent().getClassName());
        RenleVelDetailActivity detailPage = Robolectric.buildActivity(RenleVelDetailActivity.class, detail).setup().get();
        AddWidgetFlow.idle(20);
        assertTrue(!detailPage.isFinishing());
    }
}
