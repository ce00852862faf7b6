package app.wallpaper;

import continuation.Continuation2;

import suspend.ContinuationImpl;

public final class WallpaperLoadContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final WallpaperPagingSource pagingSource;

    public WallpaperLoadContinuation(WallpaperPagingSource wallpaperPagingSource, Continuation2 continuation2) {
        super(continuation2);
        this.pagingSource = wallpaperPagingSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resume of load rather than a fresh call, so
        // load reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.pagingSource.load(null, this);
    }
}
