package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.LinearLayout;
import androidx.fragment.app.Fragment;
import app.explore3.AppPrefs;
import app.page.BaseFragment;
import app.viewbinding.PagerIndicatorBinding;
import com.google.android.material.tabs.TabLayout;
import databinding.FragmentHomeBinding;
import io.belvinor.android.box.ComposeTaps;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.R;
import io.belvinor.android.box.main.HomeActivity;
import io.belvinor.android.box.ui.battery.BatterySettingActivity;
import java.time.Duration;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The home screen's bottom tabs: a click on each tab shows its page with its views; the home
 * tab's first-start guide leads to its feature tabs.
 */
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

        // The square tab's strip: the chosen title is white on the coloured strip, and "Featured"
        // takes back the layout's colour once another title is chosen.
        tabs.getTabAt(2).view.performClick();
        idle();
        PagerIndicatorBinding square = (PagerIndicatorBinding) ((HomeTabFragment) home.getPageAdapter().getSearchItem(2)).getBinding();
        LinearLayout titles = ((CommonNavigator) square.indicator.getNavigator()).getTitleContainer();
        titles.getChildAt(1).performClick();
        idle();
        assertEquals(Color.WHITE, ((TextView) titles.getChildAt(1).findViewById(R.id.top_title)).getCurrentTextColor());
        assertNotEquals(Color.WHITE, ((TextView) titles.getChildAt(0).findViewById(R.id.top_title)).getCurrentTextColor());
        assertNotEquals(Color.WHITE, ((ColorDrawable) square.indicator.getBackground()).getColor());
    }

    private static HomeActivity startHome() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        return activity;
    }

    private static MainTabFragment featureTabs(HomeActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (c instanceof MainTabFragment) return (MainTabFragment) c;
                }
            }
        }
        throw new AssertionError("no home tab");
    }

    @Test
    public void firstStartGuideLeadsToFeatureTabs() throws Exception {
        HostSigning.install();
        HomeActivity first = startHome();
        String prompt = first.getString(R.string.need_see_animation_boot_prompt);
        assertTrue(ComposeTaps.texts(first).contains(prompt));
        // The guide's next step, then its skip.
        assertTrue(ComposeTaps.tap(first, first.getString(R.string.guide_feature_event_preview_description)));
        idle();
        assertTrue(ComposeTaps.tap(first, first.getString(R.string.skip)));
        idle();
        assertTrue(!ComposeTaps.texts(first).contains(prompt));
        assertTrue(ComposeTaps.texts(first).contains(first.getString(R.string.add_widget)));
        assertEquals(false, AppPrefs.get(true, "key_need_show_charging_animation_guide"));

        // The feature tabs' titles show above the page; a click on one shows its page.
        MainTabFragment tabs = featureTabs(first);
        CommonNavigator navigator = (CommonNavigator) tabs.getBinding().indicator.getNavigator();
        assertEquals(3, navigator.getTitleContainer().getChildCount());
        TextView bluetooth = (TextView) navigator.getTitleContainer().getChildAt(1);
        assertEquals(first.getString(R.string.main_tab_title_bluetooth), bluetooth.getText().toString());
        bluetooth.performClick();
        idle();
        assertEquals(1, tabs.getBinding().viewPager.getCurrentItem());
        assertEquals("home_main_tab_type_bluetooth", tabs.getTabViewModel().getSelectedTag().getValue());

        // A second start goes straight to the charging page.
        HomeActivity second = startHome();
        assertTrue(!ComposeTaps.texts(second).contains(prompt));
        assertTrue(ComposeTaps.texts(second).contains(second.getString(R.string.add_widget)));
        // Its "add widget" row opens the battery widget's page, with that widget's own add button.
        shadowOf(second).clearNextStartedActivities();
        assertTrue(ComposeTaps.tap(second, second.getString(R.string.add_widget)));
        idle();
        Intent widgetPage = shadowOf(second).getNextStartedActivity();
        assertEquals(BatterySettingActivity.class.getName(), widgetPage.getComponent().getClassName());
        BatterySettingActivity page = Robolectric.buildActivity(BatterySettingActivity.class, widgetPage).setup().get();
        idle();
        assertTrue(ComposeTaps.texts(page).contains(page.getString(R.string.add_widget)));
    }
}
