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
import androidx.fragment.app.Fragment;
import app.home.HomeFragment;
import app.home.HomeTabFragment;
import app.rallanex.AppSettings;
import backend.LocalBackend;
import databinding.FragmentHomeBinding;
import io.belvinor.android.box.ComposeTaps;
import io.belvinor.android.box.R;
import io.belvinor.android.box.main.HomeActivity;
import java.util.Arrays;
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

    /** The home screen's square tab: its sub-tabs are named, and the wallpapers one lists the backend's wallpapers. */
    @Test
    public void squareTabListsTheBackendsWallpapers() throws Exception {
        LocalBackend.start();
        HostSigning.install();
        AppSettings.INSTANCE.getPrivacyAgreed().set(true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle(20);
        HomeFragment homeFragment = (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.container);
        ((FragmentHomeBinding) homeFragment.getBinding()).tabLayout.getTabAt(2).view.performClick();
        idle(20);
        HomeTabFragment square = null;
        for (Fragment page : homeFragment.getChildFragmentManager().getFragments()) {
            if (page instanceof HomeTabFragment) square = (HomeTabFragment) page;
        }
        assertEquals(Arrays.asList("Featured", "Wallpapers", "Themes", "Audio photos", "Bluetooth pop-ups", "Charging animations"),
                HomeTabFragment.Companion.getTabTitles(square));
        square.getBinding().pager.setCurrentItem(1, false);
        for (int i = 0; i < 50 && !ComposeTaps.texts(home).contains("Green hills"); i++) idle(1);
        assertTrue(ComposeTaps.texts(home).toString(), ComposeTaps.texts(home).containsAll(Arrays.asList("Green hills", "Night city", "Blue sea")));
    }

    private static void idle(int times) {
        for (int i = 0; i < times; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
