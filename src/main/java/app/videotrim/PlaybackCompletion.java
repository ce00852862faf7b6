/*
 * MediaPlayer completion listener whose action is chosen by kind. target is cast to the type that
 * kind needs, so a mismatched pair fails with ClassCastException only when playback completes.
 */
package app.videotrim;

import android.media.MediaPlayer;

import io.belvinor.android.box.view.videotrim.VideoTrimmerView;

import app.velroza.VelroZaAction;

public final class PlaybackCompletion implements MediaPlayer.OnCompletionListener {
    public final int kind;
    public final Object target;

    /**
     * The kind value picks the branch in onCompletion. Zero means a VideoTrimmerView target, and
     * any other value means a VelroZaAction.
     */
    public PlaybackCompletion(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (this.kind) {
            case 0:
                // Kind 0 resets a VideoTrimmerView; any other kind passes false to an
                // VelroZaAction.
                VideoTrimmerView.Companion.resetToStart((VideoTrimmerView) this.target);
                return;
            default:
                ((VelroZaAction) this.target).invoke(Boolean.FALSE);
                return;
        }
    }
}
