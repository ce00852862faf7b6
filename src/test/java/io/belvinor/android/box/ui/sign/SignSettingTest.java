package io.belvinor.android.box.ui.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import app.db.migration.WidgetRepository;
import app.explore3.ActivityLauncher;
import app.explore3.ImageUtils;
import app.widget9.WidgetManager;
import dimenutils.DimenUtils;
import io.belvinor.android.box.R;
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider;
import io.belvinor.android.box.widget.common.Common4x2WidgetProvider;
import signhelper.SignWidgetRenderHelper;
import app.widget.dao.ZalbeNiaDao;
import app.widget.data.ZalbeNiaDbData;
import io.belvinor.android.box.ComposeTaps;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.ui.AddWidgetFlow;
import io.belvinor.android.box.data.ExploreItemData;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * Job 28, sign-in: the sign widget's setting page shows a stored widget's row and writes the user's
 * change to it; the placed widget's tap signs in once and the widget draws the new count. The
 * medium widget added from the page draws its card and its check mark signs in once a day.
 */
@RunWith(RobolectricTestRunner.class)
public class SignSettingTest {

    @After
    public void removePlaced() {
        // The database outlives each test's launcher, whose widget ids start again at 1.
        Application app = RuntimeEnvironment.getApplication();
        for (Class<?> provider : new Class<?>[] {Common2x2WidgetProvider.class, Common4x2WidgetProvider.class}) {
            for (int id : AppWidgetManager.getInstance(app).getAppWidgetIds(new ComponentName(app, provider))) {
                WidgetRepository.getInstance().getDatabase().desktopWidgetDao().deleteById(id);
            }
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void updatingWritesTheRowAndThePlacedWidgetCountsASignIn() throws Exception {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis()); // the framework's "today" is the day the app stamps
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
        assertTrue(ComposeTaps.tap(page, "Update widget"));
        idle();
        ZalbeNiaDbData row = dao.loadZalbeNia(id);
        assertEquals(3, row.getSignedDays());
        assertEquals("Run", row.getTitle());

        // The widget placed on the home screen: a tap on it signs in for today.
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int appWidgetId = widgets.createWidget(Common2x2WidgetProvider.class, R.layout.layout_7f0d0044);
        WidgetRepository.getInstance().recordWidget("sign", "small", appWidgetId, id, true);
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        WidgetManager.sendUpdateBroadcast(app);
        View tapArea = null;
        for (int i = 0; i < 50 && tapArea == null; i++) {
            idle();
            tapArea = widgets.getViewFor(appWidgetId).findViewById(R.id.rootWidget);
            if (tapArea == null) Thread.sleep(100);
        }
        assertTrue(tapArea.performClick());
        for (int i = 0; i < 50 && dao.loadZalbeNia(id).getSignedDays() == 3; i++) {
            idle();
            Thread.sleep(100);
        }
        ZalbeNiaDbData signed = dao.loadZalbeNia(id);
        assertEquals(4, signed.getSignedDays());

        // The widget draws again from the stored row: its picture shows four days.
        SignWidgetRenderHelper helper = new SignWidgetRenderHelper();
        int side = DimenUtils.INSTANCE.dpToPx(app, 155);
        Bitmap expected = ImageUtils.INSTANCE.captureView(helper.render(app, helper.prepareData(signed)), side, side);
        boolean same = false;
        for (int i = 0; i < 50 && !same; i++) {
            idle();
            ImageView content = widgets.getViewFor(appWidgetId).findViewById(R.id.content);
            same = content.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) content.getDrawable()).getBitmap().sameAs(expected);
            if (!same) Thread.sleep(100);
        }
        assertTrue(same);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theMediumWidgetAddedFromThePageDrawsAndItsCheckMarkCountsOnceADay() throws Exception {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis()); // the framework's "today" is the day the app stamps
        AddWidgetFlow.start();
        Application app = RuntimeEnvironment.getApplication();
        idle();
        // The sign page for the medium (4x2) widget, added through the ad and the add dialog.
        ActivityLauncher.openExploreItem(app, new ExploreItemData<>("widget", "sign", "sign", "medium", null));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SignSettingActivity.class.getName(), intent.getComponent().getClassName());
        SignSettingActivity page = Robolectric.buildActivity(SignSettingActivity.class, intent).setup().get();
        idle();
        int appWidgetId = AddWidgetFlow.add(page, Common4x2WidgetProvider.class);
        int id = WidgetRepository.getInstance().getDatabase().desktopWidgetDao().getWidgetByAppWidgetId(appWidgetId).getPosition();
        ZalbeNiaDao dao = WidgetRepository.getInstance().getDatabase().zalbeNiaDao();
        assertEquals(0, dao.loadZalbeNia(id).getSignedDays());

        // The placed widget draws its card on the style's background.
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        AddWidgetFlow.waitFor(() -> picture(widgets, appWidgetId) != null);
        assertNotNull(widgets.getViewFor(appWidgetId).getBackground());
        Bitmap unsigned = picture(widgets, appWidgetId);

        // A tap on the check mark signs in for today and the card is drawn again; a second tap that day counts nothing.
        assertTrue(widgets.getViewFor(appWidgetId).findViewById(R.id.layRlCheckMark).performClick());
        AddWidgetFlow.waitFor(() -> dao.loadZalbeNia(id).getSignedDays() == 1);
        AddWidgetFlow.waitFor(() -> picture(widgets, appWidgetId) != null && !picture(widgets, appWidgetId).sameAs(unsigned));
        assertTrue(widgets.getViewFor(appWidgetId).findViewById(R.id.layRlCheckMark).performClick());
        AddWidgetFlow.idle(20);
        assertEquals(1, dao.loadZalbeNia(id).getSignedDays());
    }

    /** The card picture the placed widget shows, or null before it draws one. */
    private static Bitmap picture(ShadowAppWidgetManager widgets, int appWidgetId) {
        View view = widgets.getViewFor(appWidgetId);
        ImageView content = view == null ? null : view.findViewById(R.id.content);
        return content != null && content.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) content.getDrawable()).getBitmap() : null;
    }

    private static void idle() {
        for (int i = 0; i < 20; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
