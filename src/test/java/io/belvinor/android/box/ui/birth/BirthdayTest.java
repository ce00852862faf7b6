package io.belvinor.android.box.ui.birth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.home.AgreementInitAction;
import app.birth.BirthCardRenderer;
import app.birth.BirthDetailFragment;
import app.db.migration.WidgetRepository;
import app.explore3.AppPrefs;
import app.viewbinding.BirthViewBinding;
import app.widget.data.BirthWidgetDbData;
import databinding.ViewLiveBinding;
import io.belvinor.android.box.HostSigning;
import io.belvinor.android.box.R;
import io.belvinor.android.box.data.ExploreItemData;
import io.belvinor.android.box.main.AgreementActivity;
import io.belvinor.android.box.main.HomeActivity;
import io.belvinor.android.box.ui.AddWidgetFlow;
import app.explore3.ActivityLauncher;
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 19, birthday: the birth widget added from its setting page (a user who is not VIP, the free
 * age style); its tap opens the home page's birthday tab, which shows its hint face until its date
 * picker saves a birthday and then its running face with the age; the placed widget redraws its
 * card from it, the birthday alarm is set, and when it fires the receiver posts the reminder; the
 * death button turns the card to the death face and back, and the hint face changes the birthday.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BirthdayTest {

    @Test
    public void savedBirthdayDrawsTheWidgetSetsTheAlarmAndPostsTheReminder() throws Exception {
        // As the runtime does: an uncaught exception ends the app.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        AddWidgetFlow.start();
        Application app = RuntimeEnvironment.getApplication();
        idle(20);
        // The birth widget's page, opened from its explore item: a user who is not VIP adds the
        // free (first) style through the rewarded ad, and the launcher places it.
        ActivityLauncher.openExploreItem(app, new ExploreItemData<>("widget", "Birthday", "birth", "small", null));
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(BirthSettingActivity.class.getName(), open.getComponent().getClassName());
        BirthSettingActivity setting = Robolectric.buildActivity(BirthSettingActivity.class, open).setup().get();
        idle(5);
        int appWidgetId = AddWidgetFlow.add(setting, Common2x2WidgetProvider.class);
        int row = WidgetRepository.getInstance().getDatabase().desktopWidgetDao().getWidgetByAppWidgetId(appWidgetId).getPosition();
        BirthWidgetDbData stored = WidgetRepository.getInstance().getDatabase().birthWidgetDao().getBirthWidget(row);
        assertNotNull(stored);
        assertEquals(0, stored.getSelectedStyle());
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        Bitmap unset = widgetBitmap(widgets, appWidgetId, null);

        // The placed widget's tap opens the home page's birthday tab (through the consent screen);
        // the tab stays up with no birthday stored yet.
        ImageView card = widgets.getViewFor(appWidgetId).findViewById(R.id.widget_image);
        assertTrue(card.performClick());
        Intent tapped = shadowOf(app).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), tapped.getComponent().getClassName());
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, tapped).setup().get();
        idle(5);
        new AgreementInitAction(agreement, 0).invoke();
        new AgreementInitAction(agreement, 1).invoke();
        idle(5);
        // The first start's guide, then the widget's tap again: the consent screen passes on to the tab.
        AddWidgetFlow.walkGuide(shadowOf(agreement).getNextStartedActivity());
        agreement = Robolectric.buildActivity(AgreementActivity.class, tapped).setup().get();
        idle(5);
        Intent home = shadowOf(agreement).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        BirthDetailFragment page = null;
        for (int i = 0; i < 50 && (page == null || !page.isResumed()); i++) {
            idle(1);
            page = find(activity.getSupportFragmentManager());
        }
        assertNotNull("the birthday tab did not open", page);
        assertTrue(page.isResumed());
        idle(20);
        assertTrue(crashes.toString(), crashes.isEmpty());
        // No birthday yet: the hint face, its title and the date button in view.
        ViewLiveBinding live = page.getBinding().liveView.getBinding();
        assertTrue(live.birthTitle.isShown());
        assertFalse(live.birthTitle.getText().toString().isEmpty());
        assertTrue(live.dateButton.isShown());
        assertTrue(live.dateButton.getWidth() > 0);

        // The date button's picker, confirmed with the date it shows (1 January 2000).
        assertTrue(live.dateButton.performClick());
        idle(5);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick());
        idle(20);
        // The running face: the age and the lines lived so far, with the date button.
        assertTrue(live.userAgeView.isShown());
        assertTrue(live.userAgeView.getUserAge(), live.userAgeView.getUserAge().startsWith("2"));
        for (TextView line : new TextView[] {live.profileView.content, live.profileView.footer, live.profileView.header,
                live.profileView.title, live.profileView.subtitle, live.profileView.divider}) {
            assertTrue(line.isShown());
            assertFalse(line.getText().toString().isEmpty());
            assertTrue(line.getText().toString(), Math.max(line.getLayout().getLineWidth(0), line.getLayout().getLineWidth(1)) <= line.getWidth());
        }
        // The days, hours and minutes lived, each with its unit.
        assertTrue(live.profileView.title.getText().toString().endsWith("\ndays"));
        assertTrue(live.profileView.subtitle.getText().toString().endsWith("\nhours"));
        assertTrue(live.profileView.divider.getText().toString().endsWith("\nminutes"));
        assertTrue(live.dateButton.isShown());
        assertTrue(live.dateButton.getWidth() > 0);
        Calendar birth = Calendar.getInstance();
        birth.clear();
        birth.set(2000, Calendar.JANUARY, 1);

        assertTrue((Boolean) AppPrefs.getPref(false, "key_is_select_user_birth_date"));
        // The placed widget now shows the age card of the saved birthday.
        Bitmap drawn = widgetBitmap(widgets, appWidgetId, unset);
        assertFalse(drawn.sameAs(unset));
        Bitmap expected = new BirthCardRenderer().createCardBitmap(app, 0, 0,
                app.getColor(R.color.birth_widget_theme_default_text), app.getColor(R.color.birth_widget_theme_default_sub_text), false);
        assertTrue(drawn.sameAs(expected));

        // The alarm: the birthday notice on the next 1 January, at 8:00.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = null;
        for (ShadowAlarmManager.ScheduledAlarm scheduled : alarms.getScheduledAlarms()) {
            Intent fired = scheduled.operation == null ? null : shadowOf(scheduled.operation).getSavedIntent();
            if (fired != null && "birthday".equals(fired.getAction())) alarm = scheduled;
        }
        assertNotNull(alarm);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(birth.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
        assertEquals(8, at.get(Calendar.HOUR_OF_DAY));

        // The alarm fires: the receiver posts the birthday reminder.
        alarm.operation.send();
        idle(5);
        Notification reminder = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(11);
        assertNotNull(reminder);
        assertEquals("今天是你的生日", shadowOf(reminder).getContentTitle().toString());

        // The death button turns the card to the death face; its way back turns it again.
        BirthViewBinding faces = page.getBinding();
        assertTrue(live.deathButton.isShown());
        assertTrue(live.deathButton.getWidth() > 0);
        assertTrue(live.deathButton.performClick());
        idle(30);
        assertTrue(faces.deathView.isShown());
        assertFalse(faces.liveView.isShown());
        TextView back = faces.deathView.getBinding().refusedButton;
        assertTrue(back.isShown());
        assertTrue(back.getWidth() > 0);
        assertTrue(back.performClick());
        idle(30);
        assertTrue(faces.liveView.isShown());

        // The choose-date icon turns the live face to its hint, which opens the date picker again: its lunar
        // calendar's 1 January 2000 changes the stored birthday and the running face comes back.
        assertTrue(live.ivChooseDateButton.isShown());
        assertTrue(live.ivChooseDateButton.getWidth() > 0);
        assertTrue(live.ivChooseDateButton.performClick());
        idle(15);
        assertFalse(live.dateButton.isShown());
        assertTrue(live.hintLayout.isShown());
        assertTrue(live.hintLayout.getWidth() > 0);
        assertTrue(live.hintLayout.performClick());
        idle(5);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_lunar).performClick());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick());
        idle(20);
        assertEquals("2000-02-05", AppPrefs.getPref("", "key_user_birth_time"));
        assertTrue(live.userAgeView.isShown());
        assertTrue(live.dateButton.isShown());
    }

    /** The placed widget's card once it differs from {@code before} (drawn on a worker thread). */
    private static Bitmap widgetBitmap(ShadowAppWidgetManager widgets, int appWidgetId, Bitmap before) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            idle(1);
            ImageView image = widgets.getViewFor(appWidgetId).findViewById(R.id.widget_image);
            if (image != null && image.getDrawable() instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
                if (before == null || !bitmap.sameAs(before)) return bitmap;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("the placed birth widget drew no card");
    }

    private static BirthDetailFragment find(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof BirthDetailFragment) return (BirthDetailFragment) f;
            BirthDetailFragment child = find(f.getChildFragmentManager());
            if (child != null) return child;
        }
        return null;
    }

    private static void idle(int times) {
        for (int i = 0; i < times; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
