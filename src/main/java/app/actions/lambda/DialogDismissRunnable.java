/*
 * RxJava Action that, when run, dismisses the captured AlertDialog through DialogFactory.
 */
package app.actions.lambda;

import androidx.appcompat.app.AlertDialog;

import app.explore3.DialogFactory;
import io.reactivex.functions.Action;

public final class DialogDismissRunnable implements Action {

    public final int action;
    public final AlertDialog dialog;

    public DialogDismissRunnable(AlertDialog alertDialog, int action) {
        this.action = action;
        this.dialog = alertDialog;
    }

    @Override
    public final void run() {
        // Every action code, including unknown ones, reaches the same dismiss call, so the code
        // passed to the constructor does not change the outcome.
        switch (action) {
            case 0:
                DialogFactory.dismissDialog(dialog);
                return;
            case 1:
                DialogFactory.dismissDialog(dialog);
                return;
            case 2:
                DialogFactory.dismissDialog(dialog);
                return;
            case 3:
                DialogFactory.dismissDialog(dialog);
                return;
            default:
                DialogFactory.dismissDialog(dialog);
                return;
        }
    }
}
