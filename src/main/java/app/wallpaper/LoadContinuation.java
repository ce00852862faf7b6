/*
 * Continuation that resumes MaterialPagingSource.load. It stores the result, sets the top bit of
 * label to mark a resume, and calls load again with a null first argument, passing itself so load
 * can pick up label and result.
 */
package app.wallpaper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class LoadContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final MaterialPagingSource pagingSource;

    public LoadContinuation(MaterialPagingSource materialPagingSource, Continuation continuation2) {
        super(continuation2);
        this.pagingSource = materialPagingSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.pagingSource.load(null, this);
    }
}
