/*
 * Reacts to media session changes by refreshing the service's controller list and re-registering
 * its callbacks. Inside one synchronized block it may first release the existing callbacks,
 * depending on a system property. It then appends the new session controllers to the service's
 * shared controllers collection and registers callbacks on that collection.
 */
package app.dispatch3;

import android.media.session.MediaSessionManager;

import io.belvinor.android.box.service.NotificationMusicListenerService;

import java.util.Collection;
import java.util.List;

import app.explore3.DeviceUtils;

public final class ActiveSessionsListener implements MediaSessionManager.OnActiveSessionsChangedListener {
    public final NotificationMusicListenerService service;

    public ActiveSessionsListener(NotificationMusicListenerService notificationMusicListenerService) {
        this.service = notificationMusicListenerService;
    }

    @Override
    public final void onActiveSessionsChanged(List list) {
        NotificationMusicListenerService notificationMusicListenerService = this.service;
        // Locks on this listener so overlapping change notifications through it can't interleave
        // the release, append and register steps on the shared list.
        synchronized (this) {
            String smartisanVersion = DeviceUtils.getSystemProperty("ro.smartisan.version");
            // Everywhere but on Smartisan devices the old controllers are released first
            if ((smartisanVersion == null ? "" : smartisanVersion).length() <= 0) {
                NotificationMusicListenerService instance = NotificationMusicListenerService.instance;
                notificationMusicListenerService.unregisterAllCallbacks();
            }
            // A null list adds nothing, but registration below still runs on whatever controllers
            // the service already holds.
            if (list != null) {
                notificationMusicListenerService.controllers.addAll((Collection) list);
            }
            NotificationMusicListenerService instance = NotificationMusicListenerService.instance;
            notificationMusicListenerService.registerControllerCallbacks();
        }
    }
}
