package io.belvinor.android.box.ui.folder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import app.db.migration.WidgetRepository;
import app.explore3.ExploreItemAction;
import app.folder.coroutine.FolderWidgetViewModel;
import io.belvinor.android.box.data.ExploreItemData;
import app.widget.data.FolderWidgetData;
import io.belvinor.android.box.HostSigning;
import java.time.Duration;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 27: the explore list's folder item opens the folder page; its save stores the folder's grid in AppDb. */
@RunWith(RobolectricTestRunner.class)
public class FolderSettingTest {
    private static void idle() {
        for (int i = 0; i < 20; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void savingStoresTheFolderRow() throws Exception {
        HostSigning.install();
        idle();
        // A folder item of the explore list, opened as the list's item action does.
        ExploreItemData<?> item = new ExploreItemData<android.os.Bundle>("widget", "Folder", "folder", "small", null);
        new ExploreItemAction(RuntimeEnvironment.getApplication(), item, 0).invoke();
        Intent tap = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FolderSettingActivity page = Robolectric.buildActivity(FolderSettingActivity.class, tap).setup().get();
        idle();

        FolderWidgetViewModel model = page.getDataViewModel();
        model.getColumns().setValue(model.getColumns().getValue() + 1); // the user picks one more icon per row
        model.getWidgetTitle().setValue("Tools");
        int id = (Integer) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> model.saveWidget(cont));

        FolderWidgetData row = (FolderWidgetData) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> WidgetRepository.getInstance().getDatabase().folderWidgetDao().query(id, cont));
        assertNotNull(row);
        assertEquals((int) model.getColumns().getValue(), row.getCountLevel());
    }
}
