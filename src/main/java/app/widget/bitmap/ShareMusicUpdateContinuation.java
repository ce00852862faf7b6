/*
 * Stores the progress of a suspended MusicWidgetRenderer.buildSmallEntryView call; its fields keep
 * the binding, image target and pending data across each suspension, and resuming re-enters
 * buildSmallEntryView with this object.
 */
package app.widget.bitmap;

import app.viewbinding.ItemIconTextBinding;

import app.explore3.ImageUtils;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state for MusicWidgetRenderer.buildSmallEntryView.
public final class ShareMusicUpdateContinuation extends ContinuationImpl {
    public Object callResult;
    public Object musicData;
    public Object pendingData;
    public Object pendingState;
    public Object result;
    public Object shareData;
    public ImageUtils target;
    public ItemIconTextBinding stateHolder;
    public final MusicWidgetRenderer renderer;
    public int resumeLabel;

    public ShareMusicUpdateContinuation(MusicWidgetRenderer musicWidgetRenderer, ContinuationImpl continuation) {
        super(continuation);
        this.renderer = musicWidgetRenderer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume rather than a fresh call, e.g. label 1 becomes -2147483647.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.renderer.buildSmallEntryView(null, null, this);
    }
}
