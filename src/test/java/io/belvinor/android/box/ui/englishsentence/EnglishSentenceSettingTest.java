package io.belvinor.android.box.ui.englishsentence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import app.db.migration.WidgetRepository;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.R;
import io.belvinor.android.box.data.ExploreItemData;
import io.belvinor.android.box.main.AgreementActivity;
import io.belvinor.android.box.ui.SettingPageTaps;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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

    private static void idle() {
        for (int i = 0; i < 10; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
