/*
 * Runnable for a VideoTrimmerView that either checks playback progress against the trim end (mode
 * 0) or redraws the cut overlay (any other mode).
 */
package app.videotrim;

import android.util.Log;
import android.widget.VideoView;

import io.belvinor.android.box.view.CutView;
import io.belvinor.android.box.view.videotrim.VideoTrimmerView;

public final class VideoProgressTask implements Runnable {
    public final int mode;
    public final VideoTrimmerView trimmerView;

    public VideoProgressTask(VideoTrimmerView trimmerView, int mode) {
        this.mode = mode;
        this.trimmerView = trimmerView;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                VideoTrimmerView view = trimmerView;
                VideoView videoView = view.videoView;
                // When there is no VideoView the position reads 0, so polling goes on unless
                // trimEndTime is 0 or less.
                long currentPosition = videoView != null ? videoView.getCurrentPosition() : 0L;
                Log.d("VideoTrimmerView", "updateVideoProgress currentPosition = " + currentPosition);
                // Example: with trimEndTime 5000 and a position of 5020, playback rewinds its
                // marker to seekPosition, stops the animation and pauses.
                if (currentPosition >= view.trimEndTime) {
                    view.currentPosition= view.seekPosition;
                    view.stopAnimation();
                    view.pausePlayback();
                } else {
                    // Posting progressRunnable again keeps the check looping until the end is
                    // reached.
                    view.handler.post(view.progressRunnable);
                }
                return;
            default:
                CutView cutView = trimmerView.cutView;
                // Without a cutView this mode does nothing.
                if (cutView != null) {
                    cutView.refresh();
                    cutView.invalidate();
                    return;
                }
                return;
        }
    }
}
