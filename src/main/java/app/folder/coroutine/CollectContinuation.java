/*
 * Continuation state for FolderWidgetViewModel.buildShortcutData. It keeps a list, two
 * collections, an iterator, a float, a long and two ints across suspension, and resuming calls
 * buildShortcutData again with this object.
 */
package app.folder.coroutine;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public List L$0;
    public Collection L$1;
    public Collection L$2;
    /**
     * Keeping the iterator lets a loop pick up at the same element after resuming.
     */
    public Iterator L$3;
    public float F$0;
    public long J$0;
    public int I$0;
    public int I$1;
    public int label;
    public final FolderWidgetViewModel this$0;
    public Object result;

    public CollectContinuation(FolderWidgetViewModel $receiver, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resume, for example turning label 2 into 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.buildShortcutData(this);
    }
}
