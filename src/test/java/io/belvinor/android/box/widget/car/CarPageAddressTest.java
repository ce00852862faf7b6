package io.belvinor.android.box.widget.car;

import static io.belvinor.android.box.ui.album.SmsSignInTest.next;
import static io.belvinor.android.box.ui.album.SmsSignInTest.shown;
import static io.belvinor.android.box.ui.album.SmsSignInTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static io.belvinor.android.box.widget.car.CarWidgetTest.find;
import static io.belvinor.android.box.widget.car.CarWidgetTest.idle;
import static io.belvinor.android.box.widget.car.CarWidgetTest.placeCarWidget;
import static io.belvinor.android.box.widget.car.CarWidgetTest.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import app.car.CarControlFragment;
import app.car.DrasaDexFragment;
import app.viewbinding.LoginFormBinding;
import databinding.FragmentCarControlBinding;
import io.belvinor.android.box.R;
import io.belvinor.android.box.main.AgreementActivity;
import io.belvinor.android.box.main.HomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * Signed in with the car account (backend replacement), the car page opened from the placed car
 * widget shows the address the reverse geocoding answers for the car's position and the car's range.
 */
@RunWith(RobolectricTestRunner.class)
public class CarPageAddressTest {

    @Test
    public void signedInTheCarPageShowsTheCarsAddressAndRange() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int appWidgetId = placeCarWidget();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        View background = widgets.getViewFor(appWidgetId).findViewById(android.R.id.background);
        while (shadowOf(app).getNextStartedActivity() != null) { } // what the app's start opened

        // The widget's tap opens the car page; its sign-in row signs in with the car account.
        CarControlFragment tab = openCarPage(background);
        FragmentCarControlBinding control = tab.getBinding();
        assertEquals("Car location", control.tvAddress.getText().toString());
        tap(control.layLogin);
        Activity page = next(tab.requireActivity());
        LoginFormBinding form = ((DrasaDexFragment) shown(page, DrasaDexFragment.class)).getBinding();
        form.emailInput.setText("13900001111");
        form.passwordInput.setText("drive123");
        form.checkBoxOne.setChecked(true);
        tap(form.titleText);
        View view = null;
        for (int i = 0; i < 200 && !"03".equals(text(view, R.id.carname)); i++) {
            idle();
            view = widgets.getViewFor(appWidgetId);
        }
        assertTrue("still on the login page", page.isFinishing());

        // The car page opened again shows where the car is and its range.
        tab = openCarPage(view);
        control = tab.getBinding();
        for (int i = 0; i < 100 && control.tvAddress.getText().toString().equals("Car location"); i++) idle();
        assertEquals("No. 1 Hubin Road, Shangcheng District, Hangzhou, Zhejiang", control.tvAddress.getText().toString());
        assertEquals("420", control.label1.getText().toString());
    }

    /** The widget's tap: the consent screen, then the home page on the car tab. */
    private static CarControlFragment openCarPage(View widget) {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(widget.findViewById(android.R.id.background).performClick());
        Intent opened = shadowOf(app).getNextStartedActivity();
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, opened).setup().get();
        idle();
        Intent home = shadowOf(agreement).getNextStartedActivity();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        CarControlFragment tab = null;
        for (int i = 0; i < 50 && (tab == null || !tab.isResumed()); i++) {
            idle();
            tab = find(activity.getSupportFragmentManager(), CarControlFragment.class);
        }
        assertNotNull("the car tab did not open", tab);
        return tab;
    }
}
