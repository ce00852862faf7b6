package io.belvinor.android.box.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.ViewFlipper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.alvadex.AlvaDexSettingFragment;
import app.db.migration.WidgetRepository;
import app.explore3.ActivityLauncher;
import app.widget9.WidgetManager;
import app.explore3.AppPrefs;
import app.videotrim.ui.VideoTrimFragment;
import app.widget.data.AlvaDexData;
import io.belvinor.android.box.ComposeTaps;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.R;
import io.belvinor.android.box.data.ExploreItemData;
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * Job 11, GIF widget: the GIF page's video goes to the trimmer, whose frames come back to the page,
 * are saved with the widget, and the placed GIF widget plays them. Transcoding the video and
 * decoding its frames take the device's codecs (MediaCodec), which the JVM host lacks: the trimmer
 * here hands back frames the test drew, as its encoder thread does when it finishes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlvaDexSettingTest {

    @Test
    public void trimmedFramesAreSavedAndThePlacedWidgetPlaysThem() throws Exception {
        HostSigning.install();
        Application app = RuntimeEnvironment.getApplication();
        idle(20);
        // The add button's spinner runs while the add dialog waits: frames follow the clock, one per 16 ms.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        ActivityLauncher.openExploreItem(app, new ExploreItemData<>("widget", "gif", "gif", "small", null));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(AlvaDexSettingActivity.class.getName(), intent.getComponent().getClassName());
        FragmentActivity page = Robolectric.buildActivity(AlvaDexSettingActivity.class, intent).setup().get();
        idle(20);
        AlvaDexSettingFragment gif = find(page, AlvaDexSettingFragment.class);

        // The transcoded video opens the trimmer (TranscodeListener's step once the copy is done).
        File video = new File(app.getCacheDir(), "clip.mp4");
        new FileOutputStream(video).close();
        AlvaDexSettingFragment.openGifTrimmer(gif, video.getPath());
        Intent trim = shadowOf(app).getNextStartedActivity();
        assertNotNull(trim);
        @SuppressWarnings("unchecked")
        Class<? extends FragmentActivity> host = (Class<? extends FragmentActivity>) Class.forName(trim.getComponent().getClassName());
        FragmentActivity trimmer = Robolectric.buildActivity(host, trim).setup().get();
        idle(10);
        List<String> frames = new ArrayList<>();
        for (int i = 0; i < 3; i++) frames.add(frame(app, i).getPath());
        find(trimmer, VideoTrimFragment.class).invoke(frames);
        idle(10);
        assertTrue(trimmer.isFinishing());
        assertEquals(frames, gif.getPhotoPaths());

        assertTrue(ComposeTaps.texts(page).toString(), ComposeTaps.tap(page, "Add widget"));
        idle(30); // the rewarded ad plays 2.3 s
        AlvaDexData row = null;
        for (int id = 0; id < 5 && row == null; id++) row = WidgetRepository.getInstance().getDatabase().alvaDexDao().loadById(id);
        assertNotNull(row);
        assertEquals(frames, row.getImagePaths());

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int appWidgetId = widgets.createWidget(Common2x2WidgetProvider.class, R.layout.common_widget_2x2_gif);
        WidgetRepository.getInstance().recordWidget("gif", "small", appWidgetId, row.getId(), true);
        WidgetManager.sendUpdateBroadcast(app);
        ViewFlipper flipper = null;
        for (int i = 0; i < 50; i++) {
            idle(1);
            flipper = widgets.getViewFor(appWidgetId).findViewById(R.id.vf);
            if (flipper != null && flipper.getChildCount() == frames.size()) break;
            Thread.sleep(100);
        }
        assertNotNull("the placed widget holds its frame flipper", flipper);
        assertEquals(frames.size(), flipper.getChildCount());
    }

    private static File frame(Application app, int i) throws Exception {
        File file = new File(app.getCacheDir(), "frame" + i + ".png");
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(i % 2 == 0 ? Color.RED : Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + activity.getSupportFragmentManager().getFragments());
    }

    private static void idle(int times) {
        for (int i = 0; i < times; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
