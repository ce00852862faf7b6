package io.belvinor.android.box.ui.album;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import app.album.LoginFragment;
import io.belvinor.android.box.HostSigning;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The shared album, opened as the shared album widget's tap opens it (BaseWidget.setClickAction:
 * the widget id, a new task): with nobody signed in it shows the sign-in page.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    @Test
    public void notSignedInItShowsTheSignInPage() throws Exception {
        HostSigning.install();
        idle();
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), AlbumActivity.class)
                .putExtra("widget_id", 12).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, tap).setup().get();
        idle();
        boolean signIn = false;
        for (Fragment f : album.getSupportFragmentManager().getFragments()) {
            signIn |= f instanceof LoginFragment && f.isResumed();
        }
        assertTrue(album.getSupportFragmentManager().getFragments().toString(), signIn);
    }

    private static void idle() {
        for (int i = 0; i < 10; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
