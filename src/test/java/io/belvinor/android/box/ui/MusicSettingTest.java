package io.belvinor.android.box.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import app.explore3.ActivityLauncher;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.data.ExploreItemData;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 16, music widgets: the explore list opens the film-music and iPod setting pages. */
@RunWith(RobolectricTestRunner.class)
public class MusicSettingTest {
    private Application app;

    @Before
    public void start() throws Exception {
        HostSigning.install();
        app = RuntimeEnvironment.getApplication();
        idle();
    }

    @Test
    public void filmMusicPageStarts() {
        Activity page = open(new ExploreItemData<>("widget", "film-music", "film-music", "medium", null), FilmMusicSettingActivity.class);
        assertFalse(page.isFinishing());
    }

    @Test
    public void ipodMusicPageStarts() {
        Activity page = open(new ExploreItemData<>("widget", "ipod-music", "ipod-music", "medium", null), IpodMusicSettingActivity.class);
        assertFalse(page.isFinishing());
    }

    private <T extends Activity> T open(ExploreItemData<?> item, Class<T> expected) {
        ActivityLauncher.openExploreItem(app, item);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T page = Robolectric.buildActivity(expected, intent).setup().get();
        idle();
        return page;
    }

    private static void idle() {
        for (int i = 0; i < 20; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
