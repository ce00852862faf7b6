package io.belvinor.android.box.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import app.explore3.AppPrefs;
import app.rallanex.AppSettings;
import app.widget6.HitokotoDefaultWidgetProvider;
import backend.LocalBackend;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.R;
import io.belvinor.android.box.main.AgreementActivity;
import io.belvinor.android.box.main.HomeActivity;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * A hitokoto (daily sentence) widget placed on the home screen, once the app has been opened with
 * the privacy agreement accepted: its provider draws the card with the day's sentence from the
 * backend and a tap opens the hitokoto tab.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HitokotoWidgetTest {

    @Test
    public void placingRendersTheSentence() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String backend = LocalBackend.start();
        HostSigning.install();
        AppSettings.INSTANCE.getPrivacyAgreed().set(true);
        Robolectric.buildActivity(HomeActivity.class).setup();
        // The framework's clock (DateUtils.isToday) on today's date, so no sentence of today is stored yet.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        idle(); // MainApplication's start steps register the widget kinds
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int appWidgetId = widgets.createWidget(HitokotoDefaultWidgetProvider.class,
                R.layout.widget_hitokoto_default_4x2_layout);

        // The provider renders the card; its rounded background is loaded off the main thread.
        ImageView background = null;
        for (int i = 0; i < 100; i++) {
            idle();
            background = widgets.getViewFor(appWidgetId).findViewById(R.id.widget_iv_bg);
            if (background != null && background.getDrawable() != null) break;
            sleep(100);
        }
        assertNotNull(background);
        assertNotNull(background.getDrawable());

        // The day's sentence comes from the backend and is stored for the rest of the day.
        String quote;
        try (InputStream in = new URL(backend + "/v1/widgets/hitokoto-dark/get").openStream()) {
            JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            quote = answer.getAsJsonObject("entry").get("quotes").getAsString();
        }
        String sentence = "";
        for (int i = 0; i < 50 && !sentence.contains(quote); i++) {
            idle();
            sleep(100);
            sentence = AppPrefs.getPref("", "key_hitokoto_sentence");
        }
        assertTrue(sentence, sentence.contains(quote));
        // The stored sentence's update broadcast redraws the card with its text.
        ImageView text = null;
        for (int i = 0; i < 50 && (text == null || text.getDrawable() == null); i++) {
            idle();
            sleep(100);
            text = widgets.getViewFor(appWidgetId).findViewById(R.id.text_layout_iv);
        }
        assertNotNull(text.getDrawable());

        View main = widgets.getViewFor(appWidgetId).findViewById(R.id.hitokoto_ll_main);
        shadowOf(app).clearNextStartedActivities();
        assertTrue(main.performClick());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("home_main_tab_type_hitokoto", opened.getStringExtra("home_main_tab_type"));
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms); // the widget's loads run on background threads
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
