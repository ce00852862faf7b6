/*
 * Continuation for FolderIconLoader.loadThumbnail that keeps only the result and the label.
 * Resuming calls loadThumbnail again with this object.
 */
package app.folder.coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadContinuation extends ContinuationImpl {
    public int label;
    public final FolderIconLoader this$0;
    public Object result;

    public ReadContinuation(FolderIconLoader $receiver, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // The argument is null; loadThumbnail takes its state from this object on re-entry.
        return this.this$0.loadThumbnail(null, this);
    }
}
