/*
 * Holds the suspended state of DesktopThemePagingSource.load: the load parameters, the last
 * resumed result and a label. On resume it re-enters load with itself as the continuation.
 */
package app.themes;

import androidx.paging.PagingSource;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ThemePagingLoadContinuation extends ContinuationImpl {
    public PagingSource.LoadParams params;
    public Object result;
    public int label;
    public final DesktopThemePagingSource source;

    public ThemePagingLoadContinuation(DesktopThemePagingSource desktopThemePagingSource, Continuation continuation2) {
        super(continuation2);
        this.source = desktopThemePagingSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the resumed state before re-entering load.
        this.label |= Integer.MIN_VALUE;
        // Params are passed as null; the original request stays in this object's params field.
        return this.source.load(null, this);
    }
}
