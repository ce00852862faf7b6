package io.belvinor.android.box.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import app.home.HomeFragment;
import databinding.FragmentHomeBinding;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.main.HomeActivity;
import io.belvinor.android.box.main.domain.ExploreHeaderView;
import java.time.Duration;
import material.search.MaterialSearchFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The explore tab's search box opens the material search page, which shows with no app API. */
@RunWith(RobolectricTestRunner.class)
public class ExploreSearchTest {
    private static void idle() {
        for (int i = 0; i < 10; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static ExploreHeaderView header(View view) {
        if (view instanceof ExploreHeaderView) return (ExploreHeaderView) view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            ExploreHeaderView found = header(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void searchBoxOpensSearchPage() throws Exception {
        HostSigning.install();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        HomeFragment home = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) home = (HomeFragment) f;
        }
        FragmentHomeBinding binding = (FragmentHomeBinding) home.getBinding();
        ExploreHeaderView header = null;
        for (int i = 0; header == null && i < binding.tabLayout.getTabCount(); i++) {
            binding.tabLayout.getTabAt(i).view.performClick();
            idle();
            header = header(home.getPageAdapter().getSearchItem(i).getView());
        }
        assertNotNull("explore tab's header", header);
        header.getBinding().laySearch.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MaterialSearchActivity.class.getName(), started.getComponent().getClassName());
        MaterialSearchActivity search = Robolectric.buildActivity(MaterialSearchActivity.class, started).setup().get();
        idle();
        assertTrue(search.getFragment() instanceof MaterialSearchFragment);
        assertTrue(search.getFragment().isResumed());
        assertTrue(search.getFragment().getView().isShown());
    }
}
