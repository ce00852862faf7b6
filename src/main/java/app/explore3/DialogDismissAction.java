/*
 * Closes an AlertDialog and then runs a follow-up callback, wrapped as a Function0 that returns
 * Unit.
 */
package app.explore3;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DialogDismissAction implements Function0 {
    public final AlertDialog dialog;
    public final Function0 callback;
    public final int kind;

    /**
     * kind picks one of three private helpers. Each one runs the same dismiss-then-callback
     * sequence.
     */
    public DialogDismissAction(final AlertDialog alertDialog, final Function0 callback, final int kind) {
        this.kind = kind;
        dialog = alertDialog;
        this.callback = callback;
    }

    private final Unit invoke$lambda$0() {
        // The dialog is dismissed before the callback runs, so the callback finds it already
        // closed. If the callback throws, the exception propagates after the dismissal.
        DialogFactory.dismissDialog(dialog);
        callback.invoke();
        return Unit.INSTANCE;
    }

    private final Unit invoke$lambda$1() {
        DialogFactory.dismissDialog(dialog);
        callback.invoke();
        return Unit.INSTANCE;
    }

    private final Unit invoke$lambda$2() {
        DialogFactory.dismissDialog(dialog);
        callback.invoke();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 or 1, negative values included, takes the default branch.
        switch (kind) {
            case 0:
                return invoke$lambda$0();
            case 1:
                return invoke$lambda$1();
            default:
                return invoke$lambda$2();
        }
    }
}
