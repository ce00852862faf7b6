/*
 * Holds the saved state of a suspended SentencePagingSource.load call: its params, the value it
 * resumed with and a label. On resume it stores the result, marks the label and calls load again
 * with null params.
 */
package app.paging;

import androidx.paging.PagingSource;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class PagingLoadContinuation extends ContinuationImpl {
    public PagingSource.LoadParams loadParams;
    public Object result;
    public int label;
    public final SentencePagingSource source;

    public PagingLoadContinuation(SentencePagingSource sentencePagingSource, Continuation continuation) {
        super(continuation);
        this.source = sentencePagingSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the resumed state before re-entering load
        this.label |= Integer.MIN_VALUE;
        return this.source.load(null, this);
    }
}
