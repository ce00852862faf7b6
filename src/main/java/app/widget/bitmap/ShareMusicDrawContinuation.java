/*
 * Saves a suspended MusicWidgetRenderer.drawAlbumCover call, keeping its canvas, context and
 * bounds in fields so the call can pick up where it left off when resumed.
 */
package app.widget.bitmap;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state for MusicWidgetRenderer.drawAlbumCover.
public final class ShareMusicDrawContinuation extends ContinuationImpl {
    public Canvas canvas;
    public Context context;
    public Rect bounds;
    public Object result;
    public final MusicWidgetRenderer renderer;
    public int resumeLabel;

    public ShareMusicDrawContinuation(MusicWidgetRenderer musicWidgetRenderer, ContinuationImpl continuation) {
        super(continuation);
        this.renderer = musicWidgetRenderer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume; label 2 becomes 2 | MIN_VALUE = -2147483646.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.renderer.drawAlbumCover(null, null, null, null, this);
    }
}
