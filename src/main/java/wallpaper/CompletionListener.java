/*
 * Completion callback for a MediaPlayer; onCompletion leaves the player untouched for every kind,
 * so a non-looping video stays in its completed state.
 */
package wallpaper;

import android.media.MediaPlayer;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final int kind;

    public CompletionListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (this.kind) {
            case 0:
                int i = VideoWallpaperEngine.DEFAULT_KIND;
                return;
            default:
                return;
        }
    }
}
