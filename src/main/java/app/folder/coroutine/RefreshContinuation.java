/*
 * A second continuation for FolderIconLoader.loadThumbnail, with the same fields and resume path
 * as ReadContinuation.
 */
package app.folder.coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public int label;
    public final FolderIconLoader this$0;
    public Object result;

    public RefreshContinuation(FolderIconLoader $receiver, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit so that loadThumbnail treats this call as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadThumbnail(null, this);
    }
}
