/*
 * Saved state of a suspended SubmitKt.handleAddWidget call. The L$, Z$ and I$ fields keep its
 * values across suspension, and invokeSuspend re-enters that function with this object so it can
 * continue.
 */
package app.compose.components;

import android.content.Context;
import android.os.Parcelable;

import analytics.events.WidgetTrackable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingSuspendContinuation extends ContinuationImpl {
    public Object L$0;
    public Context L$1;
    public Object L$2;
    public Parcelable L$3;
    public WidgetTrackable L$4;
    public boolean Z$0;
    public int I$0;
    public boolean Z$1;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks the re-entry as a resume rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        // Only this continuation carries state into the call. Every other argument is null or
        // false.
        return SubmitKt.handleAddWidget(null, null, false, false, null, null, null, null, null, this);
    }

    public SettingSuspendContinuation(Continuation continuation) {
        super(continuation);
    }
}
