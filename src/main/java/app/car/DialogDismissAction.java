/*
 * No-argument callback run after a car command finishes. Every branch dismisses the shared dialog,
 * resets the owner's statusCode to 0 and shows a toast. Branches 0 and 2 are success paths that
 * also set owner.isLoading (true for 0, false for 2) and rewrite label3 through the fragment's
 * binding. Branch 1 and any other value only report an error.
 */
package app.car;

import androidx.appcompat.app.AlertDialog;

import app.explore3.DialogFactory;
import databinding.FragmentCarControlBinding;

import toast.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogDismissAction implements Function0 {
    public final CarControlFragment owner;
    public final int branch;
    public final AlertDialog dialog;

    public DialogDismissAction(CarControlFragment carControlFragment, AlertDialog alertDialog, int i) {
        this.branch = i;
        this.owner = carControlFragment;
        this.dialog = alertDialog;
    }

    /**
     * Stores the same three fields as the first constructor; only the parameter order differs.
     */
    public DialogDismissAction(AlertDialog alertDialog, CarControlFragment carControlFragment, int i1) {
        this.branch = i1;
        this.dialog = alertDialog;
        this.owner = carControlFragment;
    }

    @Override
    public final Object invoke() {
        switch (branch) {
            case 0:
                // Resetting to 0 restarts the counter that VehicleInfoHandler increments on each
                // retry.
                owner.statusCode = 0;
                DialogFactory.dismiss(this.dialog);
                ToastUtils.showSuccess("操作成功");
                owner.isLoading = true;
                ((FragmentCarControlBinding) owner.getBinding()).label3.setText("熄火");
                break;
            case 1:
                DialogFactory.dismiss(this.dialog);
                owner.statusCode = 0;
                ToastUtils.showError("操作错误");
                break;
            case 2:
                owner.statusCode = 0;
                DialogFactory.dismiss(this.dialog);
                ToastUtils.showSuccess("操作成功");
                // Branch 2 is the mirror of branch 0: it sets the flag the other way and uses the
                // other label text.
                owner.isLoading = false;
                ((FragmentCarControlBinding) owner.getBinding()).label3.setText("启动");
                break;
            default:
                DialogFactory.dismiss(this.dialog);
                owner.statusCode = 0;
                ToastUtils.showError("操作错误");
                break;
        }
        return Unit.INSTANCE;
    }
}
