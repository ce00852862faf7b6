package io.belvinor.android.box.ui.renlevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import app.db.migration.WidgetRepository;
import app.network.ShortcutIntentHandler;
import app.renlevel.ResultCountSuspendLambda;
import app.widget.data.WidgetAppearance;
import io.belvinor.android.box.HostSigning;
import java.time.Duration;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 30: the drift-bottle deep link opens its setting page; adding the widget stores its bottle
 * row (no server answer here: zero counts) and the page's appearance under that row.
 */
@RunWith(RobolectricTestRunner.class)
public class RenleVelSettingTest {
    private static void idle() {
        for (int i = 0; i < 20; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void addingStoresTheBottleRowAndItsAppearance() throws Exception {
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
    }
}
