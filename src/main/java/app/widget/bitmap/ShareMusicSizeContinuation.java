/*
 * Holds a suspended MusicWidgetRenderer.loadBitmap call with its context and target Size, so a
 * resume can re-enter loadBitmap from the saved step.
 */
package app.widget.bitmap;

import android.content.Context;
import android.util.Size;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state for MusicWidgetRenderer.loadBitmap.
public final class ShareMusicSizeContinuation extends ContinuationImpl {
    public Context context;
    public Object result;
    public Size size;
    public final MusicWidgetRenderer renderer;
    public int resumeLabel;

    public ShareMusicSizeContinuation(MusicWidgetRenderer musicWidgetRenderer, ContinuationImpl continuation) {
        super(continuation);
        this.renderer = musicWidgetRenderer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit to mark a resume, e.g. label 1 becomes -2147483647.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.renderer.loadBitmap(null, null, null, this);
    }
}
