/*
 * Single-argument callback that receives a Permission and runs the wrapped ConfirmClickForwarder
 * only when getGranted() is true; both caseIndex branches behave identically.
 */
package app.bluetooth.ui2;

import app.permission2.Permission;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InvokeIfFlaggedAction implements Function1 {
    public final int caseIndex;
    public final ConfirmClickForwarder action;

    public InvokeIfFlaggedAction(ConfirmClickForwarder actionLambda, int i) {
        this.caseIndex = i;
        this.action = actionLambda;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        // A non-Permission argument throws ClassCastException before any branch runs; Unit is
        // returned whether or not access was granted.
        Permission it = (Permission) obj;
        switch (i) {
            case 0:
                if (it.getGranted()) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (it.getGranted()) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
