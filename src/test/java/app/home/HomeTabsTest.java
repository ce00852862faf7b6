package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.Fragment;
import app.page.BaseFragment;
import com.google.android.material.tabs.TabLayout;
import databinding.FragmentHomeBinding;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.main.HomeActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home screen's bottom tabs: a click on each tab shows its page with its views. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    private static void idle() {
        for (int i = 0; i < 10; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void eachTabShowsItsPage() throws Exception {
        HostSigning.install();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        HomeFragment home = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) home = (HomeFragment) f;
        }
        assertNotNull(home);
        FragmentHomeBinding binding = (FragmentHomeBinding) home.getBinding();
        TabLayout tabs = binding.tabLayout;
        assertEquals(5, tabs.getTabCount());
        for (int i = tabs.getTabCount() - 1; i >= 0; i--) {
            tabs.getTabAt(i).view.performClick();
            idle();
            assertEquals(i, binding.viewPager.getCurrentItem());
            BaseFragment page = home.getPageAdapter().getSearchItem(i);
            assertTrue("tab " + i + " " + page, page.isResumed());
            assertNotNull("tab " + i + " view", page.getView());
            assertTrue("tab " + i + " shown", page.getView().isShown());
        }
    }
}
