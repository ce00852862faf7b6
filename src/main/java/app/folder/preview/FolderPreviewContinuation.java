/*
 * Saved frame for BaseFolderWidget.renderPreview. It keeps the widget, a RemoteViews being built,
 * the label and the last result, and resuming it re-enters renderPreview with this frame.
 */
package app.folder.preview;

import android.widget.RemoteViews;

import io.belvinor.android.box.widget.folder.BaseFolderWidget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FolderPreviewContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final BaseFolderWidget widget;
    public RemoteViews remoteViews;

    public FolderPreviewContinuation(BaseFolderWidget baseFolderWidget, Continuation continuation2) {
        super(continuation2);
        this.widget = baseFolderWidget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume rather than a fresh call; for example, label 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.widget.renderPreview(null, this);
    }
}
