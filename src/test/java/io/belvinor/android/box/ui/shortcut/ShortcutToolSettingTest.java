package io.belvinor.android.box.ui.shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import app.db.migration.WidgetRepository;
import app.network.ShortcutIntentHandler;
import app.shortcut.ui.WidgetSettingViewModel;
import app.widget.data.ShortcutToolDbData;
import io.belvinor.android.box.HostSigning;
import java.time.Duration;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 26: the lock-screen shortcut opens the shortcut-tool page; the chosen style is saved to AppDb. */
@RunWith(RobolectricTestRunner.class)
public class ShortcutToolSettingTest {
    private static void idle() {
        for (int i = 0; i < 20; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void lockShortcutOpensThePageAndItsSaveStoresTheStyle() throws Exception {
        HostSigning.install();
        Application app = RuntimeEnvironment.getApplication();
        idle();
        // The lock-screen shortcut without device admin: the program opens the page to ask for it.
        new ShortcutIntentHandler(16).invoke(app, new Intent().putExtra("id", ""));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ShortcutToolSettingActivity.class.getName(), opened.getComponent().getClassName());
        ShortcutToolSettingActivity page = Robolectric.buildActivity(ShortcutToolSettingActivity.class, opened).setup().get();
        idle();

        WidgetSettingViewModel model = page.getWidgetViewModel();
        model.selectedIndexState.setValue(1); // the style pager moved to the second style (CollectPagerStateContinuation)
        int rowId = (Integer) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> model.saveWidget(cont));

        ShortcutToolDbData row = WidgetRepository.getInstance().getDatabase().shortcutToolDao().findById(rowId);
        assertNotNull(row);
        assertEquals(1, row.getSelectedStyle());
        assertEquals("shortcut-tool", row.getType());
    }
}
