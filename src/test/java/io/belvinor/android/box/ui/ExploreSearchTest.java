package io.belvinor.android.box.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import app.home.ExploreFragment;
import app.home.MineFragment;
import app.home.HomeFragment;
import app.rallanex.AppSettings;
import backend.LocalBackend;
import databinding.FragmentHomeBinding;
import io.belvinor.android.box.ComposeTaps;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.R;
import io.belvinor.android.box.base.FragHubActivity;
import io.belvinor.android.box.data.ExploreItemData;
import io.belvinor.android.box.main.HomeActivity;
import io.belvinor.android.box.main.domain.ExploreHeaderView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import kotlin.jvm.functions.Function0;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 3: the explore tab lists the backend's catalogue by category, an item opens its widget
 * page, and the search box's page finds an item by name or shows its empty message.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ExploreSearchTest {

    /**
     * Runs the main looper until the condition holds (the backend answers on another thread), in
     * short steps of the looper's clock: the signature check ends the process 3 s of that clock
     * after the home screen starts.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(50);
        }
    }

    private static void frames(int count) {
        for (int i = 0; i < count; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    private static void texts(View view, List<TextView> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static TextView shown(View root, String text) {
        List<TextView> all = new ArrayList<>();
        texts(root, all);
        for (TextView view : all) if (view.getText().toString().equals(text)) return view;
        return null;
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

    /** Starts the home screen with the backend and opens its explore tab. */
    private static ExploreFragment openExplore() throws Exception {
        HostSigning.install();
        LocalBackend.start();
        AppSettings.INSTANCE.getPrivacyAgreed().set(true);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        frames(10);
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        FragmentHomeBinding binding = (FragmentHomeBinding) home.getBinding();
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            if (home.getPageAdapter().getSearchItem(i) instanceof ExploreFragment) {
                binding.tabLayout.getTabAt(i).view.performClick();
                ExploreFragment explore = (ExploreFragment) home.getPageAdapter().getSearchItem(i);
                await(() -> explore.getView() != null && shown(explore.getView(), "Daily poem, dark") != null);
                return explore;
            }
        }
        throw new AssertionError("no explore tab");
    }

    @Test
    public void catalogueByCategoryOpensItem() throws Exception {
        ExploreFragment explore = openExplore();
        View page = explore.requireView();
        // The rows carry the backend's categories, and each its items by name.
        assertNotNull("category title", shown(page, "Words and reading"));
        TextView item = shown(page, "Daily poem, dark");
        assertNotNull(item);
        View row = item;
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the item opened nothing", started);
        ExploreItemData<?> data = started.getParcelableExtra("widget_data");
        assertEquals("hitokoto-dark", data.getWidgetType());
        assertEquals("medium", data.getWidgetFamily());
    }

    /** The header's "My widgets" entry has a size a finger can tap, and opens the my-widgets page. */
    @Test
    public void headerMyWidgetsOpensTheMyWidgetsPage() throws Exception {
        ExploreFragment explore = openExplore();
        View entry = header(explore.requireView()).getBinding().layMySubscribeWidget;
        assertTrue(entry.getWidth() > 0 && entry.getHeight() > 0);
        assertTrue(entry.performClick());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FragHubActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(MineFragment.class, started.getSerializableExtra("fragment_hub"));
    }

    /** Types into the search field and presses the keyboard's search key. */
    @SuppressWarnings("unchecked")
    private static void search(MaterialSearchActivity page, String keyword) {
        assertTrue(ComposeTaps.type(page, keyword));
        List<RootForTest> roots = new ArrayList<>();
        collectRoots(page.getWindow().getDecorView(), roots);
        for (RootForTest root : roots) {
            for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(root.getSemanticsOwner(), true, true)) {
                AccessibilityAction<Function0<Boolean>> ime =
                        node.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getOnImeAction(), () -> null);
                if (ime != null && ime.getAction() != null) {
                    ime.getAction().invoke();
                    return;
                }
            }
        }
        throw new AssertionError("no search field");
    }

    private static void collectRoots(View view, List<RootForTest> out) {
        if (view instanceof RootForTest) out.add((RootForTest) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectRoots(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Opens the search page from the explore tab's search box, as its header starts it. */
    private static MaterialSearchActivity openSearch() throws Exception {
        ExploreFragment explore = openExplore();
        header(explore.requireView()).getBinding().laySearch.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MaterialSearchActivity.class.getName(), started.getComponent().getClassName());
        MaterialSearchActivity page = Robolectric.buildActivity(MaterialSearchActivity.class, started).setup().get();
        frames(10);
        return page;
    }

    @Test
    public void searchFindsItemByName() throws Exception {
        MaterialSearchActivity page = openSearch();
        search(page, "Green");
        await(() -> ComposeTaps.texts(page).contains("Green hills"));
        assertTrue(ComposeTaps.texts(page).contains("Green hills"));
    }

    /** A search that finds nothing shows the page's own message. */
    @Test
    public void searchWithNoMatchShowsEmptyMessage() throws Exception {
        MaterialSearchActivity page = openSearch();
        String empty = page.getString(R.string.no_data);
        search(page, "nothing-by-this-name");
        await(() -> ComposeTaps.texts(page).contains(empty));
        assertTrue(ComposeTaps.texts(page).contains(empty));
    }
}
