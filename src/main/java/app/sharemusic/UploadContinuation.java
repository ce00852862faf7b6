/*
 * Stores the paused state of FilmMusicCoverFetcher.getCoverUrl: the fetcher, two strings, a long,
 * the resume label and the fetcher to call back into.
 */
package app.sharemusic;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state of FilmMusicCoverFetcher.getCoverUrl.
public final class UploadContinuation extends ContinuationImpl {
    public FilmMusicCoverFetcher L$0;
    public String L$1;
    public String L$2;
    public long J$0;
    public Object result;
    public final FilmMusicCoverFetcher this$0;
    public int label;

    public UploadContinuation(FilmMusicCoverFetcher filmMusicCoverFetcher, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = filmMusicCoverFetcher;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit of label tells getCoverUrl it is being resumed with this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getCoverUrl(null, null, 0L, this);
    }
}
