/*
 * Callback that receives a NormelioControlResponse and, when it reports success, asks the owning
 * CarControlFragment to send a car command; on failure it shows an error toast. The branch fixed
 * at construction picks the command flag and the pair of DialogDismissAction callbacks. Both
 * callbacks wrap the same dialog, so whichever one runs later dismisses it.
 */
package app.car;

import androidx.appcompat.app.AlertDialog;

import io.belvinor.android.box.data.NormelioControlResponse;

import app.explore3.DialogFactory;

import toast.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ControlResponseHandler implements Function1 {
    /**
     * Branch 0 sends the command with flag false; every other value sends it with flag true.
     */
    public final int branch;
    public final CarControlFragment owner;
    public final AlertDialog dialog;

    public ControlResponseHandler(CarControlFragment carControlFragment, AlertDialog alertDialog, int i1) {
        this.branch = i1;
        this.owner = carControlFragment;
        this.dialog = alertDialog;
    }

    @Override
    public final Object invoke(Object x0) {
        switch (branch) {
            case 0:
                NormelioControlResponse response = (NormelioControlResponse) x0;
                boolean isVal = response.isSuccess();
                if (isVal) {
                    // The sequence starts at 0. Action 2 is the success path, which sets isLoading
                    // to false, and action 3 is the error path.
                    owner.sendCarCommand(
                            false,
                            0,
                            new DialogDismissAction(owner, this.dialog, 2),
                            new DialogDismissAction(this.dialog, owner, 3));
                } else {
                    // In this branch the dialog is not dismissed here; it stays up on a failed
                    // response.
                    ToastUtils.showError("操作错误");
                }
                return Unit.INSTANCE;

            default:
                NormelioControlResponse response1 = (NormelioControlResponse) x0;
                boolean success = response1.isSuccess();
                if (success) {
                    // Action 0 is the success path, which sets isLoading to true, and action 1 is
                    // the error path.
                    owner.sendCarCommand(
                            true,
                            0,
                            new DialogDismissAction(owner, this.dialog, 0),
                            new DialogDismissAction(this.dialog, owner, 1));
                } else {
                    // Dismisses the dialog before the toast so the failure path does not leave it
                    // open.
                    DialogFactory.dismiss(this.dialog);
                    ToastUtils.showError("操作错误");
                }
                return Unit.INSTANCE;
        }
    }
}
