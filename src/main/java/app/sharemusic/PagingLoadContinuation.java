/*
 * Stores the paused state of ShareMusicPagingSource.load: the source, its LoadParams, the resume
 * label and the source to call back into.
 */
package app.sharemusic;

import androidx.paging.PagingSource;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state of ShareMusicPagingSource.load.
public final class PagingLoadContinuation extends ContinuationImpl {
    public ShareMusicPagingSource L$0;
    public PagingSource.LoadParams L$1;
    public Object result;
    public final ShareMusicPagingSource this$0;
    public int label;

    public PagingLoadContinuation(ShareMusicPagingSource shareMusicPagingSource, Continuation continuation) {
        super(continuation);
        this.this$0 = shareMusicPagingSource;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit of label tells load to resume from the saved label using this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(null, this);
    }
}
