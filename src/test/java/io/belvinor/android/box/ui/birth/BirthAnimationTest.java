package io.belvinor.android.box.ui.birth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import app.explore3.AppPrefs;
import app.explore3.AppUtilsKt;
import io.belvinor.android.box.ComposeTaps;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.SoundAssets;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.JvmClassMappingKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The birthday animation page, opened as BirthNotificationHelper opens it at the stored birthday:
 * it plays its music and videos through its sequence to its end, which shows the years, hours and
 * minutes lived.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BirthAnimationTest {

    @Test
    public void theBirthdayPagePlaysToItsEndAndShowsTheTimeLived() throws Exception {
        // As the runtime does: an uncaught exception ends the app.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        HostSigning.install();
        SoundAssets.install();
        Application app = RuntimeEnvironment.getApplication();
        // The birthday the user stored on the birthday tab.
        AppPrefs.putPref("key_user_birth_time", "1991-03-14");
        AppUtilsKt.startTargetActivityFor(app, JvmClassMappingKt.getKotlinClass(BirthAnimationActivity.class), null);
        Intent open = shadowOf(app).getNextStartedActivity();
        BirthAnimationActivity page = Robolectric.buildActivity(BirthAnimationActivity.class, open).setup().visible().get();
        // The page's composition waits in real time (kotlinx's default delay), its view model and
        // players on the looper's clock: both run on together.
        for (int i = 0; i < 900 && !page.getViewModel().getFinished().getValue(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            ComposeTaps.layOut(page.getWindow().getDecorView());
        }
        assertTrue(crashes.toString(), crashes.isEmpty());
        assertTrue("the sequence did not end", page.getViewModel().getFinished().getValue());
        assertTrue(page.getMediaPlayer().isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ComposeTaps.layOut(page.getWindow().getDecorView());
        Calendar birth = Calendar.getInstance();
        birth.clear();
        birth.set(1991, Calendar.MARCH, 14);
        int years = -1;
        for (Calendar next = (Calendar) birth.clone(); !next.after(Calendar.getInstance()); next.add(Calendar.YEAR, 1)) years++;
        long hours = (System.currentTimeMillis() - birth.getTimeInMillis()) / 3_600_000L;
        List<String> texts = ComposeTaps.texts(page);
        assertTrue(texts.toString(), texts.contains(years + "年"));
        assertTrue(texts.toString(), texts.contains(hours + "小时") || texts.contains(hours - 1 + "小时"));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("\\d+分钟")));
        assertTrue(crashes.toString(), crashes.isEmpty());
    }
}
