package io.belvinor.android.box.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import app.db.migration.WidgetRepository;
import app.explore3.ActivityLauncher;
import io.belvinor.android.box.R;
import io.belvinor.android.box.service.NotificationMusicListenerService;
import io.belvinor.android.box.ui.zenteNix.IslandSettingTest;
import io.belvinor.android.box.widget.WidgetUpdateReceiverTest;
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The iPod music widget added from its explore item: with a track playing, each zone of its wheel
 * sends its media key (left previous, bottom middle play/pause, right next).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetUpdateReceiverTest.PartialUpdateShadow.class)
public class IpodMusicWidgetTest {

    @Test
    public void ipodAddedFromItsItemSendsAMediaKeyFromEachWheelZone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AddWidgetFlow.start();
        // The notification access the user grants in the system settings (the page asks for it).
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationMusicListenerService.class).flattenToString());
        ActivityLauncher.openExploreItem(app, AddWidgetFlow.item("ipod-music", "small"));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(NormalWidgetSettingActivity.class.getName(), intent.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(NormalWidgetSettingActivity.class, intent).setup().get();
        idle();
        int appWidgetId = AddWidgetFlow.add(page, Common2x2WidgetProvider.class);
        assertEquals("ipod-music", WidgetRepository.getInstance().getDatabase().desktopWidgetDao().getWidgetByAppWidgetId(appWidgetId).getType());
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

        IslandSettingTest.playTrack(app, "Night Drive", "Low Tide");
        View widget = null;
        for (int i = 0; i < 100 && (widget == null || !widget.findViewById(R.id.next).hasOnClickListeners()); i++) {
            idle();
            widget = widgets.getViewFor(appWidgetId);
            Thread.sleep(100);
        }
        int[] zones = {R.id.previous, R.id.play, R.id.next};
        int[] keys = {KeyEvent.KEYCODE_MEDIA_PREVIOUS, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, KeyEvent.KEYCODE_MEDIA_NEXT};
        for (int i = 0; i < zones.length; i++) {
            assertTrue(widget.findViewById(zones[i]).performClick());
            idle();
            List<KeyEvent> sent = shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).getDispatchedMediaKeyEvents();
            assertEquals(keys[i], sent.get(sent.size() - 1).getKeyCode());
        }
    }

    private static void idle() {
        for (int i = 0; i < 20; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
