/*
 * Stores the progress of a suspended MusicWidgetRenderer.buildEntryView call; its fields hold the
 * binding, image target and pending data that must outlast each suspension, and resuming re-enters
 * buildEntryView with this object.
 */
package app.widget.bitmap;

import app.viewbinding.ToolbarPanelBinding;

import app.explore3.ImageUtils;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state for MusicWidgetRenderer.buildEntryView.
public final class ShareMusicFetchContinuation extends ContinuationImpl {
    public Object callResult;
    public ToolbarPanelBinding dataHolder;
    public Object musicData;
    public Object pendingData;
    public Object pendingState;
    public Object result;
    public Object shareData;
    public ImageUtils target;
    public final MusicWidgetRenderer renderer;
    public int resumeLabel;

    public ShareMusicFetchContinuation(MusicWidgetRenderer musicWidgetRenderer, ContinuationImpl continuation) {
        super(continuation);
        this.renderer = musicWidgetRenderer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the re-entry as a resume by setting the sign bit, e.g. label 3 becomes
        // -2147483645.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.renderer.buildEntryView(null, null, this);
    }
}
