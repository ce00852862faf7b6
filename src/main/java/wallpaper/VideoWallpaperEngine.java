/*
 * Live wallpaper engine that plays a video file onto the wallpaper surface. onCreate registers a
 * receiver for the path-updated broadcast, and onDestroy stops, resets and releases the player and
 * unregisters that receiver. onSurfaceCreated builds a fresh player from the stored path and swaps
 * it in, and onVisibilityChanged pauses and resumes playback.
 */
package wallpaper;

import app.util2.ResourceHelper;

import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import androidx.core.content.ContextCompat;

import io.belvinor.android.box.service.livewapper.BoxWallpaperService;

import receiver.ChargingReceiver;

import app.values.ValueLogMessage;

import app.callback2.ActionThunk;

import app.explore3.AppPrefs;

import kotlin.Unit;
import kotlin.ResultKt;

public final class VideoWallpaperEngine extends WallpaperService.Engine {
    public static final int DEFAULT_KIND = 0;
    public MediaPlayer player;
    public final BoxWallpaperService service;
    /**
     * Unregistering a receiver that was never registered throws IllegalArgumentException, so
     * onDestroy relies on onCreate having run first.
     */
    public final ChargingReceiver receiver = new ChargingReceiver(this, 3);

    public VideoWallpaperEngine(BoxWallpaperService boxWallpaperService) {
        // Engine is an inner class of WallpaperService, so this qualified super call binds the
        // engine to the given service instance.
        boxWallpaperService.super();
        this.service = boxWallpaperService;
    }

    @Override
    public void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
        // 4 = RECEIVER_NOT_EXPORTED
        ContextCompat.registerReceiver(this.service, this.receiver, new IntentFilter("io.belvinor.android.box.service.ACTION_VIDEO_PATH_UPDATED"), 4);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MediaPlayer mediaPlayer = this.player;
        // stop runs only while the player is playing; reset and release then follow whenever a
        // player exists.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer = this.player;
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
        }
        mediaPlayer = this.player;
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
        mediaPlayer = this.player;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        this.service.unregisterReceiver(this.receiver);
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder surfaceHolder) {
        super.onSurfaceCreated(surfaceHolder);
        Object result;
        MediaPlayer mp0 = null;
        try {
            // Every surface creation builds a new player; any throw from reading the pref through
            // start lands in the catch below.
            String path = (String) AppPrefs.getPref("", "key_live_wallpaper_video_path");
            ResourceHelper.logWithTag(null, new ValueLogMessage(path, 21));
            mp0 = new MediaPlayer();
            mp0.setDataSource(path);
            mp0.setOnCompletionListener(new CompletionListener(0));
            mp0.setLooping(false);
            // Without a surface the player is still prepared and started, just with no output
            // attached.
            if ((surfaceHolder != null ? surfaceHolder.getSurface() : null) != null) {
                mp0.setSurface(surfaceHolder.getSurface());
            }
            // prepare is the blocking variant, so the file is loaded on the calling thread before
            // start.
            mp0.prepare();
            mp0.start();
            // The old player is released only after the new one has started, so a failed setup
            // leaves the current player in place.
            MediaPlayer previous = this.player;
            if (previous != null) {
                previous.release();
            }
            this.player = mp0;
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            if (mp0 != null && mp0 != this.player) {
                mp0.release();
            }
            result = ResultKt.createFailure(th);
        }
        // Failures are only printed; the engine keeps running with whichever player it had.
        Throwable error = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
        if (error != null) {
            error.printStackTrace();
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        ResourceHelper.logWithTag(null, new ActionThunk(visible, this, 1));
        if (visible) {
            MediaPlayer mediaPlayer = this.player;
            // A paused or completed player is started again, and a completed one restarts from the
            // beginning.
            if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                mediaPlayer = this.player;
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                    return;
                }
            }
        } else {
            MediaPlayer mediaPlayer2 = this.player;
            if (mediaPlayer2 != null) {
                mediaPlayer2.pause();
            }
        }
    }
}
