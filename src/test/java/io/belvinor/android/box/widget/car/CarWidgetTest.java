package io.belvinor.android.box.widget.car;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;
import app.db.migration.WidgetRepository;
import app.explore3.DeviceUtils;
import app.rallanex.AppSettings;
import app.ui.callbacks.UiLambda;
import app.widget9.WidgetManager;
import backend.LocalBackend;
import com.google.gson.Gson;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.R;
import io.belvinor.android.box.data.NormelioLoginResponse;
import io.belvinor.android.box.main.HomeActivity;
import io.belvinor.android.box.widget.common.Common4x2WidgetProvider;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * Job 24: signed in to the car service, the placed car widget shows the car's range, fuel,
 * mileage, locks and doors as the car service (the backend replacement) reports them.
 */
@RunWith(RobolectricTestRunner.class)
public class CarWidgetTest {

    @Test
    public void placedWidgetShowsTheCarsState() throws Exception {
        LocalBackend.start();
        HostSigning.install();
        Application app = RuntimeEnvironment.getApplication();
        WidgetManager.registeredWidgets.clear();
        AppSettings.INSTANCE.getPrivacyAgreed().set(true);
        Robolectric.buildActivity(HomeActivity.class).setup();
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        shadowOf(Looper.getMainLooper()).idle(); // the widget kinds are registered

        // The car account's sign-in, its answer handed to the app's login step (UiLambda 3).
        String password = DeviceUtils.hashBytes("drive123".getBytes(StandardCharsets.UTF_8));
        String answer = post(System.getProperty("car.api.url") + "/api/v1/user/login",
                "{\"username\":\"13900001111\",\"password\":\"" + password + "\"}");
        NormelioLoginResponse login = new Gson().fromJson(answer, NormelioLoginResponse.class);
        new UiLambda((support.LoginCallback) () -> { }, 3).invoke(login);

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int appWidgetId = widgets.createWidget(Common4x2WidgetProvider.class, R.layout.widget_base_r4x2);
        WidgetRepository.getInstance().recordWidget("car", "medium", appWidgetId, 0, true);
        WidgetManager.sendUpdateBroadcast(app);

        View view = null;
        for (int i = 0; i < 200 && (view == null || !text(view, R.id.carStatus).equals("已关锁")
                || !text(view, R.id.carname).equals("03")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            view = widgets.getViewFor(appWidgetId);
        }
        assertEquals("已关锁", text(view, R.id.carStatus));
        assertEquals("420KM", text(view, R.id.elooecterRange));
        assertEquals("38L", text(view, R.id.elooecterElectricity));
        assertEquals("12345km", text(view, R.id.distance));
        assertEquals("车门车窗已关闭", text(view, R.id.allCarStatus));
        assertEquals("03", text(view, R.id.carname));
    }

    private static String post(String url, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String text(View view, int id) {
        View found = view == null ? null : view.findViewById(id);
        return found instanceof TextView ? ((TextView) found).getText().toString() : "";
    }
}
