package io.belvinor.android.box.ui.charging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import app.explore.ChargingAnimationViewModel;
import app.explore3.AppPrefs;
import app.rallanex.AppSettings;
import backend.LocalBackend;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.R;
import io.belvinor.android.box.main.HomeActivity;
import io.belvinor.android.box.widget.domain.WidgetServiceTest;
import io.belvinor.android.box.ui.GoogleSignIn;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The charging animation's preview: the "charging_animation_preview" broadcast (sent once a
 * material is downloaded) reaches the widget service's receiver, which opens the preview page with
 * the material's file; the page shows its use button, and using it without a login opens the login
 * page (the login/VIP check stays in force).
 */
@RunWith(RobolectricTestRunner.class)
public class ChargingAnimationTest {

    @Test
    public void previewBroadcastOpensThePreviewAndUseAsksForLogin() throws Exception {
        LocalBackend.start();
        HostSigning.install();
        idle();
        Application app = RuntimeEnvironment.getApplication();
        // The widget service runs as the program starts it; its receiver takes the broadcast.
        WidgetServiceTest.startProgram();
        shadowOf(app).clearNextStartedActivities();
        app.sendBroadcast(new Intent("charging_animation_preview").putExtra("id", "7")
                .putExtra("type", "window_type_image").putExtra("charging_animation_preview_path", "/sdcard/charge.png"));
        idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("the broadcast started nothing", started);
        assertEquals(ChargingAnimationPreviewActivity.class.getName(), started.getComponent().getClassName());

        ChargingAnimationPreviewActivity page = Robolectric.buildActivity(ChargingAnimationPreviewActivity.class, started).setup().get();
        idle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.preview_btn_group).getVisibility());
        page.findViewById(R.id.btn_use).performClick();
        idle();
        assertEquals("io.belvinor.android.box.ui.LoginActivity", shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /** The preview's detail button reports its click and opens the material's detail page. */
    @Test
    public void previewDetailOpensTheDetailPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent open = new Intent(app, ChargingAnimationPreviewActivity.class).putExtra("id", "7")
                .putExtra("type", "window_type_image").putExtra("charging_animation_preview_path", "/sdcard/charge.png");
        ChargingAnimationPreviewActivity page = Robolectric.buildActivity(ChargingAnimationPreviewActivity.class, open).setup().get();
        idle();
        page.findViewById(R.id.btn_detail).performClick();
        idle();
        assertNotNull(shadowOf(page).getNextStartedActivity());
    }

    /**
     * The charging tab's settings: its switch turns the animation on and its image button takes a
     * photo from the gallery; both are stored, and, signed in, plugging the charger in opens the
     * animation page.
     */
    @Test
    public void theChosenImageIsStoredAndPluggingInOpensTheAnimation() throws Exception {
        LocalBackend.start();
        HostSigning.install();
        AppSettings.INSTANCE.getPrivacyAgreed().set(true);
        GoogleSignIn.signIn("charging@example.com");
        Application app = RuntimeEnvironment.getApplication();
        File picked = new File(app.getCacheDir(), "charge.png");
        Bitmap green = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            green.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // The tab's switch and its image button, as the settings screen calls them on its page's view model.
        FragmentActivity tab = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChargingAnimationViewModel settings = new ViewModelProvider(tab).get(ChargingAnimationViewModel.class);
        settings.setChargingAnimationEnabled(true);
        settings.updateChargingAnimationImage(tab);
        idle();
        // The gallery picker answers with the file, as its screen does when a photo is chosen.
        LocalMedia media = LocalMedia.generateLocalMedia(picked.getPath(), "image/png");
        media.setRealPath(picked.getPath());
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        chosen.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(chosen);
        assertEquals(picked.getPath(), AppPrefs.getPref("", "key_charging_animation_video_path"));
        assertEquals("window_type_image", AppPrefs.getPref("", "key_charging_animation_window_type"));

        // The charger is plugged in while the widget service runs (the home screen asked for it):
        // its receiver opens the animation page.
        WidgetServiceTest.startFromHome(new Intent(app, HomeActivity.class));
        shadowOf(app).clearNextStartedActivities();
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("plugging in started nothing", started);
        assertEquals(ChargingAnimationWhenLockedActivity.class.getName(), started.getComponent().getClassName());
    }

    private static void idle() {
        for (int i = 0; i < 10; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
