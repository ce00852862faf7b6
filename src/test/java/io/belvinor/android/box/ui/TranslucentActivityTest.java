package io.belvinor.android.box.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import app.model.IndexHolder;
import app.music.ui.FilmMusicFragment2;
import app.rallanex.AppState;
import app.widget.WidgetUtils;
import com.appsflyer.deeplink.DeepLink;
import com.appsflyer.deeplink.DeepLinkResult;
import io.belvinor.android.box.base.FragHubActivity;
import io.belvinor.android.box.data.HealthCodeResult;
import io.belvinor.android.box.main.AgreementActivity;
import io.belvinor.android.box.main.HomeActivity;
import org.json.JSONObject;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.ui.shortcut.ShortcutToolSettingActivity;
import io.belvinor.android.box.ui.weather.WeatherActivity;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 2's link page: each ifbox://page.box link a widget hands the trampoline opens the page or
 * app its route names, and the trampoline closes.
 */
@RunWith(RobolectricTestRunner.class)
public class TranslucentActivityTest {

    /** Starts the trampoline with the link and returns what it started. */
    private static Intent open(Intent intent) {
        TranslucentActivity page = Robolectric.buildActivity(TranslucentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing opened for " + intent.getStringExtra("url"), started);
        return started;
    }

    private static Intent open(String url) {
        return open(new Intent(RuntimeEnvironment.getApplication(), TranslucentActivity.class).putExtra("url", url));
    }

    @Test
    public void eachLinkOpensItsPage() throws Exception {
        HostSigning.install();
        Application app = RuntimeEnvironment.getApplication();
        // An app that takes alipays:// links, as the pay and ride codes open it.
        ComponentName alipay = new ComponentName("com.eg.android.AlipayGphone", "com.eg.android.AlipayGphone.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(alipay);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("alipays");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(alipay, filter);

        Intent pay = open(shadowOf(WidgetUtils.INSTANCE.payCodePendingIntentFor(app, 1)).getSavedIntent());
        assertEquals("alipays://platformapi/startapp?appId=20000056", pay.getDataString());

        Intent ride = open("ifbox://page.box/vehicleCode");
        assertTrue(ride.getDataString(), ride.getDataString().startsWith("alipays://platformapi/startapp?appId=200011235"));

        Intent scan = open("ifbox://page.box/scanCode");
        assertTrue(scan.getDataString(), scan.getDataString().startsWith("alipays://platformapi/startapp?appId=10000007"));

        Intent route = open("ifbox://page.box/routeCode");
        assertEquals("alipays://platformapi/startapp?appId=2021001123608001&page=pages/travel-risk/dsjtxz/dsjtxz", route.getDataString());

        // The health code opens the link of the code the user picked.
        AppState.healthCode = new HealthCodeResult("", "", "", "", "", "alipays://platformapi/startapp?appId=68687564", "", "", null, true);
        assertEquals("alipays://platformapi/startapp?appId=68687564", open("ifbox://page.box/healthCode").getDataString());

        // The home tab link starts the app's front page and leaves the tab for the home screen.
        Intent home = open("ifbox://page.box/startHomeTab?index=1");
        assertEquals(AgreementActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(1, EventBus.getDefault().getStickyEvent(IndexHolder.class).index);

        Intent lock = open("ifbox://page.box/lockScreen?id=3");
        assertEquals(ShortcutToolSettingActivity.class.getName(), lock.getComponent().getClassName());
        assertEquals(3, lock.getIntExtra("id", -1));
        assertTrue(lock.getBooleanExtra("need_lock_screen", false));

        Intent web = open("ifbox://page.box/webview?web_tool_bar=false&url=https%3A%2F%2Fh5.example%2Fmood%3Fday%3D1");
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://h5.example/mood?day=1", web.getStringExtra("url"));
        assertTrue(!web.getBooleanExtra("web_tool_bar", true));

        Intent weather = open("ifbox://page.box/catWeatherSetting?appWidgetId=5");
        assertEquals(WeatherActivity.class.getName(), weather.getComponent().getClassName());
        assertEquals(5, weather.getIntExtra("widget_id", -1));

        Intent other = open("ifbox://page.box/otherAppScheme?url=onetravel://router/page/web");
        assertEquals(Intent.ACTION_VIEW, other.getAction());
        assertEquals("onetravel://router/page/web", other.getDataString());

        // The delivery page needs a signed-in user: without one the sign-in page opens.
        Intent delivery = open("ifbox://page.box/delivery");
        assertEquals(LoginActivity.class.getName(), delivery.getComponent().getClassName());

        // Any other address still opens in the app's web page.
        Intent plain = open("https://h5.example/help");
        assertEquals(WebViewActivity.class.getName(), plain.getComponent().getClassName());
        assertEquals("https://h5.example/help", plain.getStringExtra("url"));
    }

    /** An AppsFlyer link to the film-music page: the home screen starts and opens that page. */
    @Test
    public void appsFlyerLinkOpensItsPage() throws Exception {
        HostSigning.install();
        Application app = RuntimeEnvironment.getApplication();
        DeepLinkResult result = new DeepLinkResult(
                DeepLink.values(new JSONObject("{\"deep_link_value\":\"film-music\",\"is_deferred\":false}")), null);
        // The listener AppBootstrap subscribes for AppsFlyer's deep links.
        new app.deeplink.CallbackDispatcher(app, 15).onDeepLinking(result);
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertNotNull(page);
        assertEquals(FragHubActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(FilmMusicFragment2.class, page.getSerializableExtra("fragment_hub"));
    }
}
