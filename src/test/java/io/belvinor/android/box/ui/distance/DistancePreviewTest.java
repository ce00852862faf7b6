package io.belvinor.android.box.ui.distance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

/**
 * Job 29: signed in, before any friend is chosen, the explore item's distance page draws its
 * two theme previews and stays open.
 */
@RunWith(RobolectricTestRunner.class)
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
    }
}
