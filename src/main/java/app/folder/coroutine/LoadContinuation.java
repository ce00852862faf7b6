/*
 * Continuation for FolderIconLoader.loadIcon. It keeps the result, the label and a loader in L$0,
 * and resuming calls loadIcon again with this object.
 */
package app.folder.coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public FolderIconLoader L$0;
    public int label;
    public final FolderIconLoader this$0;
    public Object result;

    public LoadContinuation(FolderIconLoader $receiver, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // flags the call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        // The argument is null here because loadIcon reads its state from this object on re-entry.
        return this.this$0.loadIcon(null, this);
    }
}
