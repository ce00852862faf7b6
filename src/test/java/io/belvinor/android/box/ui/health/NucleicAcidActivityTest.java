package io.belvinor.android.box.ui.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.db.migration.WidgetRepository;
import app.widget.data.ShortcutToolDbData;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.R;
import io.belvinor.android.box.data.ExploreItemData;

import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 25: the nucleic-acid page opened from a MIUI nucleic-acid widget that is not set up yet (the
 * widget's init click carries its kind as "widget_data"): confirming the sample time stores the
 * widget's row and closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class NucleicAcidActivityTest {

    @Before
    public void signedPackage() throws Exception {
        HostSigning.install();
    }

    @Test
    public void confirmingTheSampleTimeStoresTheWidget() {
        // The intent MiuiNucleicAcid2Widget.showInitialLayout builds for its init click.
        ExploreItemData<?> kind = new ExploreItemData<>("", "widget", "核酸提醒 · 中", "nucleic-acid-2", "medium",
                null, null, false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NucleicAcidActivity.class)
                .putExtra("widget_id", 7)
                .putExtra("widget_data", kind);
        NucleicAcidActivity page = Robolectric.buildActivity(NucleicAcidActivity.class, intent).setup().get();
        idle();

        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull("no sample-time prompt", confirm);
        View ok = confirm.findViewById(R.id.btn_ok);
        assertTrue(ok.performClick());
        idle();

        ShortcutToolDbData row = WidgetRepository.getInstance().getDb().shortcutToolDao().findById(1);
        assertNotNull(row);
        assertEquals("medium", row.getFamily());
        assertTrue(row.getTime() > 0);
        assertTrue(page.isFinishing());
    }

    private static void idle() {
        for (int i = 0; i < 10; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
