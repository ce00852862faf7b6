package io.belvinor.android.box.i18n;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import io.belvinor.android.box.ComposeClicks;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.R;
import io.belvinor.android.box.ui.guide.FeatureGalleryActivity;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The language page: picking a language and confirming stores its code and closes the page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LanguageSettingTest {

    @Before
    public void signedPackage() throws Exception {
        HostSigning.install();
    }

    private static void idle() {
        for (int i = 0; i < 20; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Opens the full list, picks Spanish and confirms; returns the page. */
    private static LanguageSettingActivity pickSpanish(Intent intent) {
        LanguageSettingActivity page = Robolectric.buildActivity(LanguageSettingActivity.class, intent).setup().get();
        idle();
        ComposeClicks.click(page, page.getString(R.string.language_option_default));
        idle();
        ComposeClicks.click(page, page.getString(R.string.language_option_spanish));
        idle();
        return page;
    }

    @Test
    public void pickingALanguageStoresItAndCloses() {
        Context app = RuntimeEnvironment.getApplication();
        // The settings tab's language row: startTargetActivity(LanguageSettingActivity::class, null).
        LanguageSettingActivity page = pickSpanish(new Intent(app, LanguageSettingActivity.class));
        ComposeClicks.click(page, page.getString(R.string.common_continue_in_language_spanish_confirm));
        idle();
        assertEquals("es", app.getSharedPreferences("widget_lab_i18n", Context.MODE_PRIVATE).getString("key_app_locale_code", null));
        assertTrue(page.isFinishing());
    }
}
