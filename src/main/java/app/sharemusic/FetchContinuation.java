/*
 * Stores the paused state of FilmMusicCoverFetcher.getQqCoverUrlFallback between suspension
 * points: two strings, a long, the resume label and the fetcher to call back into.
 */
package app.sharemusic;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state of FilmMusicCoverFetcher.getQqCoverUrlFallback.
public final class FetchContinuation extends ContinuationImpl {
    public String L$0;
    public String L$1;
    public long J$0;
    public Object result;
    public final FilmMusicCoverFetcher this$0;
    public int label;

    public FetchContinuation(FilmMusicCoverFetcher filmMusicCoverFetcher, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = filmMusicCoverFetcher;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of label tells getQqCoverUrlFallback it is being resumed with this
        // object, so it continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getQqCoverUrlFallback(null, null, 0L, this);
    }
}
