package io.belvinor.android.sdk.watcher.core.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import fragments.TransactionListFragment;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.R;
import io.belvinor.android.sdk.watcher.http.domain.HttpCapture;
import io.belvinor.android.sdk.watcher.http.room.FloatHttpDatabase;
import io.belvinor.android.sdk.watcher.http.ui.HttpCaptureDetailActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 44's debug pages: the capture notification's list shows a captured request; its row opens the detail. */
@RunWith(RobolectricTestRunner.class)
public class DebugQueryTest {

    @Test
    public void capturedRequestOpensItsDetail() throws Exception {
        HostSigning.install();
        Application app = RuntimeEnvironment.getApplication();
        FloatHttpDatabase.instance = Room.inMemoryDatabaseBuilder(app, FloatHttpDatabase.class)
                .allowMainThreadQueries().build();
        HttpCapture capture = new HttpCapture();
        capture.setMethod("GET");
        capture.setPath("/v1/popups/list");
        capture.setUrl("http://localhost/v1/popups/list");
        FloatHttpDatabase.instance.getCaptureTable().insert(capture);

        // The intent the capture notification carries (RunnableTask).
        Intent intent = new Intent(app, DebugQueryActivity.class).putExtra("frg", TransactionListFragment.class);
        DebugQueryActivity list = Robolectric.buildActivity(DebugQueryActivity.class, intent).setup().get();
        RecyclerView rows = null;
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            rows = list.findViewById(R.id.recyclerView);
            if (rows != null && rows.getChildCount() > 0) break;
            Thread.sleep(20);
        }
        assertNotNull(rows);
        assertEquals(1, rows.getChildCount());
        rows.getChildAt(0).performClick();

        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(HttpCaptureDetailActivity.class.getName(), detail.getComponent().getClassName());
        HttpCaptureDetailActivity page = Robolectric.buildActivity(HttpCaptureDetailActivity.class, detail).setup().get();
        assertEquals("GET /v1/popups/list", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
    }
}
