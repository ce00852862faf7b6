/*
 * Resumes a suspended queryWidgetData call on a Trend4x2Widget. It records the resume value, flags
 * the frame as resuming and calls the query again with itself as the continuation.
 */
package app.trend;

import io.belvinor.android.box.widget.trend.Trend4x2Widget;

import app.widget.data.TrendWidgetDbData;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class Trend4x2QueryCoroutine extends ContinuationImpl {
    public final Trend4x2Widget widget;
    public TrendWidgetDbData trendSource;
    public Object result;
    public int suspendFlags;

    public Trend4x2QueryCoroutine(
            final Trend4x2Widget trend4x2Widget, final Continuation continuation2) {
        super(continuation2);
        this.widget = trend4x2Widget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes and the low bits survive. For example, suspendFlags 3 becomes
        // -2147483645.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.widget.queryWidgetData(0, this);
    }
}
