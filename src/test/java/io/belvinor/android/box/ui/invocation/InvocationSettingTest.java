package io.belvinor.android.box.ui.invocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import app.db.migration.WidgetRepository;
import app.explore3.ActivityLauncher;
import app.widget9.WidgetManager;
import io.belvinor.android.box.R;
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider;
import io.belvinor.android.box.widget.common.Common4x2WidgetProvider;
import app.widget.dao.InvocationTextWidgetDao;
import app.widget.data.InvocationTextDbData;
import app.widget.data.MyLocalWidget;
import io.belvinor.android.box.ComposeTaps;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.data.ExploreItemData;
import io.belvinor.android.box.ui.AddWidgetFlow;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Job 31, blessing widgets: their setting pages start from the explore list, the text page saves the
 * blessing and the placed text widget shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class InvocationSettingTest {
    private Application app;

    @Before
    public void start() throws Exception {
        HostSigning.install();
        app = RuntimeEnvironment.getApplication();
        idle();
    }

    @Test
    public void updatingWritesTheTextAndThePlacedWidgetShowsIt() throws Exception {
        InvocationTextWidgetDao dao = WidgetRepository.getInstance().getDatabase().invocationTextDao();
        int id = (int) dao.insert(new InvocationTextDbData(0, "medium", "invocation-text", "invocation-text", "平安"));
        InvocationTextSettingActivity page = open(
                new ExploreItemData<>("widget", "invocation-text", "invocation-text", "medium", null), id,
                InvocationTextSettingActivity.class);
        assertTrue(ComposeTaps.texts(page).contains("平安"));
        assertTrue(ComposeTaps.type(page, "福"));
        idle();
        assertTrue(ComposeTaps.tap(page, "Update widget"));
        idle();
        assertEquals("福", dao.getById(id).getText());

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int appWidgetId = widgets.createWidget(Common4x2WidgetProvider.class, R.layout.layout_7f0d0044);
        WidgetRepository.getInstance().recordWidget("invocation-text", "medium", appWidgetId, id, true);
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        WidgetManager.sendUpdateBroadcast(app);
        TextView text = null;
        for (int i = 0; i < 50 && (text == null || !"福".contentEquals(text.getText())); i++) {
            idle();
            text = widgets.getViewFor(appWidgetId).findViewById(R.id.text);
            if (text == null || !"福".contentEquals(text.getText())) Thread.sleep(100);
        }
        assertEquals("福", text.getText().toString());
        // A tap on the placed widget opens the text page on its row.
        assertTrue(widgets.getViewFor(appWidgetId).findViewById(android.R.id.background).performClick());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(InvocationTextSettingActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void addingStoresTheWidgetsFamilyAndName() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        InvocationTextSettingActivity page = open(
                new ExploreItemData<>("widget", "invocation-text", "invocation-text", "medium", null), -1,
                InvocationTextSettingActivity.class);
        assertTrue(ComposeTaps.type(page, "福"));
        idle();
        int appWidgetId = AddWidgetFlow.add(page, Common4x2WidgetProvider.class);
        int dataId = WidgetRepository.getInstance().getDatabase().desktopWidgetDao().getWidgetByAppWidgetId(appWidgetId).getPosition();
        MyLocalWidget row = WidgetRepository.getInstance().getDatabase().myLocalWidgetDao().findByTypeAndDataId(dataId, "invocation-text");
        assertEquals("medium", row.getFamily());
        assertEquals("invocation-text", row.getName());
    }

    @Test
    public void addingAnImageWidgetStoresItsFamily() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        InvocationImageSettingActivity page = open(
                new ExploreItemData<>("widget", "invocation-image", "invocation-image", "small", null), -1,
                InvocationImageSettingActivity.class);
        int appWidgetId = AddWidgetFlow.add(page, Common2x2WidgetProvider.class);
        int dataId = WidgetRepository.getInstance().getDatabase().desktopWidgetDao().getWidgetByAppWidgetId(appWidgetId).getPosition();
        MyLocalWidget row = WidgetRepository.getInstance().getDatabase().myLocalWidgetDao().findByTypeAndDataId(dataId, "invocation-image");
        assertEquals("small", row.getFamily());
    }

    @Test
    public void templeAndImagePagesStart() {
        Activity temple = open(new ExploreItemData<>("widget", "audio-temple-block", "audio-temple-block", "small", null), -1,
                InvocationTempleSettingActivity.class);
        Activity image = open(new ExploreItemData<>("widget", "invocation-image", "invocation-image", "small", null), -1,
                InvocationImageSettingActivity.class);
        assertFalse(temple.isFinishing());
        assertFalse(image.isFinishing());
        assertTrue(ComposeTaps.texts(image).toString(), ComposeTaps.texts(image).stream().anyMatch(t -> t.startsWith("Add widget")));
    }

    /** Opens the item as the explore list ("my widgets" with the row id) does and starts the page it picks. */
    private <T extends Activity> T open(ExploreItemData<?> item, int id, Class<T> expected) {
        if (id >= 0) ActivityLauncher.openLocalWidget(app, item, id); else ActivityLauncher.openExploreItem(app, item);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T page = Robolectric.buildActivity(expected, intent).setup().get();
        idle();
        return page;
    }

    private static void idle() {
        for (int i = 0; i < 20; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
