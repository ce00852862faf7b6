package io.belvinor.android.box.ui.charging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.R;
import io.belvinor.android.box.widget.domain.update.common.WidgetUpdateReceiver;
import java.time.Duration;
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
        HostSigning.install();
        idle();
        Application app = RuntimeEnvironment.getApplication();
        // As WidgetService does when created: the receiver takes the broadcasts of its filter.
        app.registerReceiver(new WidgetUpdateReceiver(), WidgetUpdateReceiver.ACTION_FILTER);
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

    private static void idle() {
        for (int i = 0; i < 10; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
