package io.belvinor.android.box.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import app.widget.WidgetUtils;
import io.belvinor.android.box.HostSigning;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 2's link page: the url a widget button hands the trampoline opens in the app's web page. */
@RunWith(RobolectricTestRunner.class)
public class TranslucentActivityTest {

    @Test
    public void urlOpensItsPage() throws Exception {
        HostSigning.install();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(WidgetUtils.INSTANCE.payCodePendingIntentFor(app, 1)).getSavedIntent();
        TranslucentActivity page = Robolectric.buildActivity(TranslucentActivity.class, intent).setup().get();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("ifbox://page.box/payCode", started.getStringExtra("url"));
        assertTrue(page.isFinishing());
    }
}
