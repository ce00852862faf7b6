package io.belvinor.android.box.ui.invocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import app.audio.templeblock.TempleBlockFragment;
import app.db.migration.WidgetRepository;
import app.explore3.AppPrefs;
import app.viewbinding.DetailHeaderBinding;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.R;
import io.belvinor.android.box.ui.AudioTempleBlockDetailActivity;
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * Job 31, wooden fish: knocking on the wooden-fish page strikes the placed wooden-fish widget, which
 * adds the text set on the page at each strike.
 */
@RunWith(RobolectricTestRunner.class)
public class WoodenFishWidgetTest {

    @Test
    public void knockingOnTheWoodenFishPageStrikesThePlacedWidgetWithTheSetText() throws Exception {
        HostSigning.install();
        Application app = RuntimeEnvironment.getApplication();
        idle();
        AppPrefs.putPref("key_audio_temple_block_text", "平安 + 1");
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int appWidgetId = widgets.createWidget(Common2x2WidgetProvider.class, R.layout.common_widget_4x4_audio_temple_light);
        WidgetRepository.getInstance().recordWidget("audio-temple-block", "small", appWidgetId, 0, true);
        AudioTempleBlockDetailActivity page = Robolectric.buildActivity(AudioTempleBlockDetailActivity.class).setup().get();
        idle();
        TempleBlockFragment fragment = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof TempleBlockFragment) fragment = (TempleBlockFragment) f;
        }
        DetailHeaderBinding binding = fragment.binding();
        assertEquals("平安 + 1", binding.tvDesc.getText().toString()); // the text that floats up at a knock

        // Auto knock: the page strikes every placed wooden fish each 300 ms; each strike adds the text.
        assertTrue(binding.tvInfo.performClick()); // the auto-knock button
        try {
            ViewGroup block = null;
            for (int i = 0; i < 300 && (block == null || block.getChildCount() < 3); i++) {
                shadowOf(Looper.getMainLooper()).runOneTask();
                block = widgets.getViewFor(appWidgetId).findViewById(R.id.fl_block);
            }
            assertTrue(block.getChildCount() >= 3);
            assertEquals("平安 + 1", ((TextView) block.getChildAt(0).findViewById(R.id.tv_merit)).getText().toString());
        } finally {
            if (fragment.getPendingJob() != null) fragment.getPendingJob().cancel(null);
        }
    }

    private static void idle() {
        for (int i = 0; i < 20; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
