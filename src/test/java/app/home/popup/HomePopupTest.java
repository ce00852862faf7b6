package app.home.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.rallanex.AppSettings;
import backend.LocalBackend;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.R;
import io.belvinor.android.box.main.AgreementActivity;
import io.belvinor.android.box.main.HomeActivity;
import io.belvinor.android.box.ui.dialog.HomeOperateDialogView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Job 2's home popup: the popup the backend lists shows once on the home screen; its button opens its link. */
@RunWith(RobolectricTestRunner.class)
public class HomePopupTest {

    private static boolean holdsPopup(View view) {
        if (view instanceof HomeOperateDialogView) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (holdsPopup(((ViewGroup) view).getChildAt(i))) return true;
        }
        return false;
    }

    private static long popupsShown() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> holdsPopup(d.getWindow().getDecorView())).count();
    }

    /** The shown dialog holding the home popup, or null. */
    private static Dialog popup() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (holdsPopup(dialog.getWindow().getDecorView())) return dialog;
        }
        return null;
    }

    /** Runs the main looper until the popup shows (the list comes from the backend on another thread). */
    private static Dialog awaitPopup() throws InterruptedException {
        for (int i = 0; i < 50 && popup() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        return popup();
    }

    @Test
    public void listedPopupShowsOnce() throws Exception {
        HostSigning.install();
        LocalBackend.start();
        AppSettings.INSTANCE.getPrivacyAgreed().set(true);
        // The home page's start-up work (AppBootstrap) registers the popup listener; the user
        // leaves the home screen and comes back, and its start asks the backend for popups.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        home.pause().stop().restart().resume();
        Dialog popup = awaitPopup();
        assertNotNull("no popup on the home screen", popup);
        assertEquals("Widgets for your home screen", ((TextView) popup.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Pick a widget on the explore tab and place it on your home screen.",
                ((TextView) popup.findViewById(R.id.tv_content)).getText().toString());
        TextView button = popup.findViewById(R.id.tv_confirm);
        assertEquals("Open explore", button.getText().toString());

        // Its button closes it and opens its link: the home screen on the explore tab.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!popup.isShowing());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), started.getComponent().getClassName());

        // The next start of the home screen asks again, and shows no popup.
        home.pause().stop().restart().resume();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertEquals(1, popupsShown());
    }
}
