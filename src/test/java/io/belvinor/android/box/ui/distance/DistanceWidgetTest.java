package io.belvinor.android.box.ui.distance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.appwidget.AppWidgetManager;
import android.os.Looper;
import android.widget.ImageView;
import app.db.migration.WidgetRepository;
import app.rallanex.AppSettings;
import app.user.UserSession;
import app.widget.data.DistanceWidgetDbData;
import app.widget9.WidgetManager;
import auth.HttpFacade;
import backend.LocalBackend;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import io.belvinor.android.box.R;
import io.belvinor.android.box.ui.GoogleSignIn;
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.data.User;
import java.time.Duration;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * Job 29: signed in, with a friend whose location the backend knows, the distance widget set up on
 * the distance page and placed sends the phone's fix (the app's own location request), asks the
 * backend for the friend's distance, stores it and draws it.
 */
@RunWith(RobolectricTestRunner.class)
public class DistanceWidgetTest {
    private static void idle() {
        for (int i = 0; i < 20; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void placedWidgetShowsTheFriendsDistanceFromTheServer() throws Exception {
        String backend = LocalBackend.start();
        HostSigning.install();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AppSettings.INSTANCE.getPrivacyAgreed().set(true);
        GoogleSignIn.signIn("distance@example.com");
        String me = UserSession.instance.getCurrentUser().getId();
        String myToken = HttpFacade.credentialsOf().getToken();

        // A friend in Beijing: signed in elsewhere, asked to be friends (accepted), location sent.
        call(backend, "/v1/auth/sms/sendVerifyCode", "{\"phoneNumber\":\"13800138032\",\"areaCode\":\"86\"}", null);
        HttpURLConnection login = call(backend, "/v1/auth/sms/loginOrSignup", "{\"phoneNumber\":\"13800138032\",\"areaCode\":\"86\",\"verifyCode\":\""
                + LocalBackend.smsCode("13800138032") + "\"}", null);
        String token = login.getHeaderField("x-jike-access-token");
        String friendJson;
        try (InputStream in = login.getInputStream()) {
            friendJson = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("user").toString();
        }
        User friend = new Gson().fromJson(friendJson, User.class);
        call(backend, "/v1/friends/apply", "{\"userId\":\"" + me + "\"}", token);
        call(backend, "/v1/friends/approve", "{\"userId\":\"" + friend.getId() + "\"}", myToken);
        call(backend, "/v1/users/updateLocation", "{\"lng\":116.397,\"lat\":39.909}", token);
        // This phone's fix (Shanghai), as the device's network provider reports it.
        android.location.Location fix = new android.location.Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(31.230);
        fix.setLongitude(121.473);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);

        // The user picks the friend on the distance page and adds the widget, then places it.
        Intent open = new Intent(app, DistanceSettingActivity.class);
        ActivityController<DistanceSettingActivity> controller = Robolectric.buildActivity(DistanceSettingActivity.class, open).setup();
        DistanceSettingActivity page = controller.get();
        idle();
        java.util.ArrayList<User> picked = new java.util.ArrayList<>();
        picked.add(friend);
        page.onEvent(new app.model.UserListHolder(picked));
        // The page's add step, run on the main thread as the page runs it (the location answer comes there).
        Deferred<Object> adding = BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, cont) -> page.getWidgetViewModel().refreshWidgetData(cont));
        for (int i = 0; i < 200 && !adding.isCompleted(); i++) {
            idle();
            Thread.sleep(50); // the backend answers on its own thread
        }
        int id = (Integer) adding.getCompleted();
        controller.pause().stop().destroy(); // the page closes once the widget is added
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int appWidgetId = widgets.createWidget(Common2x2WidgetProvider.class, R.layout.widget_layout_nearmi_small);
        WidgetRepository.getInstance().recordWidget("distance", "small", appWidgetId, id, true);
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        WidgetManager.sendUpdateBroadcast(app);

        DistanceWidgetDbData row = null;
        for (int i = 0; i < 200 && (row == null || row.getDistance() == null); i++) {
            idle();
            Thread.sleep(100);
            row = WidgetRepository.getInstance().getDatabase().distanceWidgetDao().findById(id);
        }
        assertNotNull(row.getDistance());
        assertEquals(1067, row.getDistance() / 1000, 5); // Shanghai to Beijing, as the server measured it
        ImageView shown = null;
        for (int i = 0; i < 200 && (shown == null || shown.getDrawable() == null); i++) {
            idle();
            Thread.sleep(100);
            shown = widgets.getViewFor(appWidgetId).findViewById(R.id.content);
        }
        assertNotNull(shown.getDrawable());
    }

    /** Two requests wait for the phone's fix; the first is dropped (its page closed), the second still gets the fix. */
    @Test
    public void aWaitingLocationRequestIsAnsweredWhenAnotherIsDropped() {
        io.reactivex.observers.TestObserver<?> dropped = appicon.AppIconUtils.requestLocation(0L).test();
        io.reactivex.observers.TestObserver<?> waiting = appicon.AppIconUtils.requestLocation(0L).test();
        dropped.dispose();
        idle();
        waiting.assertValueCount(1);
    }

    private static HttpURLConnection call(String backend, String path, String json, String token) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend + path).openConnection();
        if (token != null) connection.setRequestProperty("x-jike-access-token", token);
        if (json != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        assertEquals(path, 200, connection.getResponseCode());
        return connection;
    }
}
