/*
 * Suspension frame for the static WidgetDialogCoroutine.showWidgetDialog, saving a dialog, Context
 * and Function0; no owner field is needed.
 */
package app.widget9;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function0;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class AlertDialogContinuation extends ContinuationImpl {

    public AlertDialog dialog;
    public Context context;
    public Function0 filter;
    public Object result;

    public int stateFlags;

    public AlertDialogContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Resume sets the sign bit and re-calls showWidgetDialog with three null arguments, so the
        // saved fields carry the state.
        this.stateFlags |= Integer.MIN_VALUE;
        return WidgetDialogCoroutine.showWidgetDialog(null, null, null, this);
    }
}
