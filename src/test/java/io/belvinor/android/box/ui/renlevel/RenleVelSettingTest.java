package io.belvinor.android.box.ui.renlevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import app.db.migration.WidgetRepository;
import app.network.ShortcutIntentHandler;
import app.renlevel.ResultCountSuspendLambda;
import app.widget.data.WidgetAppearance;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.R;
import io.belvinor.android.box.ui.RenleVelDetailActivity;
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider;
import app.widget9.WidgetManager;
import java.time.Duration;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * Job 30: the drift-bottle deep link opens its setting page; adding the widget stores its bottle
 * row (no server answer here: zero counts) and the page's appearance under that row; the placed
 * widget draws its bottle and a tap on it opens the drift-bottle detail page.
 */
@RunWith(RobolectricTestRunner.class)
public class RenleVelSettingTest {
    private static void idle() {
        for (int i = 0; i < 20; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void addingStoresTheBottleRowAndThePlacedWidgetOpensTheDetailPage() throws Exception {
        HostSigning.install();
        Application app = RuntimeEnvironment.getApplication();
        idle();
        new ShortcutIntentHandler(28).invoke(app, new Intent());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(RenleVelSettingActivity.class.getName(), opened.getComponent().getClassName());
        RenleVelSettingActivity page = Robolectric.buildActivity(RenleVelSettingActivity.class, opened).setup().get();
        idle();

        // The page's add button (RenleVelSettingPage).
        ResultCountSuspendLambda add = new ResultCountSuspendLambda(page.getSettingViewModel(), page.getPreviewViewModel());
        int id = (Integer) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> add.invoke(cont));

        WidgetRepository repository = WidgetRepository.getInstance();
        assertEquals(1, repository.getDatabase().renleVelWidgetDao().getAll().stream().filter(r -> r.getId() == id).count());
        WidgetAppearance appearance = (WidgetAppearance) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> repository.getDatabase().widgetAppearanceDao().query("drift-bottle", id, cont));
        assertNotNull(appearance);

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int appWidgetId = widgets.createWidget(Common2x2WidgetProvider.class, R.layout.layout_7f0d0044);
        repository.recordWidget("drift-bottle", "small", appWidgetId, id, true);
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        WidgetManager.sendUpdateBroadcast(app);
        ImageView bottle = null;
        for (int i = 0; i < 50 && (bottle == null || bottle.getDrawable() == null); i++) {
            idle();
            bottle = widgets.getViewFor(appWidgetId).findViewById(R.id.content);
            if (bottle == null || bottle.getDrawable() == null) Thread.sleep(100);
        }
        assertNotNull(bottle.getDrawable()); // the bottle picture
        assertTrue(bottle.performClick());
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(RenleVelDetailActivity.class.getName(), detail.getComponent().getClassName());
        RenleVelDetailActivity detailPage = Robolectric.buildActivity(RenleVelDetailActivity.class, detail).setup().get();
        idle();
        assertTrue(!detailPage.isFinishing());
    }
}
