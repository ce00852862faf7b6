/*
 * Saves a suspended MaterialPagingSource.load call and re-enters it when resumed. The result is
 * stored in source and the high bit of label is set, so load can tell a resumption from a fresh
 * call.
 */
package app.ui.material;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class PageLoadContinuation extends ContinuationImpl {
    public int label;
    public final MaterialPagingSource pagingSource;
    public MaterialPagingSource result;
    public Object source;

    public PageLoadContinuation(MaterialPagingSource materialPagingSource, Continuation<? super PageLoadContinuation> continuation2) {
        super(continuation2);
        this.pagingSource = materialPagingSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.source = obj;
        this.label |= Integer.MIN_VALUE;
        return this.pagingSource.load(null, this);
    }
}
