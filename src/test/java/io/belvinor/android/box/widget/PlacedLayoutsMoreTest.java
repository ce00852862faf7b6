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
import android.os.SystemClock;
import android.view.View;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import app.db.migration.WidgetRepository;
import app.explore.actions.ExploreDataHolder;
import app.explore3.ActivityLauncher;
import io.belvinor.android.box.R;
import io.belvinor.android.box.data.ExploreItemData;
import io.belvinor.android.box.main.AgreementActivity;
import io.belvinor.android.box.ui.AddWidgetFlow;
import io.belvinor.android.box.ui.GenshinLoginActivity;
import io.belvinor.android.box.ui.TranslucentActivity;
import io.belvinor.android.box.ui.TrendDetailActivity;
import io.belvinor.android.box.ui.sign.SignSettingActivity;
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider;
import io.belvinor.android.box.widget.common.Common4x2WidgetProvider;
import io.belvinor.android.box.widget.domain.WidgetService;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * Widgets added from their explore items (the page's "Add widget", the ad, the add dialog) draw their
 * picture on the placed widget and their tap opens their page; the trend widget's source buttons switch
 * it to Zhihu and 36Kr; the sign and phone status pages draw their widget's preview. One test, as the
 * app's first start (the agreement, the widget service it asks for) happens once in a run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlacedLayoutsMoreTest {

    @Test
    public void addedWidgetsAndPreviewsDrawAndOpenTheirPages() throws Exception {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        AddWidgetFlow.start();
        Application app = RuntimeEnvironment.getApplication();
        AddWidgetFlow.agreeOnFirstStart();
        // The widget service the home page asks for, which takes the trend widget's source buttons.
        Intent service;
        do {
            service = shadowOf(app).getNextStartedService();
        } while (service != null && !WidgetService.class.getName().equals(service.getComponent().getClassName()));
        assertNotNull(service);
        Robolectric.buildService(WidgetService.class, service).create().startCommand(0, 1);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        widgets.setAlwaysRecreateViewsDuringUpdate(true);

        // type, family, the view its picture is in, the view tapped, the page the tap opens
        Object[][] kinds = {
            {"genshin-note", "medium", R.id.iv_bg, android.R.id.background, GenshinLoginActivity.class},
            {"christmasSystemInfo", "small", R.id.content, android.R.id.background, AgreementActivity.class},
            {"christmasSystemInfo", "medium", R.id.content, android.R.id.background, AgreementActivity.class},
            {"calendar-clock", "small", R.id.content, R.id.content, TranslucentActivity.class},
            {"calendar-clock", "medium", R.id.content, R.id.content, TranslucentActivity.class},
            {"hitokoto-dark", "medium", R.id.text_layout_iv, R.id.hitokoto_ll_main, AgreementActivity.class},
        };
        for (Object[] kind : kinds) {
            Activity page = openItem(app, (String) kind[0], (String) kind[1]);
            int appWidgetId = AddWidgetFlow.add(page, kind[1].equals("small") ? Common2x2WidgetProvider.class : Common4x2WidgetProvider.class);
            AddWidgetFlow.waitFor(() -> shows(widgets.getViewFor(appWidgetId), (int) kind[2]));
            assertEquals(kind[0] + " " + kind[1], ((Class<?>) kind[4]).getName(),
                    pageOfTap(app, widgets.getViewFor(appWidgetId).findViewById((int) kind[3])));
        }

        // The trend widget (Weibo first) switched by its source buttons to Zhihu, then 36Kr; its "more" opens the list.
        int trendId = AddWidgetFlow.add(openItem(app, "trend", "medium"), Common4x2WidgetProvider.class);
        int rowId = WidgetRepository.getInstance().getDatabase().desktopWidgetDao().getWidgetByAppWidgetId(trendId).getPosition();
        AddWidgetFlow.waitFor(() -> shows(widgets.getViewFor(trendId), R.id.content));
        for (String source : new String[] {"zhihu", "36kr"}) {
            Bitmap before = picture(widgets.getViewFor(trendId).findViewById(R.id.content));
            int button = source.equals("zhihu") ? R.id.trend_data_source_zhihu : R.id.trend_data_source_36kr;
            assertTrue(widgets.getViewFor(trendId).findViewById(button).performClick());
            AddWidgetFlow.waitFor(() -> source.equals(WidgetRepository.getInstance().getDatabase().trendWidgetDao().findById(rowId).getDataSource())
                    && !picture(widgets.getViewFor(trendId).findViewById(R.id.content)).sameAs(before));
            assertTrue(source, shows(widgets.getViewFor(trendId), R.id.content));
        }
        assertEquals(TrendDetailActivity.class.getName(), pageOfTap(app, widgets.getViewFor(trendId).findViewById(R.id.more)));

        // The sign page draws its preview cards into the pictures of its pager.
        SignSettingActivity sign = (SignSettingActivity) openItem(app, "sign", "small");
        AddWidgetFlow.waitFor(() -> !sign.getViewModel().getPagerState().getValue().isEmpty());
        assertTrue(colours(AndroidImageBitmap_androidKt.asAndroidBitmap(sign.getViewModel().getPagerState().getValue().get(0))) > 2);
        // The phone status page shows its preview, whose tap opens the system-info tab.
        View decor = openItem(app, "systemInfo", "small").getWindow().getDecorView();
        AddWidgetFlow.waitFor(() -> shows(decor, R.id.systeminfo_container));
        assertEquals(AgreementActivity.class.getName(), pageOfTap(app, (View) decor.findViewById(R.id.systeminfo_container).getParent()));
    }

    /** The page the explore item of [type] and [family] opens (the catalogue lists some kinds in their small size only). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Activity openItem(Application app, String type, String family) throws Exception {
        ExploreItemData<?> item = ExploreDataHolder.WidgetDataFactory.getInstance().findItem(type, family, "");
        if (!family.equals(item.getWidgetFamily())) item = new ExploreItemData("widget", item.getName(), type, family, item.getConfig());
        ActivityLauncher.openExploreItem(app, item);
        Intent opened = shadowOf(app).getNextStartedActivity();
        Activity page = Robolectric.buildActivity((Class<Activity>) Class.forName(opened.getComponent().getClassName()), opened).setup().get();
        AddWidgetFlow.idle(20);
        return page;
    }

    /** The activity the tap on [view] starts. */
    private static String pageOfTap(Application app, View view) {
        shadowOf(app).clearNextStartedActivities();
        assertTrue(view.performClick());
        Intent opened = shadowOf(app).getNextStartedActivity();
        return app.getPackageManager().resolveActivity(opened, 0).activityInfo.name;
    }

    /** Whether the view [id] under [root] draws a picture of more than two colours. */
    private static boolean shows(View root, int id) {
        return root != null && root.findViewById(id) != null && colours(picture(root.findViewById(id))) > 2;
    }

    private static int colours(Bitmap drawn) {
        Set<Integer> colours = new HashSet<>();
        for (int x = 0; x < drawn.getWidth(); x += 4) {
            for (int y = 0; y < drawn.getHeight(); y += 4) colours.add(drawn.getPixel(x, y));
        }
        return colours.size();
    }

    /** [view] drawn at the 4x2 widget's size. */
    private static Bitmap picture(View view) {
        float density = view.getResources().getDisplayMetrics().density;
        int width = (int) (329 * density), height = (int) (155 * density);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
