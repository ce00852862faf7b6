package io.belvinor.android.box.ui.obrenia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import app.explore3.AppPrefs;
import io.belvinor.android.box.HostSigning;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 21, annual phone-usage report: opening the report page (the system-info widget's click)
 * marks the widget update tip as shown and asks every widget to redraw by the package broadcasts.
 */
@RunWith(RobolectricTestRunner.class)
public class AnnualReportTest {

    @Before
    public void signedPackage() throws Exception {
        HostSigning.install();
    }

    @Test
    public void openingTheReportRedrawsTheWidgets() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        Robolectric.buildActivity(ObreNiaActivity.class, new Intent(app, ObreNiaActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(AppPrefs.getPref(false, "key_system_widget_widget_new_update_tips_is_shown_2023"));
        boolean redraw = false;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            redraw |= "io.belvinor.android.box.widget.UPDATE".equals(sent.getAction())
                    && app.getPackageName().equals(sent.getPackage());
        }
        assertTrue(redraw);
    }
}
