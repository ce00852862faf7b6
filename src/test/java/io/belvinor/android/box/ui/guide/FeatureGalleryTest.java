package io.belvinor.android.box.ui.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager.widget.ViewPager;
import io.belvinor.android.box.ComposeClicks;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.R;
import io.belvinor.android.box.i18n.LanguageSettingActivity;
import java.time.Duration;
import org.junit.Before;
import app.rallanex.AppSettings;
import backend.LocalBackend;
import com.google.gson.JsonObject;
import io.belvinor.android.box.ComposeTaps;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The guide's feature tour: reached from the guide's language pick, continue pages through it to the questionnaire. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeatureGalleryTest {

    @Before
    public void signedPackage() throws Exception {
        HostSigning.install();
    }

    private static void idle() {
        for (int i = 0; i < 20; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static ViewPager pager(View view) {
        if (view instanceof ViewPager) return (ViewPager) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager found = pager(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void continuePagesThroughToTheQuestionnaire() throws Exception {
        // The user agreed to the privacy terms at the start, so the pages' start-up work sets up the API client.
        AppSettings.INSTANCE.getPrivacyAgreed().set(true);
        LocalBackend.start();
        Intent guide = new Intent(RuntimeEnvironment.getApplication(), LanguageSettingActivity.class)
                .putExtra(LanguageSettingActivity.EXTRA_FROM_GUIDE, true);
        LanguageSettingActivity language = Robolectric.buildActivity(LanguageSettingActivity.class, guide).setup().get();
        idle();
        ComposeClicks.click(language, language.getString(R.string.common_continue_in_language_english));
        idle();
        Intent next = shadowOf(language).getNextStartedActivity();
        assertNotNull("the language pick started nothing", next);
        assertEquals(FeatureGalleryActivity.class.getName(), next.getComponent().getClassName());

        FeatureGalleryActivity tour = Robolectric.buildActivity(FeatureGalleryActivity.class, next).setup().get();
        idle();
        ViewPager pager = pager(tour.getWindow().getDecorView());
        View layContinue = tour.findViewById(R.id.lay_continue);
        int pages = pager.getAdapter().getCount();
        assertTrue("feature pages: " + pages, pages > 1);
        for (int page = 1; page < pages; page++) {
            layContinue.performClick();
            idle();
            assertEquals(page, pager.getCurrentItem());
        }
        layContinue.performClick();
        idle();
        Intent questionnaire = shadowOf(tour).getNextStartedActivity();
        assertNotNull("the last page started nothing", questionnaire);
        assertEquals(GuideQuestionnaireActivity.class.getName(), questionnaire.getComponent().getClassName());
        assertTrue(questionnaire.getBooleanExtra(LanguageSettingActivity.EXTRA_FROM_GUIDE, false));
        assertTrue(tour.isFinishing());

        // The questionnaire: the picked source is submitted to the backend, then the guide goes on.
        GuideQuestionnaireActivity ask = Robolectric.buildActivity(GuideQuestionnaireActivity.class, questionnaire).setup().get();
        idle();
        assertTrue(ComposeTaps.texts(ask).toString(), ComposeTaps.tap(ask, "YouTube"));
        idle();
        assertTrue(ComposeTaps.tap(ask, "Continue"));
        for (int i = 0; i < 200 && LocalBackend.questionnaires().isEmpty(); i++) Thread.sleep(100); // the submit runs off the main thread
        List<JsonObject> sent = LocalBackend.questionnaires();
        assertEquals(1, sent.size());
        assertEquals("YouTube", sent.get(0).getAsJsonObject("answer").get("label").getAsString());
    }
}
