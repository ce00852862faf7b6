/*
 * Keeps the resume state of ShareMusicPagingSource2.load: the load parameters, the last result and
 * a label. When resumed, it stores the result, flags the label and calls load again with itself as
 * the continuation and null load parameters.
 */
package app.sharemusic;

import androidx.paging.PagingSource;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class PagingLoadContinuation2 extends ContinuationImpl {
    public PagingSource.LoadParams loadParams;
    public Object result;
    public int label;
    public final ShareMusicPagingSource2 pagingSource;

    public PagingLoadContinuation2(ShareMusicPagingSource2 pagingSource, Continuation continuation) {
        super(continuation);
        this.pagingSource = pagingSource;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // marks the continuation as resumed before re-entering the suspend call
        this.label |= Integer.MIN_VALUE;
        return this.pagingSource.load(null, this);
    }
}
