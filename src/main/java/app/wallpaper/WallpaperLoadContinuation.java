/*
 * Continuation that resumes WallpaperPagingSource.load. It keeps the resumed result, flags label's
 * top bit as a resume marker, and re-enters load with a null first argument, passing itself so
 * load can read label and result.
 */
package app.wallpaper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class WallpaperLoadContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final WallpaperPagingSource pagingSource;

    public WallpaperLoadContinuation(WallpaperPagingSource wallpaperPagingSource, Continuation continuation2) {
        super(continuation2);
        this.pagingSource = wallpaperPagingSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.pagingSource.load(null, this);
    }
}
