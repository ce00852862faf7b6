package io.belvinor.android.box.ui.distance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import app.explore3.ActivityLauncher;
import app.rallanex.AppSettings;
import backend.LocalBackend;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.data.ExploreItemData;
import io.belvinor.android.box.ui.album.SmsSignInTest;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 29: signed in, before any friend is chosen, the explore item's distance page draws its
 * two theme previews and stays open.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DistancePreviewTest {
    private static void idle() {
        for (int i = 0; i < 20; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void signedInPageShowsPreviewsWithNoFriendChosen() throws Exception {
        LocalBackend.start();
        HostSigning.install();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AppSettings.INSTANCE.getPrivacyAgreed().set(true);
        SmsSignInTest.signIn("13800138041");
        ActivityLauncher.INSTANCE.openExploreItem(app, new ExploreItemData<android.os.Bundle>("widget", "Distance", "distance", "medium", null), "");
        Intent opened = shadowOf(app).getNextStartedActivity();
        while (opened != null && !DistanceSettingActivity.class.getName().equals(opened.getComponent().getClassName())) {
            opened = shadowOf(app).getNextStartedActivity();
        }
        DistanceSettingActivity page = Robolectric.buildActivity(DistanceSettingActivity.class, opened).setup().get();

        List<?> previews = page.getWidgetViewModel().getLocationState().getValue();
        for (int i = 0; i < 200 && previews.isEmpty(); i++) {
            idle();
            Thread.sleep(100);
            previews = page.getWidgetViewModel().getLocationState().getValue();
        }
        assertEquals(2, previews.size()); // one preview per theme
        assertFalse(page.isFinishing());
        // Theme 0 shows both avatars: the absent friend's is the avatar fallback (solid #ca4f55).
        android.graphics.Bitmap shown = androidx.compose.ui.graphics.AndroidImageBitmap_androidKt
                .asAndroidBitmap((androidx.compose.ui.graphics.ImageBitmap) previews.get(0));
        boolean fallback = false;
        for (int x = 0; x < shown.getWidth() && !fallback; x++) {
            for (int y = 0; y < shown.getHeight() && !fallback; y++) {
                int c = shown.getPixel(x, y);
                fallback = Math.abs(((c >> 16) & 0xff) - 0xca) < 12 && Math.abs(((c >> 8) & 0xff) - 0x4f) < 12 && Math.abs((c & 0xff) - 0x55) < 12;
            }
        }
        assertTrue("no fallback avatar in the preview", fallback);
    }
}
