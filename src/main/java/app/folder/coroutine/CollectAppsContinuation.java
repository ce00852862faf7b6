/*
 * Continuation state for FolderWidgetViewModel.updateShortcut. Its fields keep an int, a list and
 * a view model across suspension, and resuming calls updateShortcut again with this object.
 */
package app.folder.coroutine;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectAppsContinuation extends ContinuationImpl {
    public int I$0;
    public ArrayList L$0;
    public FolderWidgetViewModel L$1;
    public int label;
    public final FolderWidgetViewModel this$0;
    public Object result;

    public CollectAppsContinuation(FolderWidgetViewModel $receiver, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks the call as a resume, for example turning label 1 into
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        // The argument is passed as null; on re-entry updateShortcut works from the state held in
        // this object.
        return this.this$0.updateShortcut(null, this);
    }
}
