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
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import app.db.migration.WidgetRepository;
import app.explore3.AppPrefs;
import app.links.WebUrls;
import app.moon.MoonSettingHandler;
import app.widget.dao.DesktopWidgetDaoImpl;
import app.widget.data.CountWidgetData;
import app.widget.data.CalendarWidgetDbData;
import app.widget.data.EnglishSentenceWidgetDbData;
import app.widget.data.MBTIWidgetDbData;
import app.widget.data.MoonWidgetDbData;
import app.widget.data.TrendWidgetDbData;
import app.widget.data.WordWidgetDbData;
import app.rallanex.AppSettings;
import app.widget6.MaoxuanDefaultWidgetProvider;
import app.widget9.WidgetManager;
import backend.LocalBackend;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.R;
import io.belvinor.android.box.main.AgreementActivity;
import io.belvinor.android.box.main.HomeActivity;
import io.belvinor.android.box.ui.AdvanceSettingActivity;
import io.belvinor.android.box.ui.CalendarDetailActivity;
import io.belvinor.android.box.ui.PaintingDetailActivity;
import io.belvinor.android.box.ui.TrendDetailActivity;
import io.belvinor.android.box.ui.WordDetailActivity;
import io.belvinor.android.box.ui.setting.WidgetSettingActivity;
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider;
import io.belvinor.android.box.widget.common.Common4x2WidgetProvider;
import java.io.InputStream;
import mbti.MBTISettingHandler;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Predicate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * Job 22, daily-content widgets, once the app has been opened with the privacy agreement accepted:
 * each placed widget shows the day's content the backend gives, and its tap opens its page.
 * (The hitokoto widget has its own test, HitokotoWidgetTest.)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DailyContentWidgetsTest {
    private Application app;
    private ShadowAppWidgetManager widgets;

    @Before
    public void openedOnce() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The kinds registered by an earlier test's application (this JVM's tests share the
        // widget list) would draw into that application's widget host.
        WidgetManager.registeredWidgets.clear();
        // The widget store stays open across them too: an earlier test's placed ids (numbered from
        // 1 again here) would still name that test's widget.
        DesktopWidgetDaoImpl placed = WidgetRepository.getInstance().getDatabase().desktopWidgetDao();
        for (CountWidgetData row : placed.getAllWidgets()) placed.delete(row);
        LocalBackend.start();
        HostSigning.install();
        AppSettings.INSTANCE.getPrivacyAgreed().set(true);
        Robolectric.buildActivity(HomeActivity.class).setup();
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis()); // the framework's clock on today
        idle(); // MainApplication's start steps register the widget kinds
        widgets = shadowOf(AppWidgetManager.getInstance(app));
    }

    @Test
    public void maoQuoteShowsTheDaysQuote() {
        int appWidgetId = widgets.createWidget(MaoxuanDefaultWidgetProvider.class, R.layout.widget6_maoxuan_default);
        View view = await(appWidgetId, v -> text(v, R.id.text).equals("Practice is the test of truth."));
        assertEquals("Practice is the test of truth.", text(view, R.id.text));
        drainStarted();
        assertTrue(view.findViewById(android.R.id.background).performClick());
        assertEquals(AdvanceSettingActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void paintingShowsTheDaysPaintingAndItsPage() {
        int appWidgetId = place(Common2x2WidgetProvider.class, "painting", "small");
        View view = await(appWidgetId, v -> v.findViewById(R.id.content) instanceof ImageView
                && ((ImageView) v.findViewById(R.id.content)).getDrawable() != null
                && AppPrefs.getPref("", "key_widget_painting_data").contains("Boats at rest"));
        assertTrue(AppPrefs.getPref("", "key_widget_painting_data").contains("painting-1"));
        // Its tap opens the painting's page, which loads the day's painting.
        drainStarted();
        assertTrue(view.findViewById(R.id.content).performClick());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(PaintingDetailActivity.class.getName(), opened.getComponent().getClassName());
        PaintingDetailActivity page = Robolectric.buildActivity(PaintingDetailActivity.class, opened).setup().get();
        idle();
        WebView web = find(page.getWindow().getDecorView(), WebView.class);
        assertNotNull(web);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("id=painting-1"));
    }

    @Test
    public void sentenceShowsTheDaysSentenceAndOpensItsTab() throws Exception {
        String sentence = backendEntry("sentence").get("content").getAsString();
        int appWidgetId = place(Common4x2WidgetProvider.class, "sentence", "medium");
        View view = await(appWidgetId, v -> drawn(v, R.id.content)
                && AppPrefs.getPref("", "key_widget_sentence_data").contains(sentence));
        assertTrue(drawn(view, R.id.content));
        drainStarted();
        assertTrue(view.findViewById(R.id.content).performClick());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("home_main_tab_type_sentence", opened.getStringExtra("home_main_tab_type"));
    }

    @Test
    public void englishSentenceShowsTheDaysSentenceAndOpensItsTab() throws Exception {
        String sentence = backendEntry("english-sentence").get("content").getAsString();
        // The setting page's save stores the widget's row, whose id the placed widget carries.
        int dataId = (int) WidgetRepository.getInstance().getDatabase().englishSentenceWidgetDao()
                .insert(new EnglishSentenceWidgetDbData(0, 0));
        int appWidgetId = place(Common4x2WidgetProvider.class, "english-sentence", "medium", dataId);
        View view = await(appWidgetId, v -> drawn(v, R.id.content)
                && AppPrefs.getPref("", "key_widget_english_sentence_data").contains(sentence));
        assertTrue(AppPrefs.getPref("", "key_widget_english_sentence_data").contains(sentence));
        drainStarted();
        assertTrue(view.findViewById(R.id.content).performClick());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("home_main_tab_type_english_sentence", opened.getStringExtra("home_main_tab_type"));
    }

    @Test
    public void wordShowsTheDaysWordAndItsPage() throws Exception {
        String word = backendEntry("word").get("word").getAsString();
        int dataId = (int) WidgetRepository.getInstance().getDatabase().wordWidgetDao().insert(new WordWidgetDbData(0, 0));
        int appWidgetId = place(Common2x2WidgetProvider.class, "word", "small", dataId);
        View view = await(appWidgetId, v -> drawn(v, R.id.content)
                && AppPrefs.getPref("", "key_widget_word_data").contains(word));
        assertTrue(AppPrefs.getPref("", "key_widget_word_data").contains(word));
        // Its tap opens the word's page, which loads the daily-word web page.
        drainStarted();
        assertTrue(view.findViewById(R.id.content).performClick());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(WordDetailActivity.class.getName(), opened.getComponent().getClassName());
        WordDetailActivity page = Robolectric.buildActivity(WordDetailActivity.class, opened).setup().get();
        idle();
        WebView web = find(page.getWindow().getDecorView(), WebView.class);
        assertNotNull(web);
        assertEquals(WebUrls.dailyWordUrl(), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void movieCalendarShowsTheDaysFilmAndOpensItsTab() throws Exception {
        JsonObject movie;
        try (InputStream in = new URL(LocalBackend.start() + "/v1/movieCalendar/get").openStream()) {
            movie = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        String title = movie.get("title").getAsString();
        int appWidgetId = place(Common4x2WidgetProvider.class, "movie-calendar", "medium", 0);
        View view = await(appWidgetId, v -> text(v, R.id.tvMovieName).equals(title));
        assertEquals(title, text(view, R.id.tvMovieName));
        assertEquals(movie.get("content").getAsString(), text(view, R.id.tvComingSoon));
        drainStarted();
        assertTrue(view.findViewById(R.id.widgetMainRoot).performClick());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("home_main_tab_type_movie_calendar", opened.getStringExtra("home_main_tab_type"));
    }

    @Test
    public void trendShowsTheSourcesTrendsAndItsPage() throws Exception {
        String title;
        try (InputStream in = new URL(System.getProperty("trend.url") + "weibo").openStream()) {
            title = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject()
                    .getAsJsonArray("data").get(0).getAsJsonObject().get("title").getAsString();
        }
        int dataId = (int) WidgetRepository.getInstance().getDatabase().trendWidgetDao()
                .insert(new TrendWidgetDbData(0, "dark", "weibo"));
        int appWidgetId = place(Common4x2WidgetProvider.class, "trend", "medium", dataId);
        View view = await(appWidgetId, v -> drawn(v, R.id.content)
                && AppPrefs.getPref("", "key_widget_trend_data_weibo").contains(title));
        assertTrue(AppPrefs.getPref("", "key_widget_trend_data_weibo").contains(title));
        // Its "more" button opens the full list of the same source.
        drainStarted();
        assertTrue(view.findViewById(R.id.more).performClick());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(TrendDetailActivity.class.getName(), opened.getComponent().getClassName());
        TrendDetailActivity page = Robolectric.buildActivity(TrendDetailActivity.class, opened).setup().get();
        idle();
        WebView web = find(page.getWindow().getDecorView(), WebView.class);
        assertNotNull(web);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().endsWith("tab=weibo"));
    }

    @Test
    public void calendarShowsAndOpensTheCalendarPage() {
        int dataId = (int) WidgetRepository.getInstance().getDatabase().calendarWidgetDao()
                .insert(new CalendarWidgetDbData(0, 0, 0));
        int appWidgetId = place(Common2x2WidgetProvider.class, "calendar", "small", dataId);
        View view = await(appWidgetId, v -> drawn(v, R.id.content));
        assertTrue(drawn(view, R.id.content));
        drainStarted();
        assertTrue(view.findViewById(R.id.content).performClick());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(CalendarDetailActivity.class.getName(), opened.getComponent().getClassName());
        CalendarDetailActivity page = Robolectric.buildActivity(CalendarDetailActivity.class, opened).setup().get();
        idle();
        WebView web = find(page.getWindow().getDecorView(), WebView.class);
        assertNotNull(web);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("/calendar?"));
    }

    @Test
    public void moonShowsAndOpensItsSettings() {
        int dataId = (int) WidgetRepository.getInstance().getDatabase().moonWidgetDao().insert(new MoonWidgetDbData(0, true));
        int appWidgetId = place(Common2x2WidgetProvider.class, "moon", "small", dataId);
        View view = await(appWidgetId, v -> drawn(v, R.id.content));
        assertTrue(drawn(view, R.id.content));
        // Its tap opens the widget's setting page on its stored row (the date shown).
        drainStarted();
        assertTrue(view.findViewById(R.id.content).performClick());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(WidgetSettingActivity.class.getName(), opened.getComponent().getClassName());
        WidgetSettingActivity page = Robolectric.buildActivity(WidgetSettingActivity.class, opened).setup().get();
        idle();
        MoonSettingHandler handler = (MoonSettingHandler) page.getViewModel().findHandler();
        assertTrue(handler.getCheckedState().getValue());
    }

    @Test
    public void mbtiShowsTheStoredTypeAndOpensItsSettings() {
        int dataId = (int) WidgetRepository.getInstance().getDatabase().mbtiWidgetDao().insert(new MBTIWidgetDbData(0, "INTJ", 1));
        int appWidgetId = place(Common2x2WidgetProvider.class, "mbti", "small", dataId);
        View view = await(appWidgetId, v -> text(v, R.id.text).equals("INTJ"));
        assertEquals("INTJ", text(view, R.id.text));
        assertTrue(drawn(view, R.id.content));
        drainStarted();
        assertTrue(view.findViewById(R.id.content).performClick());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(WidgetSettingActivity.class.getName(), opened.getComponent().getClassName());
        WidgetSettingActivity page = Robolectric.buildActivity(WidgetSettingActivity.class, opened).setup().get();
        idle();
        MBTISettingHandler handler = (MBTISettingHandler) page.getViewModel().findHandler();
        assertEquals("INTJ", handler.getMbti1().getValue() + handler.getMbti2().getValue()
                + handler.getMbti3().getValue() + handler.getMbti4().getValue());
    }

    /** The day's content entry the backend gives for a widget type. */
    private static JsonObject backendEntry(String widgetType) throws Exception {
        try (InputStream in = new URL(LocalBackend.start() + "/v1/widgets/" + widgetType + "/get").openStream()) {
            JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            return answer.getAsJsonObject("entry");
        }
    }

    private static boolean drawn(View view, int id) {
        View found = view.findViewById(id);
        return found instanceof ImageView && ((ImageView) found).getDrawable() != null;
    }

    /** Places a common widget and stores what it shows, as the chooser does. */
    private int place(Class<? extends android.appwidget.AppWidgetProvider> provider, String type, String family) {
        return place(provider, type, family, 0);
    }

    /** Places a common widget with the id of its stored setting row. */
    private int place(Class<? extends android.appwidget.AppWidgetProvider> provider, String type, String family, int dataId) {
        int appWidgetId = widgets.createWidget(provider, R.layout.layout_7f0d0044);
        WidgetRepository.getInstance().recordWidget(type, family, appWidgetId, dataId, true);
        WidgetManager.sendUpdateBroadcast(app);
        return appWidgetId;
    }

    /** The placed view once it shows what {@code shown} asks (its content loads off the main thread). */
    private View await(int appWidgetId, Predicate<View> shown) {
        for (int i = 0; i < 200; i++) {
            idle();
            View view = widgets.getViewFor(appWidgetId);
            if (view != null && shown.test(view)) return view;
            sleep(100);
        }
        return widgets.getViewFor(appWidgetId);
    }

    /** Forgets the pages started before the tap, so the next started page is the tap's. */
    private void drainStarted() {
        while (shadowOf(app).getNextStartedActivity() != null) {
            // skip
        }
    }

    private static String text(View view, int id) {
        View found = view.findViewById(id);
        return found instanceof TextView ? ((TextView) found).getText().toString() : "";
    }

    /** The first view of [type] under [view], itself included. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
