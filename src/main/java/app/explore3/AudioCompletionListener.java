/*
 * Tells the widget side that audio playback has ended: when the MediaPlayer completes, it sends
 * two broadcasts that carry the song, artist, cover URL and index captured when the listener was
 * built.
 */
package app.explore3;

import android.content.Context;
import android.media.MediaPlayer;

public final class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
    /**
     * The fields are final and set once, so each listener always reports the track it was created
     * for.
     */
    public final Context context;
    public final int index;
    public final String songName;
    public final String artistName;
    public final String coverUrl;

    public AudioCompletionListener(Context context, int index, String songName, String artistName,
                                   String coverUrl) {
        this.context = context;
        this.index = index;
        this.songName = songName;
        this.artistName = artistName;
        this.coverUrl = coverUrl;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // Both broadcasts carry the same track details. The completion action goes out first, then
        // the action that dismisses the floating view.
        ImageHelper.sendWidgetBroadcast(this.context, "io.belvinor.android.box.widget.velroZa.MUSIC_PLAY_COMPLETION", this.songName, this.artistName, this.coverUrl, this.index);
        ImageHelper.sendWidgetBroadcast(this.context, "io.belvinor.android.box.widget.velroZa.DISMISS_FLOAT_VIEW", this.songName, this.artistName, this.coverUrl, this.index);
    }
}
