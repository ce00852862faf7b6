package io.belvinor.android.box.widget.genshin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;
import app.hybrid.bridge.JsBridge;
import app.explore3.ActivityLauncher;
import io.belvinor.android.box.ui.AddWidgetFlow;
import io.belvinor.android.box.ui.GenshinLoginActivity;
import io.belvinor.android.box.ui.NormalWidgetSettingActivity;
import io.belvinor.android.box.ui.WebViewActivity;
import io.belvinor.android.box.ui.WebViewActivityTest;
import org.robolectric.Robolectric;
import app.db.migration.WidgetRepository;
import app.explore3.AppPrefs;
import app.widget.data.GenshinWidgetDbData;
import app.widget9.WidgetManager;
import backend.LocalBackend;
import com.google.gson.Gson;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.R;
import io.belvinor.android.box.data.GenshinAllaRia;
import io.belvinor.android.box.data.GenshinWidgetData;
import java.time.Duration;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * Job 23: a placed Genshin resin widget of a signed-in game fetches the player's real-time note (the
 * backend replacement answers genshin.note.url), stores it in its row and draws the resin.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GenshinWidgetTest {

    @Test
    public void placedResinWidgetShowsTheNote() throws Exception {
        LocalBackend.start();
        HostSigning.install();
        Application app = RuntimeEnvironment.getApplication();
        idle();
        // The game's sign-in page keeps the game cookie it reads off the web view (CountAction 15);
        // the widget's row starts with it, as GenshinWidget makes the row of a newly placed widget.
        String cookie = "cookie_token_v2=t; account_mid_v2=m";
        AppPrefs.INSTANCE.put("key_widget_genshin_cookie", cookie);
        GenshinWidgetDbData made = new GenshinWidgetDbData();
        made.setType("genshin-resin");
        made.setFamily("small");
        made.setCookie(cookie);
        int rowId = (int) WidgetRepository.getInstance().getAppDb().genshinWidgetDao().insert(made);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int appWidgetId = placeResin(app, rowId);

        assertTrue(drawsTheNote(app, widgets, appWidgetId, rowId));
    }

    /**
     * The explore item "Game energy" adds the resin widget (its page's "Add widget", the ad, the add
     * dialog); the launcher places it, and the widgets' update gives the placed widget its row. Its
     * tap opens the game's sign-in page for that widget; the cookie the page hands over (its JS
     * bridge's genshinCookie) is stored in that row, and the widget draws the note.
     */
    @Test
    public void gameEnergyFromTheExploreItemTakesItsSignIn() throws Exception {
        AddWidgetFlow.start();
        Application app = RuntimeEnvironment.getApplication();
        idle();
        ActivityLauncher.openExploreItem(app, AddWidgetFlow.item("genshin-resin", "small"));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(NormalWidgetSettingActivity.class.getName(), opened.getComponent().getClassName());
        NormalWidgetSettingActivity page = Robolectric.buildActivity(NormalWidgetSettingActivity.class, opened).setup().get();
        AddWidgetFlow.idle(20);
        int appWidgetId = AddWidgetFlow.pin(page, GenshinResinWidgetProvider.class);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        // The widgets' update: the placed widget's render gives it its row.
        WidgetManager.sendUpdateBroadcast(app);
        AddWidgetFlow.waitFor(() -> WidgetRepository.getInstance().getDatabase().desktopWidgetDao().getWidgetByAppWidgetId(appWidgetId) != null);
        int rowId = WidgetRepository.getInstance().getDatabase().desktopWidgetDao().getWidgetByAppWidgetId(appWidgetId).getPosition();
        while (shadowOf(app).getNextStartedActivity() != null) { }

        Intent login = null;
        for (int i = 0; i < 50 && login == null; i++) {
            idle();
            Thread.sleep(100);
            android.view.View background = widgets.getViewFor(appWidgetId).findViewById(android.R.id.background);
            if (background.hasOnClickListeners() && background.performClick()) login = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(login);
        assertEquals(GenshinLoginActivity.class.getName(), login.getComponent().getClassName());
        Robolectric.buildActivity(GenshinLoginActivity.class, login).setup();
        Intent web = shadowOf(app).getNextStartedActivity();
        WebViewActivity signIn = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        for (int i = 0; i < 10; i++) idle();
        WebView view = WebViewActivityTest.webView(signIn.getWindow().getDecorView());
        JsBridge bridge = (JsBridge) shadowOf(view).getJavascriptInterface("JikeHybrid");
        assertNotNull("no bridge on the sign-in page", bridge);
        bridge.nativeDispatch("{\"type\":\"genshinCookie\",\"payload\":{\"cookie\":\"cookie_token_v2=t\",\"serverType\":\"cn\",\"uid\":\"100000001\",\"region\":\"cn_gf01\"}}");
        for (int i = 0; i < 10; i++) idle();

        GenshinWidgetDbData row = WidgetRepository.getInstance().getAppDb().genshinWidgetDao().loadById(rowId);
        assertEquals("cookie_token_v2=t", row.getCookie());
        assertEquals("100000001", row.getUid());
        assertEquals("cn_gf01", row.getRegion());
        assertTrue(drawsTheNote(app, widgets, appWidgetId, rowId));
        WidgetRepository.getInstance().getDatabase().desktopWidgetDao().deleteById(appWidgetId);
    }

    /** Waits for the row [rowId] to hold the backend's note (97 of 160 resin) and the placed id to draw it. */
    private static boolean drawsTheNote(Application app, ShadowAppWidgetManager widgets, int appWidgetId, int rowId) throws Exception {
        GenshinWidgetDbData row = null;
        for (int i = 0; i < 50 && (row == null || row.getAllaRia() == null || row.getAllaRia().isEmpty()); i++) {
            idle();
            Thread.sleep(100);
            row = WidgetRepository.getInstance().getAppDb().genshinWidgetDao().loadById(rowId);
        }
        assertNotNull(row);
        GenshinAllaRia note = new Gson().fromJson(row.getAllaRia(), GenshinAllaRia.class);
        assertEquals(97, note.getCurrent_resin());
        assertEquals(160, note.getMax_resin());

        // The widget draws the stored note: the same picture as the resin view of that note.
        GenshinResinWidget widget = new GenshinResinWidget(app);
        Bitmap expected = (Bitmap) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> widget.createBitmapFromData(new GenshinWidgetData(note), "", null, false, cont));
        boolean same = false;
        for (int i = 0; i < 50 && !same; i++) {
            idle();
            ImageView picture = widgets.getViewFor(appWidgetId).findViewById(R.id.iv_bg);
            same = picture != null && picture.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) picture.getDrawable()).getBitmap().sameAs(expected);
            if (!same) Thread.sleep(100);
        }
        return same;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The launcher places the resin widget of the row [rowId]; the widgets draw. */
    private static int placeResin(Application app, int rowId) {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int appWidgetId = widgets.createWidget(GenshinResinWidgetProvider.class, R.layout.genshin_resin);
        WidgetRepository.getInstance().recordWidget("genshin-resin", "small", appWidgetId, rowId, true);
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        WidgetManager.sendUpdateBroadcast(app);
        return appWidgetId;
    }
}
