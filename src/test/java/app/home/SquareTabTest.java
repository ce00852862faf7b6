package app.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import app.bluetooth.popup.UploadViewModel;
import app.themes.ThemeListFragment;
import app.ui.material.RecommendMaterialFragment2;
import databinding.FragmentHomeBinding;
import io.belvinor.android.box.ComposeTaps;
import io.belvinor.android.box.R;
import io.belvinor.android.box.main.HomeActivity;
import io.belvinor.android.box.ui.AddWidgetFlow;
import io.belvinor.android.box.ui.GoogleSignIn;
import io.belvinor.android.box.ui.bluetooth.BluetoothUploadActivity;
import io.belvinor.android.box.ui.wallpapertheme.WallpaperPublishTest;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The home page's square tab: the wallpapers and charging animations sub-tabs list their
 * category's items from the backend replacement (a tap opens the item's page), the themes
 * sub-tab lists the themes; a Bluetooth pop-up published on the upload page shows in its category.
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

    /**
     * A user signed in with Google makes a Bluetooth pop-up on the square's upload page (a picture, a
     * title) and publishes it in Cool: the Cool category of the Bluetooth pop-ups shows its card with
     * the picture.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPublishedBluetoothPopupShowsItsPicture() throws Exception {
        AddWidgetFlow.start();
        AddWidgetFlow.agreeOnFirstStart();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AddWidgetFlow.idle(20);
        GoogleSignIn.signIn("owl@example.com");

        // The upload page: the picture the gallery picker hands back, the title, Publish, the category Cool.
        BluetoothUploadActivity upload = Robolectric.buildActivity(BluetoothUploadActivity.class).setup().get();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "owl.png");
        Bitmap bitmap = Bitmap.createBitmap(90, 90, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(OWL);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ((UploadViewModel) upload.getViewModelLazy().getValue()).setDynamicPath(picture.getPath());
        AddWidgetFlow.idle(5);
        WallpaperPublishTest.editText(upload.getWindow().getDecorView()).setText("Night owl");
        AddWidgetFlow.idle(5);
        assertTrue(ComposeTaps.tap(upload, "Publish"));
        AddWidgetFlow.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog categories = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        categories.clickOnItem(Arrays.asList(categories.getItems()).indexOf("Cool"));
        AddWidgetFlow.waitFor(upload::isFinishing); // published, the page closes

        HomeFragment homeFragment = (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.container);
        ((FragmentHomeBinding) homeFragment.getBinding()).tabLayout.getTabAt(2).view.performClick();
        AddWidgetFlow.idle(20);
        HomeTabFragment square = (HomeTabFragment) find(homeFragment, f -> f instanceof HomeTabFragment);
        View cool = category(subTab(square, 4, "bluetooth-popup"), "Cool");
        AddWidgetFlow.waitFor(() -> shows(cool) && ComposeTaps.texts(cool).toString().contains("Night owl"));
        // The card shows the uploaded picture.
        AddWidgetFlow.waitFor(() -> shows(cool) && drawn(cool, OWL) > 100);
    }

    private static final int OWL = 0xFF3366CC;

    /** How many of [page]'s drawn pixels have [color]. */
    private static int drawn(View page, int color) {
        Bitmap shot = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        page.draw(new Canvas(shot));
        int count = 0;
        for (int y = 0; y < shot.getHeight(); y++) {
            for (int x = 0; x < shot.getWidth(); x++) if (shot.getPixel(x, y) == color) count++;
        }
        return count;
    }

    /** Lays [page] out as a frame does and tells whether it shows all of [texts] (none: just lays it out). */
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
