package io.belvinor.android.box.ui.renlevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import app.db.migration.WidgetRepository;
import app.network.ShortcutIntentHandler;
import app.widget.data.RenleVelWidgetDbData;
import io.belvinor.android.box.ui.AddWidgetFlow;
import io.belvinor.android.box.ui.GoogleSignIn;
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Signed in, the placed drift-bottle widget reads the bottles from the backend replacement: 3 of 5
 * are there, so its row holds when the next one comes (within the hour), the time the widget's
 * "Next in N min" counts down to.
 */
@RunWith(RobolectricTestRunner.class)
public class RenleVelNextBottleTest {

    @Test
    public void signedInThePlacedWidgetKnowsWhenTheNextBottleComes() throws Exception {
        AddWidgetFlow.start();
        Application app = RuntimeEnvironment.getApplication();
        AddWidgetFlow.agreeOnFirstStart();
        GoogleSignIn.signIn("bottle@example.com");
        new ShortcutIntentHandler(28).invoke(app, new Intent());
        RenleVelSettingActivity page = Robolectric.buildActivity(RenleVelSettingActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        AddWidgetFlow.idle(20);
        long asked = System.currentTimeMillis();
        int appWidgetId = AddWidgetFlow.add(page, Common2x2WidgetProvider.class);

        WidgetRepository repository = WidgetRepository.getInstance();
        int id = repository.getDatabase().desktopWidgetDao().getWidgetByAppWidgetId(appWidgetId).getPosition();
        AddWidgetFlow.waitFor(() -> repository.getDatabase().renleVelWidgetDao().findById(id).getCount() == 3);
        RenleVelWidgetDbData row = repository.getDatabase().renleVelWidgetDao().findById(id);
        assertEquals(5, row.getMaxCount());
        long wait = row.getNextRecoverAt() - asked;
        assertTrue("next bottle " + wait + " ms after the add", wait > 0 && wait <= 3_600_000L);
    }
}
