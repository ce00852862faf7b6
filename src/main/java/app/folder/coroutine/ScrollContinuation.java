/*
 * Continuation for FolderIconLoader.roundFileImage. It keeps the loader in L$0, and resuming calls
 * roundFileImage again with this object.
 */
package app.folder.coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScrollContinuation extends ContinuationImpl {
    public FolderIconLoader L$0;
    public int label;
    public final FolderIconLoader this$0;
    public Object result;

    public ScrollContinuation(FolderIconLoader $receiver, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Passes null and 0.0f for the arguments; roundFileImage reads its state from this object
        // when resumed.
        return this.this$0.roundFileImage(null, 0.0f, this);
    }
}
