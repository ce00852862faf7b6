package io.belvinor.android.box.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PagesSmokeTmpTest {
    private static void idle() {
        for (int i = 0; i < 20; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
    private void start(Class<? extends Activity> c, Intent i) throws Exception {
        io.belvinor.android.box.HostSigning.install();
        idle();
        Robolectric.buildActivity(c, i.setClass(RuntimeEnvironment.getApplication(), c)).setup().get();
        idle();
    }
    @Test public void tool() throws Exception { start(io.belvinor.android.box.ui.shortcut.ShortcutToolSettingActivity.class, new Intent().putExtra("widget_id", 5).putExtra("widget_data_id", 0)); }
    @Test public void shortcut() throws Exception { start(ShortcutSettingActivity.class, new Intent()); }
    @Test public void folder() throws Exception { start(io.belvinor.android.box.ui.folder.FolderSettingActivity.class, new Intent()); }
    @Test public void renlevel() throws Exception { start(io.belvinor.android.box.ui.renlevel.RenleVelSettingActivity.class, new Intent()); }
    @Test public void distance() throws Exception { start(io.belvinor.android.box.ui.distance.DistanceSettingActivity.class, new Intent()); }
    @Test public void friends() throws Exception { start(io.belvinor.android.box.ui.distance.FriendsListActivity.class, new Intent()); }
}
