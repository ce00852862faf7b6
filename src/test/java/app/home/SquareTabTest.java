package app.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import app.themes.ThemeListFragment;
import app.ui.material.RecommendMaterialFragment2;
import databinding.FragmentHomeBinding;
import io.belvinor.android.box.ComposeTaps;
import io.belvinor.android.box.R;
import io.belvinor.android.box.main.HomeActivity;
import io.belvinor.android.box.ui.AddWidgetFlow;
import java.util.Arrays;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The home page's square tab: the wallpapers and charging animations sub-tabs list their
 * category's items from the backend replacement (a tap opens the item's page), the themes
 * sub-tab lists the themes.
 */
@RunWith(RobolectricTestRunner.class)
public class SquareTabTest {
    @Test
    public void subTabsListTheirMaterials() throws Exception {
        AddWidgetFlow.start();
        AddWidgetFlow.agreeOnFirstStart();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AddWidgetFlow.idle(20);
        HomeFragment homeFragment = (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.container);
        ((FragmentHomeBinding) homeFragment.getBinding()).tabLayout.getTabAt(2).view.performClick();
        AddWidgetFlow.idle(20);
        HomeTabFragment square = (HomeTabFragment) find(homeFragment, f -> f instanceof HomeTabFragment);

        View nature = category(subTab(square, 1, "wallpaper"), "Nature");
        AddWidgetFlow.waitFor(() -> shows(nature, "Green hills", "Blue sea"));
        assertFalse(ComposeTaps.texts(nature).contains("Night city"));

        View calm = category(subTab(square, 5, "charging-animation"), "Calm");
        // A card's text is its title and its publisher's name.
        AddWidgetFlow.waitFor(() -> shows(calm, "Soft glowEditors", "Quiet tideEditors"));
        assertFalse(ComposeTaps.texts(calm).toString().contains("Spark run"));
        assertTrue(ComposeTaps.tap(calm, "Soft glowEditors"));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(opened), opened.getStringExtra("url").contains("/charging/detail?id=charging-animation-1"));

        title(square.getBinding().indicator, 2).performClick();
        AddWidgetFlow.idle(10);
        View themes = find(square, f -> f instanceof ThemeListFragment).getView();
        AddWidgetFlow.waitFor(() -> shows(themes, "Plain blue"));
    }

    /** Lays [page] out as a frame does and tells whether it shows all of [texts]. */
    private static boolean shows(View page, String... texts) {
        ComposeTaps.layOut(page);
        return ComposeTaps.texts(page).containsAll(Arrays.asList(texts));
    }

    private interface Match {
        boolean test(Fragment f);
    }

    private static Fragment find(Fragment parent, Match match) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) if (match.test(f)) return f;
        throw new AssertionError("no such page under " + parent);
    }

    private static View title(MagicIndicator indicator, int index) {
        return ((CommonNavigator) indicator.getNavigator()).getTitleContainer().getChildAt(index);
    }

    /** Taps the square's sub-tab title [index] and gives its page of [type]. */
    private static PopupPageFragment subTab(HomeTabFragment square, int index, String type) {
        title(square.getBinding().indicator, index).performClick();
        AddWidgetFlow.idle(10);
        return (PopupPageFragment) find(square, f -> f instanceof PopupPageFragment && ((PopupPageFragment) f).getPageType().equals(type));
    }

    /** Taps the category title [name] of [page] once the categories are loaded and gives its grid's view. */
    private static View category(PopupPageFragment page, String name) {
        AddWidgetFlow.waitFor(() -> {
            for (int i = 0; i < ((CommonNavigator) page.getBinding().indicator.getNavigator()).getTitleContainer().getChildCount(); i++) {
                if (((TextView) title(page.getBinding().indicator, i)).getText().toString().equals(name)) return true;
            }
            return false;
        });
        for (int i = 0; ; i++) {
            if (((TextView) title(page.getBinding().indicator, i)).getText().toString().equals(name)) {
                title(page.getBinding().indicator, i).performClick();
                break;
            }
        }
        AddWidgetFlow.idle(10);
        return find(page, f -> f instanceof RecommendMaterialFragment2 && ((RecommendMaterialFragment2) f).getCategory().equals(name)).getView();
    }
}
