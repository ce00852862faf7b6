/*
 * Keeps the resume state of FilmMusicCoverFetcher.getCoverUrl: one long slot and two string slots
 * for values held across suspension, plus the last result and a label. On resume it calls
 * getCoverUrl again with itself as the continuation.
 */
package app.sharemusic;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShareMusicLoadContinuation extends ContinuationImpl {
    public long longSlot;
    public String stringSlot1;
    public String stringSlot2;
    public Object result;
    public int label;
    public final FilmMusicCoverFetcher fetcher;

    public ShareMusicLoadContinuation(FilmMusicCoverFetcher fetcher, ContinuationImpl continuation) {
        super(continuation);
        this.fetcher = fetcher;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // marks the continuation as resumed before re-entering the suspend call
        this.label |= Integer.MIN_VALUE;
        return this.fetcher.getCoverUrl(null, null, 0L, this);
    }
}
