/*
 * Continuation for FolderIconLoader.transformFileImage. It keeps the loader in L$0, and resuming
 * calls transformFileImage again with this object.
 */
package app.folder.coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateContinuation extends ContinuationImpl {
    public FolderIconLoader L$0;
    public int label;
    public final FolderIconLoader this$0;
    public Object result;

    public UpdateContinuation(FolderIconLoader $receiver, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Passes null and 0.0f for the arguments; transformFileImage takes its state from this
        // object on re-entry.
        return this.this$0.transformFileImage(null, 0.0f, this);
    }
}
