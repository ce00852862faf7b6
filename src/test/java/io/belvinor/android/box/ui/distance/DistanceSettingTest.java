package io.belvinor.android.box.ui.distance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import app.db.migration.WidgetRepository;
import app.distance.GroupState;
import app.explore3.ActivityLauncher;
import app.widget.data.DistanceWidgetDbData;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.data.ExploreItemData;
import io.belvinor.android.box.data.User;
import java.time.Duration;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 29: the explore list's distance item opens the distance page (not signed in: no friend
 * chosen); the friend and nickname the user sets are stored in the widget's AppDb row on adding.
 */
@RunWith(RobolectricTestRunner.class)
public class DistanceSettingTest {
    private static void idle() {
        for (int i = 0; i < 20; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void addingStoresTheChosenFriend() throws Exception {
        HostSigning.install();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        idle();
        ActivityLauncher.INSTANCE.openExploreItem(app, new ExploreItemData<android.os.Bundle>("widget", "Distance", "distance", "medium", null), "");
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(DistanceSettingActivity.class.getName(), opened.getComponent().getClassName());
        DistanceSettingActivity page = Robolectric.buildActivity(DistanceSettingActivity.class, opened).setup().get();
        idle();

        GroupState model = page.getWidgetViewModel();
        assertTrue(model.getLocationGrantedState().getValue());
        assertEquals("", model.getUser().getValue().getId()); // not signed in: no friend yet

        // The friends list hands over the picked friend; the user types a nickname.
        java.util.ArrayList<User> picked = new java.util.ArrayList<>();
        User friend = new User();
        friend.setNickname("Ann");
        picked.add(friend);
        page.onEvent(new app.model.UserListHolder(picked));
        model.getSearchTextState().setValue("Mum");
        // The page's add step, run on the main thread as the page runs it (the location answer comes there).
        Deferred<Object> adding = BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, cont) -> model.refreshWidgetData(cont));
        for (int i = 0; i < 50 && !adding.isCompleted(); i++) idle();
        int id = (Integer) adding.getCompleted();

        DistanceWidgetDbData row = WidgetRepository.getInstance().getDatabase().distanceWidgetDao().findById(id);
        assertNotNull(row);
        assertEquals("Ann", row.getUser().getNickname());
        assertEquals("Mum", row.getCustomNickname());
    }
}
