package app.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import app.logging.DateUtils;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.base.FragHubActivity;
import java.time.Duration;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A wallpaper of the square tab's grid opens the wallpaper detail page, which shows with no app API. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperDetailTest {
    @Test
    public void squareWallpaperOpensDetail() throws Exception {
        HostSigning.install();
        // What the square grid's wallpaper click (MaterialClickAction 0) calls with the tapped item.
        DateUtils.openList(RuntimeEnvironment.getApplication(), "1", Collections.emptyList(), "hot");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FragHubActivity.class.getName(), started.getComponent().getClassName());
        FragHubActivity hub = Robolectric.buildActivity(FragHubActivity.class, started).setup().get();
        for (int i = 0; i < 10; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        WallpaperDetailFragment2 detail = (WallpaperDetailFragment2) hub.getFragment();
        assertEquals("hot", detail.getArguments().getString("category"));
        assertTrue(detail.isResumed());
        assertTrue(detail.getView().isShown());
    }
}
