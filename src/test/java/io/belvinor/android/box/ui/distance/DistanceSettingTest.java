package io.belvinor.android.box.ui.distance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.ImageView;
import app.db.migration.WidgetRepository;
import app.distance.GroupState;
import app.explore3.ActivityLauncher;
import app.rallanex.AppSettings;
import app.widget.data.CountWidgetData;
import app.widget.data.DistanceWidgetDbData;
import io.belvinor.android.box.ComposeTaps;
import io.belvinor.android.box.R;
import io.belvinor.android.box.ui.AddWidgetFlow;
import io.belvinor.android.box.ui.GoogleSignIn;
import io.belvinor.android.box.data.User;
import io.belvinor.android.box.widget.common.Common4x2WidgetProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 29: the explore list's distance item opens the distance page (not signed in: no friend
 * chosen); "Add widget" stores the friend and nickname the user set in the widget's AppDb row, and
 * the widget placed from the add dialog draws the row. Signed in, the same holds for a new widget,
 * its nickname typed in the nickname row's dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class DistanceSettingTest {

    @Test
    public void addingStoresTheChosenFriendAndThePlacedWidgetDrawsIt() throws Exception {
        AddWidgetFlow.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AddWidgetFlow.idle(20);
        ActivityLauncher.INSTANCE.openExploreItem(app, AddWidgetFlow.item("distance", "medium"), "");
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(DistanceSettingActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<DistanceSettingActivity> controller = Robolectric.buildActivity(DistanceSettingActivity.class, opened).setup();
        DistanceSettingActivity page = controller.get();
        AddWidgetFlow.idle(20);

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
        AddWidgetFlow.idle(5);
        assertFalse(ComposeTaps.texts(page).contains("Update widget"));
        int appWidgetId = AddWidgetFlow.add(page, Common4x2WidgetProvider.class);
        assertTrue(page.isFinishing());
        controller.pause().stop().destroy(); // the page finished once the widget was added: the host closes it
        AddWidgetFlow.idle(5);

        CountWidgetData placed = WidgetRepository.getInstance().getDatabase().desktopWidgetDao().getWidgetByAppWidgetId(appWidgetId);
        assertEquals("distance", placed.getType());
        DistanceWidgetDbData row = WidgetRepository.getInstance().getDatabase().distanceWidgetDao().findById(placed.getPosition());
        assertNotNull(row);
        assertEquals("Ann", row.getUser().getNickname());
        assertEquals("Mum", row.getCustomNickname());
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        AddWidgetFlow.waitFor(() -> widgets.getViewFor(appWidgetId) != null
                && ((ImageView) widgets.getViewFor(appWidgetId).findViewById(R.id.content)).getDrawable() != null);
    }

    @Test
    public void signedInANewWidgetIsAddedWithTheNicknameTypedInItsDialog() throws Exception {
        AddWidgetFlow.start();
        Application app = RuntimeEnvironment.getApplication();
        // The system creates the app's providers at process start; androidx.startup's starts EmojiCompat,
        // which the nickname input measures its text with.
        app.getContentResolver().acquireContentProviderClient("io.belvinor.android.box.androidx-startup").close();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AppSettings.INSTANCE.getPrivacyAgreed().set(true);
        GoogleSignIn.signIn("nearby@example.com");
        AddWidgetFlow.idle(20);
        ActivityLauncher.INSTANCE.openExploreItem(app, AddWidgetFlow.item("distance", "medium"), "");
        Intent opened = shadowOf(app).getNextStartedActivity();
        DistanceSettingActivity page = Robolectric.buildActivity(DistanceSettingActivity.class, opened).setup().get();
        AddWidgetFlow.idle(20);
        assertTrue(ComposeTaps.texts(page).toString(), ComposeTaps.texts(page).contains("Add widget"));
        assertFalse(ComposeTaps.texts(page).contains("Update widget"));

        java.util.ArrayList<User> picked = new java.util.ArrayList<>();
        User friend = new User();
        friend.setNickname("Ann");
        picked.add(friend);
        page.onEvent(new app.model.UserListHolder(picked));
        // The nickname row opens its input dialog; the user types the nickname and confirms it.
        assertTrue(ComposeTaps.tap(page, page.getString(R.string.widget_over_speed)));
        AddWidgetFlow.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ComposeTaps.type(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Mum"));
        AddWidgetFlow.idle(2);
        assertTrue(ComposeTaps.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), page.getString(R.string.foreground_github)));
        AddWidgetFlow.idle(5);
        int appWidgetId = AddWidgetFlow.add(page, Common4x2WidgetProvider.class);

        CountWidgetData placed = WidgetRepository.getInstance().getDatabase().desktopWidgetDao().getWidgetByAppWidgetId(appWidgetId);
        DistanceWidgetDbData row = WidgetRepository.getInstance().getDatabase().distanceWidgetDao().findById(placed.getPosition());
        assertNotNull(row);
        assertEquals("Ann", row.getUser().getNickname());
        assertEquals("Mum", row.getCustomNickname());
    }
}
