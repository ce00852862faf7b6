package app.folder.preview;

import android.widget.RemoteViews;

import io.belvinor.android.box.widget.folder.BaseFolderWidget;

import coroutines.Continuation2;

import continuations.ContinuationImpl;

/**
 * Suspension frame for renderPreview, keeping the RemoteViews across the suspension.
 */
public final class FolderPreviewContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final BaseFolderWidget widget;
    public RemoteViews remoteViews;

    public FolderPreviewContinuation(BaseFolderWidget baseFolderWidget, Continuation2 continuation2) {
        super(continuation2);
        this.widget = baseFolderWidget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit flags a resume so renderPreview continues at the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.widget.renderPreview(null, this);
    }
}
