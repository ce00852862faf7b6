/*
 * Suspension frame for WidgetManager.updateWidgetsInternal, keeping an Iterator and a Context
 * alongside the resumed value.
 */
package app.widget9;

import android.content.Context;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WidgetRefreshContinuation extends ContinuationImpl {


    public final WidgetManager owner;
    public Iterator iterator;

    public Context context;
    public Object result;
    public int stateFlags;

    public WidgetRefreshContinuation(WidgetManager manager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume; both real arguments are null, so the saved iterator and
        // context are what survive the suspension.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.updateWidgetsInternal(null, null, this);
    }
}
