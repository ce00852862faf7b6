package io.belvinor.android.box.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import app.explore3.ActivityLauncher;
import app.explore3.AppPrefs;
import app.settings.ShortcutSettingFragment;
import app.viewbinding.SettingsBinding4;
import app.widget.edit.WidgetEditFragment;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import io.belvinor.android.box.R;
import io.belvinor.android.box.base.FragHubActivity;
import io.belvinor.android.box.data.ExploreItemData;
import io.belvinor.android.box.main.AgreementActivity;
import io.belvinor.android.box.ui.AddWidgetFlow;
import io.belvinor.android.box.ui.PaintingDetailActivity;
import io.belvinor.android.box.ui.PhotoWidgetSettingActivity;
import io.belvinor.android.box.ui.ShortcutSettingActivity;
import io.belvinor.android.box.ui.drink.DrinkSettingActivity;
import io.belvinor.android.box.ui.obrenia.ObreNiaActivity;
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider;
import io.belvinor.android.box.widget.common.Common4x2WidgetProvider;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppWidgetManager;
import widgetprovider.FishWorkMoneyWidgetProvider;

/**
 * Widgets drawn into layouts of their own, placed as a user places them (the explore item's page,
 * "Add widget", the add dialog; or the launcher's widget list) or seen as their setting page's
 * preview: each draws a picture, and its tap opens its page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlacedLayoutsTest {
    private Application app;
    private ShadowAppWidgetManager widgets;

    @Before
    public void firstStart() throws Exception {
        AddWidgetFlow.start();
        AddWidgetFlow.idle(20);
        app = RuntimeEnvironment.getApplication();
        widgets = shadowOf(AppWidgetManager.getInstance(app));
    }

    /** The painting: its picture, and its tap opens the painting's page. */
    @Test
    public void paintingDrawsAndOpensItsPage() {
        AddWidgetFlow.agreeOnFirstStart();
        View placed = placeFromExplore("painting", "medium", Common4x2WidgetProvider.class, R.id.content);
        // The day's painting, fetched from the backend, is drawn once stored.
        AddWidgetFlow.waitFor(() -> AppPrefs.getPref("", "key_widget_painting_data").contains("Boats at rest"));
        AddWidgetFlow.idle(20);
        assertDrawn("painting-fetched", placed);
        assertEquals(PaintingDetailActivity.class.getName(), tap(placed, R.id.content).getComponent().getClassName());
    }

    /**
     * The shortcuts widget's tap opens its setting page, whose preview draws the widget, and the
     * light and dark system-info widgets (added from their items' page), whose update banner opens
     * the page presenting them and whose tap then opens the system-info tab.
     */
    @Test
    public void shortcutAndSystemInfoDrawAndOpenTheirPages() {
        View shortcut = placeFromExplore("shortcut", "medium", Common4x2WidgetProvider.class, R.id.tv_date);
        Intent opened = tap(shortcut, android.R.id.background);
        assertEquals(ShortcutSettingActivity.class.getName(), opened.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(ShortcutSettingActivity.class, opened).setup().get();
        ViewGroup preview = ((SettingsBinding4) ((ShortcutSettingFragment) fragment(page)).getBinding()).frameLayout;
        AddWidgetFlow.waitFor(() -> preview.findViewById(R.id.tv_date) != null);
        assertDrawn("shortcut-preview", preview.getChildAt(0));

        List<View> infos = new ArrayList<>();
        for (String type : new String[] {"systemInfo-light", "systemInfo-dark"}) {
            ActivityLauncher.openExploreItem(app, new ExploreItemData<>("widget", type, type, "medium", null));
            infos.add(place(page(), Common4x2WidgetProvider.class, R.id.browserMainAgreeMentProtocolTv, type + "-banner"));
        }
        // Their update banner opens the page that presents them; once it is seen they draw the phone's status.
        Intent presented = tap(infos.get(0), R.id.browserMainAgreeMentProtocolTv);
        assertEquals(ObreNiaActivity.class.getName(), presented.getComponent().getClassName());
        Robolectric.buildActivity(ObreNiaActivity.class, presented).setup();
        for (View info : infos) {
            AddWidgetFlow.waitFor(() -> info.findViewById(R.id.browserMainAgreeMentProtocolTv).getVisibility() == View.GONE
                    && ((TextView) info.findViewById(R.id.percent)).length() > 0);
            assertDrawn("systemInfo-" + infos.indexOf(info), info);
            Intent tab = tap(info, android.R.id.background);
            assertEquals(AgreementActivity.class.getName(), tab.getComponent().getClassName());
            assertEquals("home_main_tab_type_system_info", tab.getStringExtra("home_main_tab_type"));
        }
    }

    /** The work-money widget placed from the launcher's widget list: its tap opens the fish tab. */
    @Test
    public void workMoneyWidgetOpensTheFishTab() {
        int appWidgetId = widgets.createWidget(FishWorkMoneyWidgetProvider.class, R.layout.layout_fish_work_money_widget);
        AddWidgetFlow.idle(5);
        View placed = widgets.getViewFor(appWidgetId);
        assertDrawn("fish-work-money", placed, 155);
        Intent opened = tap(placed, android.R.id.background);
        assertEquals(AgreementActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("home_main_tab_type_fish_setting", opened.getStringExtra("home_main_tab_type"));
    }

    /** The water reminder page's previews of both sizes draw the widget. */
    @Test
    public void drinkPagePreviewsDraw() {
        for (String family : new String[] {"small", "medium"}) {
            ActivityLauncher.openExploreItem(app, new ExploreItemData<>("widget", "drink", "drink", family, null));
            DrinkSettingActivity page = Robolectric.buildActivity(DrinkSettingActivity.class,
                    shadowOf(app).getNextStartedActivity()).setup().get();
            AddWidgetFlow.waitFor(() -> !page.getViewModel().getActiveState().getValue().isEmpty());
            int i = 0;
            for (List<ImageBitmap> column : page.getViewModel().getActiveState().getValue()) {
                for (ImageBitmap preview : column) {
                    assertDrawn("drink-" + family + "-" + i++, AndroidImageBitmap_androidKt.asAndroidBitmap(preview));
                }
            }
        }
    }

    /** The framed photo: the photo picked on its page in its frame, and its tap opens that page. */
    @Test
    public void framedPhotoDrawsAndOpensItsPage() throws Exception {
        File picked = io.belvinor.android.box.ui.PhotoWidgetSettingTest.pickablePhoto(app);
        // The system creates the app's providers at process start; AndroidUtilCode's provider sets Utils.getApp().
        app.getContentResolver().acquireContentProviderClient("io.belvinor.android.box.utilcode.fileprovider").close();
        Activity page = open("vip-photo", "small");
        WidgetEditFragment edit = (WidgetEditFragment) fragment(page);
        assertTrue(edit.getBinding().countText.performClick());
        AddWidgetFlow.idle(5);
        LocalMedia media = LocalMedia.generateLocalMedia(picked.getPath(), "image/png");
        media.setRealPath(picked.getPath());
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        chosen.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(chosen);
        ShadowActivity.IntentForResult[] crop = new ShadowActivity.IntentForResult[1];
        AddWidgetFlow.waitFor(() -> {
            ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
            if (started != null && started.intent.getComponent().getClassName().equals(UCropActivity.class.getName())) crop[0] = started;
            return crop[0] != null;
        });
        shadowOf(page).receiveResult(crop[0].intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(picked)));
        AddWidgetFlow.waitFor(() -> !edit.previewItems.isEmpty());
        View placed = place(page, Common2x2WidgetProvider.class, R.id.iv_pic_show, "vip-photo");
        assertEquals(PhotoWidgetSettingActivity.class.getName(), tap(placed, R.id.iv_pic_show).getComponent().getClassName());
    }

    /** The page of the catalogue's item of [type] and [family], as the explore tab opens it. */
    private Activity open(String type, String family) {
        ActivityLauncher.openExploreItem(app, AddWidgetFlow.item(type, family));
        return page();
    }

    /** The page just started. */
    private Activity page() {
        Intent opened = shadowOf(app).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<Activity> pageClass = (Class<Activity>) Class.forName(opened.getComponent().getClassName());
            Activity page = Robolectric.buildActivity(pageClass, opened).setup().get();
            AddWidgetFlow.idle(20);
            return page;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Adds the explore item's widget from its page and returns the placed view once [shown] is in it. */
    private View placeFromExplore(String type, String family, Class<?> provider, int shown) {
        return place(open(type, family), provider, shown, type + "-" + family);
    }

    /** "Add widget" on [page]; the placed view once it holds [shown], checked drawn ([name] in the failure). */
    private View place(Activity page, Class<?> provider, int shown, String name) {
        AddWidgetFlow.idle(20);
        int appWidgetId = AddWidgetFlow.add(page, provider);
        AddWidgetFlow.waitFor(() -> widgets.getViewFor(appWidgetId) != null && widgets.getViewFor(appWidgetId).findViewById(shown) != null);
        AddWidgetFlow.idle(20);
        View placed = widgets.getViewFor(appWidgetId);
        assertDrawn(name, placed, provider == Common2x2WidgetProvider.class ? 155 : 329);
        return placed;
    }

    /** Taps the view [id] under [view] and returns the page it starts. */
    private Intent tap(View view, int id) {
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the pages started before the tap
        }
        assertTrue(view.findViewById(id).performClick());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        return opened;
    }

    private static Object fragment(Activity page) {
        AddWidgetFlow.idle(5);
        return ((FragHubActivity) page).getCurrentFragment();
    }

    private static void assertDrawn(String name, View view) {
        assertDrawn(name, view, 329);
    }

    /** [view] drawn at its size ([widthDp] x 155 dp before layout) is not blank. */
    private static void assertDrawn(String name, View view, int widthDp) {
        float dp = view.getResources().getDisplayMetrics().density;
        int width = view.getWidth() > 0 ? view.getWidth() : (int) (widthDp * dp);
        int height = view.getHeight() > 0 ? view.getHeight() : (int) (155 * dp);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        assertDrawn(name, bitmap);
    }

    private static void assertDrawn(String name, Bitmap bitmap) {
        boolean drawn = false;
        for (int x = 0; x < bitmap.getWidth() && !drawn; x += 2) {
            for (int y = 0; y < bitmap.getHeight() && !drawn; y += 2) drawn = Color.alpha(bitmap.getPixel(x, y)) != 0;
        }
        assertTrue(name + " is blank", drawn);
    }
}
