package io.belvinor.android.box.ui.subsidy;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import io.belvinor.android.box.HostSigning;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 35: the 618-subsidy setting page, opened as the life-services notification's button opens
 * it (a bare intent). Without the app API no subsidy widget item is known, so the page closes.
 */
@RunWith(RobolectricTestRunner.class)
public class SubsidySettingActivityTest {

    @Before
    public void signedPackage() throws Exception {
        HostSigning.install();
    }

    @Test
    public void withoutAWidgetItemThePageCloses() {
        Application app = RuntimeEnvironment.getApplication();
        SubsidySettingActivity page = Robolectric.buildActivity(SubsidySettingActivity.class,
                new Intent(app, SubsidySettingActivity.class)).setup().get();
        assertTrue(page.isFinishing());
    }
}
