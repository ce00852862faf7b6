package io.belvinor.android.box.ui.shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import app.explore3.ActivityLauncher;
import io.belvinor.android.box.ComposeTaps;
import io.belvinor.android.box.InstalledApps;
import io.belvinor.android.box.R;
import io.belvinor.android.box.data.ExploreItemData;
import io.belvinor.android.box.ui.AddWidgetFlow;
import io.belvinor.android.box.ui.TranslucentActivity;
import io.belvinor.android.box.widget.common.Common4x2WidgetProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The shortcut-tool page's app sheet: the app picked for a row shows on the row and is the one the
 * placed widget's tool opens. Its own class (own JVM): the page's compose frames and the picked
 * app's in-memory flag would carry over from the other shortcut-tool tests.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortcutToolAppSheetTest {
    @Test
    public void payRowsSheetPickOfWeChatShowsOnTheRowAndThePlacedWidgetsPayOpensWeChat() throws Exception {
        AddWidgetFlow.start();
        Application app = RuntimeEnvironment.getApplication();
        // WeChat installed, with its offline-wallet page.
        InstalledApps.install(app, "com.tencent.mm", "微信");
        IntentFilter wallet = new IntentFilter("com.tencent.mm.action.BIZSHORTCUT");
        wallet.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName("com.tencent.mm", "com.tencent.mm.Main"), wallet);
        AddWidgetFlow.idle(20);
        ActivityLauncher.openExploreItem(app, new ExploreItemData<>("widget", "Tools", "shortcut-tool", "medium", null));
        ShortcutToolSettingActivity page = Robolectric.buildActivity(ShortcutToolSettingActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        AddWidgetFlow.idle(20);

        // The pay row opens the app sheet; 微信 is picked. The row shows it and the sheet slides away.
        assertTrue(ComposeTaps.tap(page, "付款码"));
        AddWidgetFlow.idle(20);
        assertTrue(ComposeTaps.shows(page, "请选择"));
        assertTrue(ComposeTaps.tap(page, "微信"));
        AddWidgetFlow.idle(20);
        assertTrue(ComposeTaps.texts(page).toString(), ComposeTaps.texts(page).contains("付款码微信"));
        assertFalse(ComposeTaps.shows(page, "请选择"));

        // The placed widget's pay tool opens WeChat's offline wallet.
        int appWidgetId = AddWidgetFlow.add(page, Common4x2WidgetProvider.class);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        AddWidgetFlow.waitFor(() -> widgets.getViewFor(appWidgetId) != null && widgets.getViewFor(appWidgetId).findViewById(R.id.rlMeituan) != null);
        assertTrue(widgets.getViewFor(appWidgetId).findViewById(R.id.rlMeituan).performClick());
        Robolectric.buildActivity(TranslucentActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        AddWidgetFlow.idle(5);
        assertEquals("com.tencent.mm", shadowOf(app).getNextStartedActivity().getPackage());
    }
}
