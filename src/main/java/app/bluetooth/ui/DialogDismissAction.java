/*
 * Closes one AlertDialog when invoked as a Kotlin Function0, and always returns Unit. The switch
 * index chosen at construction only picks the route. Index 7 calls the dialog's own dismiss().
 * Every other value, including any outside 0 to 11, goes through DialogFactory.dismissDialog.
 */
package app.bluetooth.ui;

import androidx.appcompat.app.AlertDialog;

import app.explore3.DialogFactory;

import io.belvinor.android.box.ui.bluetooth.BluetoothUploadActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogDismissAction implements Function0 {
    public final AlertDialog dialog;
    /**
     * Picks the dismissal path in invoke. It is fixed for the life of the instance, so one object
     * always closes its dialog the same way.
     */
    public final int switchIndex;

    public DialogDismissAction(AlertDialog dialog, int i) {
        this.switchIndex = i;
        this.dialog = dialog;
    }

    @Override // invoke
public final Object invoke() {
        int i = this.switchIndex;
        Unit unit = Unit.INSTANCE;
        AlertDialog dialog = this.dialog;
        switch (i) {
            case 0:
                DialogFactory.dismissDialog(dialog);
                break;
            case 1:
                DialogFactory.dismissDialog(dialog);
                break;
            case 2:
                DialogFactory.dismissDialog(dialog);
                break;
            case 3:
                DialogFactory.dismissDialog(dialog);
                break;
            case 4:
                DialogFactory.dismissDialog(dialog);
                break;
            case 5:
                DialogFactory.dismissDialog(dialog);
                break;
            case 6:
                DialogFactory.dismissDialog(dialog);
                break;
            case 7:
                // The one branch that skips DialogFactory and dismisses the dialog directly.
                dialog.dismiss();
                break;
            case 8:
                DialogFactory.dismissDialog(dialog);
                break;
            case 9:
                DialogFactory.dismissDialog(dialog);
                break;
            case 10:
                DialogFactory.dismissDialog(dialog);
                break;
            case 11:
                DialogFactory.dismissDialog(dialog);
                break;
            default:
                DialogFactory.dismissDialog(dialog);
                break;
        }
        // Unit is returned on every branch, which matches what a Kotlin () -> Unit callback
        // expects.
        return unit;
    }
}
