/*
 * Re-enters MediaDownloader.downloadCachedVideo with its saved label and result whenever the
 * suspended download resumes.
 */
package app.coroutine4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeAfterSyncContinuation extends ContinuationImpl {
    public final MediaDownloader outer;
    public int label;
    public Object result;

    public ResumeAfterSyncContinuation(MediaDownloader mediaDownloader, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.outer = mediaDownloader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this continuation as resuming, following Kotlin's suspend-function
        // convention.
        this.label |= Integer.MIN_VALUE;
        return this.outer.downloadCachedVideo(null, this);
    }
}
