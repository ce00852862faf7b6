package io.belvinor.android.box.widget.car;

import static io.belvinor.android.box.ui.album.SmsSignInTest.next;
import static io.belvinor.android.box.ui.album.SmsSignInTest.shown;
import static io.belvinor.android.box.ui.album.SmsSignInTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.car.CarControlFragment;
import app.car.DrasaDexFragment;
import app.db.migration.WidgetRepository;
import app.viewbinding.LoginFormBinding;
import app.widget9.WidgetManager;
import backend.LocalBackend;
import databinding.FragmentCarControlBinding;
import io.belvinor.android.box.ui.AddWidgetFlow;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.R;
import io.belvinor.android.box.main.AgreementActivity;
import io.belvinor.android.box.main.HomeActivity;
import io.belvinor.android.box.widget.common.Common4x2WidgetProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

/**
 * The placed car widget's tap opens the car tab; its sign-in row opens the car login page, where a
 * wrong password is refused and the car account's (backend replacement) signs in; the widget then
 * shows the car's range, fuel, mileage, locks and doors as the car service reports them.
 */
@RunWith(RobolectricTestRunner.class)
public class CarWidgetTest {

    @Test
    public void signedInOnTheCarPageTheWidgetShowsTheCarsState() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int appWidgetId = placeCarWidget();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        View background = widgets.getViewFor(appWidgetId).findViewById(android.R.id.background);

        // The widget's tap: the consent screen, then the home page on the car tab.
        assertNotNull("the car widget was not drawn", background);
        assertNotNull("the car widget was not drawn", background.findViewById(R.id.carname));
        while (shadowOf(app).getNextStartedActivity() != null) { } // what the app's start opened
        assertTrue(background.performClick());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("home_main_tab_type_main_info", opened.getStringExtra("home_main_tab_type"));
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, opened).setup().get();
        idle();
        Intent home = shadowOf(agreement).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        CarControlFragment tab = null;
        for (int i = 0; i < 50 && (tab == null || !tab.isResumed()); i++) {
            idle();
            tab = find(activity.getSupportFragmentManager(), CarControlFragment.class);
        }
        assertNotNull("the car tab did not open", tab);

        // Its sign-in row opens the login page.
        FragmentCarControlBinding control = tab.getBinding();
        assertEquals(View.VISIBLE, control.layLogin.getVisibility());
        tap(control.layLogin);
        Activity page = next(activity);
        LoginFormBinding form = ((DrasaDexFragment) shown(page, DrasaDexFragment.class)).getBinding();

        // A wrong password is refused.
        form.emailInput.setText("13900001111");
        form.passwordInput.setText("wrong");
        form.checkBoxOne.setChecked(true);
        tap(form.titleText);
        for (int i = 0; i < 50 && ShadowToast.getTextOfLatestToast() == null; i++) idle();
        assertEquals("登录失败，请重试", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());

        // The right one signs in: the page closes and the widgets refresh.
        form.passwordInput.setText("drive123");
        tap(form.titleText);
        for (int i = 0; i < 50 && !page.isFinishing(); i++) idle();
        assertTrue("still on the login page", page.isFinishing());
        assertEquals("登录成功，刷新组件中，请查看", ShadowToast.getTextOfLatestToast());

        View view = null;
        for (int i = 0; i < 200 && (view == null || !text(view, R.id.carStatus).equals("已关锁")
                || !text(view, R.id.carname).equals("03")); i++) {
            idle();
            view = widgets.getViewFor(appWidgetId);
        }
        assertEquals("已关锁", text(view, R.id.carStatus));
        assertEquals("420KM", text(view, R.id.elooecterRange));
        assertEquals("38L", text(view, R.id.elooecterElectricity));
        assertEquals("12345km", text(view, R.id.distance));
        assertEquals("车门车窗已关闭", text(view, R.id.allCarStatus));
        assertEquals("03", text(view, R.id.carname));
    }

    /** The program started and its first start agreed to, a car widget placed and drawn: its id. */
    static int placeCarWidget() throws Exception {
        LocalBackend.start();
        HostSigning.install();
        Application app = RuntimeEnvironment.getApplication();
        WidgetManager.registeredWidgets.clear();
        AddWidgetFlow.agreeOnFirstStart();
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        idle(); // the widget kinds are registered
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int appWidgetId = widgets.createWidget(Common4x2WidgetProvider.class, R.layout.widget_base_r4x2);
        WidgetRepository.getInstance().recordWidget("car", "medium", appWidgetId, 0, true);
        WidgetManager.sendUpdateBroadcast(app);
        View background = null;
        for (int i = 0; i < 100 && (background == null || background.findViewById(R.id.carname) == null); i++) {
            idle();
            background = widgets.getViewFor(appWidgetId).findViewById(android.R.id.background);
        }
        return appWidgetId;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return (T) f;
            T child = find(f.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        return null;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(100); // the requests and the widget's drawing run on background threads
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    static String text(View view, int id) {
        View found = view == null ? null : view.findViewById(id);
        return found instanceof TextView ? ((TextView) found).getText().toString() : "";
    }
}
