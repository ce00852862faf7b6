/*
 * Pulls frameCount evenly spaced frames from a video Uri with MediaMetadataRetriever, scales each
 * to VideoUtils' thumbnail size and passes each one to the callback along with the spacing. The
 * AtomicBoolean lets each instance do this work once. The retriever is released when the work
 * ends. Any exception in this method is printed and not passed on.
 */
package app.videotrim;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

import app.explore.actions.CallbackDispatcher;

public final class VideoThumbnailTask implements Runnable {
    public final CallbackDispatcher callback;
    public final Context context;
    public final long durationMs;
    public final int frameCount;
    public boolean queued;
    public final AtomicBoolean started;
    public final Uri uri;

    public VideoThumbnailTask(Context context, Uri uri, long durationMs, int count, CallbackDispatcher callback) {
        this.context = context;
        this.uri = uri;
        this.durationMs = durationMs;
        this.frameCount = count;
        this.callback = callback;
        this.started = new AtomicBoolean(false);
    }

    @Override
    public final void run() {
        // getAndSet makes a second run of the same instance return at once.
        if (this.started.getAndSet(true)) {
            return;
        }
        TaskExecutor.threadState.set(null);
        int i = this.frameCount;
        MediaMetadataRetriever retriever = null;
        try {

            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(context, uri);
            // Example: 10000 ms over 11 frames gives 1000 ms per step. A frameCount of 1 makes the
            // divisor zero, and the ArithmeticException lands in the outer catch.
            long interval = durationMs / (i - 1);
            Log.d("VideoTrimmerView", "run: shootVideoThumbInBackground interval " + i + "  " + durationMs + " " + interval);
            for (int j = 0; j < i; j++) {
                // getFrameAtTime takes microseconds, so step j asks for j·interval·1000, for
                // example 3000000 µs for j = 3. CLOSEST_SYNC takes the nearest sync frame.
                Bitmap frame = retriever.getFrameAtTime(j * interval * 1000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (frame != null) {
                    try {
                        // If scaling throws, the unscaled frame is still delivered.
                        frame = Bitmap.createScaledBitmap(frame, VideoUtils.thumbWidth, VideoUtils.thumbHeight, false);

                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    // A null frame is skipped, so the callback can fire fewer than frameCount
                    // times.
                    callback.invoke(frame, (int) interval);
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (retriever != null) {
                try {
                    retriever.release();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
