/*
 * Saves a suspended MusicWidgetRenderer.updateRemoteViews call, including its RemoteViews and
 * layout id, so a resume can re-enter updateRemoteViews and continue.
 */
package app.widget.bitmap;

import android.widget.RemoteViews;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state for MusicWidgetRenderer.updateRemoteViews.
public final class ShareMusicRemoteViewsContinuation extends ContinuationImpl {
    public Object result;
    public RemoteViews remoteViews;
    public int layoutId;
    public final MusicWidgetRenderer renderer;
    public int resumeLabel;

    public ShareMusicRemoteViewsContinuation(MusicWidgetRenderer musicWidgetRenderer, ContinuationImpl continuation) {
        super(continuation);
        this.renderer = musicWidgetRenderer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells a resume apart from a new call; label 1 becomes -2147483647.
        this.resumeLabel |= Integer.MIN_VALUE;
        // Only this continuation carries data; the other four arguments are null.
        return this.renderer.updateRemoteViews(null, null, null, null, this);
    }
}
