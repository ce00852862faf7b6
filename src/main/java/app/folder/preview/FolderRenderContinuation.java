/*
 * Saved frame for BaseFolderWidget.renderFolder. It keeps the widget and two RemoteViews
 * references across suspensions, and resuming it re-enters renderFolder with this frame as its
 * continuation.
 */
package app.folder.preview;

import android.widget.RemoteViews;

import io.belvinor.android.box.widget.folder.BaseFolderWidget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FolderRenderContinuation extends ContinuationImpl {
    public RemoteViews remoteViews;
    public Object result;
    public int label;
    public RemoteViews savedViews;
    public final BaseFolderWidget widget;

    public FolderRenderContinuation(BaseFolderWidget baseFolderWidget, Continuation continuation2) {
        super(continuation2);
        this.widget = baseFolderWidget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume rather than a fresh call; for example, label 2 becomes
        // 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.widget.renderFolder(null, null, this);
    }
}
