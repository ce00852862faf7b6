/*
 * Builds log messages about session-callback registration, only when invoked, from a captured
 * playback state and the service's current controller, active package and music name. kind selects
 * between two message shapes. The state may be null, and both shapes handle that.
 */
package app.dispatch3;

import android.media.session.MediaController;
import android.media.session.PlaybackState;

import io.belvinor.android.box.service.NotificationMusicListenerService;

import kotlin.jvm.functions.Function0;

public final class SessionCallbackLogSupplier implements Function0 {
    public final int kind;
    public final PlaybackState state;
    public final NotificationMusicListenerService this$0;

    public SessionCallbackLogSupplier(PlaybackState playbackState, NotificationMusicListenerService notificationMusicListenerService, int i) {
        this.kind = i;
        this.state = playbackState;
        this.this$0 = notificationMusicListenerService;
    }

    @Override
    public final Object invoke() {
        // Kind 0 logs the raw state code; any other kind logs the music name and whether the state
        // is playing.
        switch (this.kind) {
            case 0: {
                NotificationMusicListenerService notificationMusicListenerService = this.this$0;
                MediaController mediaController = notificationMusicListenerService.getMediaController();
                String activePackage = notificationMusicListenerService.getActivePackage();
                PlaybackState playbackState = this.state;
                // A null state yields a null code, which the concatenation prints as "null".
                Integer stateCode = playbackState != null ? Integer.valueOf(playbackState.getState()) : null;
                return "registerSessionCallbacks 2 " + playbackState + "  " + mediaController + " " + activePackage + " " + stateCode;
            }
            default: {
                NotificationMusicListenerService notificationMusicListenerService = this.this$0;
                String musicName = notificationMusicListenerService.getMusicName();
                MediaController mediaController = notificationMusicListenerService.getMediaController();
                String activePackage = notificationMusicListenerService.getActivePackage();
                PlaybackState playbackState = this.state;
                // 3 is PlaybackState.STATE_PLAYING
                boolean isPlaying = playbackState != null && playbackState.getState() == 3;
                return "registerSessionCallbacks onPlaybackStateChanged state=" + playbackState + " " + musicName + "  "
                        + mediaController + " " + activePackage + " " + isPlaying;
            }
        }
    }
}
