package io.belvinor.android.box.ui.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import app.db.migration.WidgetRepository;
import app.explore3.ActivityLauncher;
import app.widget.dao.ZalbeNiaDao;
import app.widget.data.ZalbeNiaDbData;
import io.belvinor.android.box.ComposeTaps;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.data.ExploreItemData;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 28, sign-in: the sign widget's setting page shows a stored widget's row and writes the user's change to it. */
@RunWith(RobolectricTestRunner.class)
public class SignSettingTest {

    @Test
    public void updatingWritesTheRow() throws Exception {
        HostSigning.install();
        Application app = RuntimeEnvironment.getApplication();
        idle();
        ZalbeNiaDao dao = WidgetRepository.getInstance().getDatabase().zalbeNiaDao();
        int id = (int) dao.insert(new ZalbeNiaDbData(0, "small", "sign", "sign", 0, 0, "Run", 10, 0, 0L, 0L));
        ActivityLauncher.openLocalWidget(app, new ExploreItemData<>("widget", "sign", "sign", "small", null), id);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SignSettingActivity.class.getName(), intent.getComponent().getClassName());
        SignSettingActivity page = Robolectric.buildActivity(SignSettingActivity.class, intent).setup().get();
        idle();
        assertTrue(ComposeTaps.texts(page).toString(), ComposeTaps.texts(page).stream().anyMatch(t -> t.endsWith("Run")));
        assertTrue(ComposeTaps.tap(page, "3")); // days signed so far
        idle();
        assertTrue(ComposeTaps.tap(page, "Widget update"));
        idle();
        ZalbeNiaDbData row = dao.loadZalbeNia(id);
        assertEquals(3, row.getSignedDays());
        assertEquals("Run", row.getTitle());
    }

    private static void idle() {
        for (int i = 0; i < 20; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
