package io.belvinor.android.box.ui.englishsentence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ImageView;
import android.widget.TextView;
import app.db.migration.WidgetRepository;
import app.explore3.ActivityLauncher;
import app.widget.data.CountWidgetData;
import app.widget.data.EnglishSentenceWidgetDbData;
import app.widget9.WidgetManager;
import io.belvinor.android.box.ComposeTaps;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.R;
import io.belvinor.android.box.data.ExploreItemData;
import io.belvinor.android.box.main.AgreementActivity;
import io.belvinor.android.box.ui.AddWidgetFlow;
import io.belvinor.android.box.ui.SettingPageTaps;
import io.belvinor.android.box.ui.setting.WidgetSettingActivity;
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider;
import io.belvinor.android.box.widget.common.Common4x2WidgetProvider;
import io.belvinor.android.box.widget.englishsentence.CommonEnglishSentenceWidget;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

/**
 * The English sentence widget's setting page, opened as ActivityLauncher opens a setting page: its
 * home-page row opens the widget's home tab once a medium English sentence widget is placed.
 */
@RunWith(RobolectricTestRunner.class)
public class EnglishSentenceSettingTest {
    private EnglishSentenceWidgetSettingActivity page;

    @Before
    public void open() throws Exception {
        HostSigning.install();
        // What AndroidUtilCode's own provider (UtilsFileProvider, in its AAR manifest) does at process start.
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        // A new process: no placed widget cached yet (the cache outlives one test's app).
        app.utils.DimenUtils.desktopWidgets = java.util.Collections.emptyList();
        idle();
    }

    private void start() {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(),
                        EnglishSentenceWidgetSettingActivity.class.getName())
                .putExtra("widget_data", new ExploreItemData("widget", "english-sentence", "english-sentence", "medium", null));
        page = Robolectric.buildActivity(EnglishSentenceWidgetSettingActivity.class, intent).setup().get();
        idle();
    }

    @Test
    public void homePageRowOpensTheWidgetsHomeTab() {
        WidgetRepository.getInstance().recordWidget("english-sentence", "medium", 31, 0, true);
        start();
        assertTrue(SettingPageTaps.tap(page, page.getString(R.string.label_widget_service_homepage)));
        idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("home_main_tab_type_english_sentence", opened.getStringExtra("home_main_tab_type"));
    }

    @Test
    public void withoutAPlacedWidgetItAsksToAddOne() {
        start();
        assertTrue(SettingPageTaps.tap(page, page.getString(R.string.label_widget_service_homepage)));
        idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The library's toast shows its text in the platform toast's message view.
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("请添加组件", message.getText().toString());
    }

    /**
     * The explore item "English sentence" added after the moon widget is already stored: "Add
     * widget" (through the rewarded ad) stores the sentence row and its "my widgets" row, which
     * names the sentence row as its data. The placed widget fetches the day's sentence from the
     * backend and draws it.
     */
    @Test
    public void addingAfterAnotherWidgetStoresItsRows() throws Exception {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis()); // the framework's "today" is the real day, not 1970 (when a never-made daily request reads as made today)
        AddWidgetFlow.start();
        Application app = RuntimeEnvironment.getApplication();
        AddWidgetFlow.agreeOnFirstStart();
        ActivityLauncher.openExploreItem(app, AddWidgetFlow.item("moon", "small"));
        WidgetSettingActivity moon = Robolectric.buildActivity(WidgetSettingActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        AddWidgetFlow.idle(20);
        AddWidgetFlow.add(moon, Common2x2WidgetProvider.class);
        shadowOf(app).clearNextStartedActivities();

        ActivityLauncher.openExploreItem(app, AddWidgetFlow.item("english-sentence", "medium"));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(WidgetSettingActivity.class.getName(), opened.getComponent().getClassName());
        WidgetSettingActivity sentencePage = Robolectric.buildActivity(WidgetSettingActivity.class, opened).setup().get();
        AddWidgetFlow.idle(20);
        int appWidgetId = AddWidgetFlow.add(sentencePage, Common4x2WidgetProvider.class);

        CountWidgetData placed = WidgetRepository.getInstance().getDatabase().desktopWidgetDao().getWidgetByAppWidgetId(appWidgetId);
        assertEquals("english-sentence", placed.getType());
        EnglishSentenceWidgetDbData row = WidgetRepository.getInstance().getDatabase().englishSentenceWidgetDao().findById(placed.getPosition());
        assertNotNull(row);
        assertNotNull(WidgetRepository.getInstance().getDatabase().myLocalWidgetDao()
                .findByTypeAndDataId(placed.getPosition(), "english-sentence"));

        // The placed widget draws the day's sentence the backend gave (its picture is drawn from it).
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        AddWidgetFlow.waitFor(() -> widgets.getViewFor(appWidgetId) != null
                && ((ImageView) widgets.getViewFor(appWidgetId).findViewById(R.id.content)).getDrawable() != null);
        CommonEnglishSentenceWidget widget = (CommonEnglishSentenceWidget) WidgetManager.INSTANCE.findWidget("english-sentence", "medium", false);
        // The replacement gives one of its two sentences by the day.
        assertTrue(java.util.Arrays.asList("Little by little, one travels far.", "Well begun is half done.")
                .contains(widget.fetchSentence().getContent()));
    }

    private static void idle() {
        for (int i = 0; i < 10; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
