/*
 * Hosts an error dialog in a fragment: onCreateDialog returns the preset dialog when one is set,
 * otherwise an alert dialog built once from the host activity and reused. Cancellation is passed
 * on to the optional cancel listener.
 */
package app.gms.certs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;

public class ErrorDialogFragment2 extends DialogFragment {
    public AlertDialog alertDialog;
    public Dialog dialog;
    public DialogInterface.OnCancelListener cancelListener;

    public ErrorDialogFragment2() {}

    @Override
    public final void onCancel(DialogInterface dialog) {
        if (this.cancelListener != null)
            this.cancelListener.onCancel(dialog);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = this.dialog;
        if (dialog == null) {
            // With no preset dialog, the fragment stops showing itself as a dialog before falling
            // back to the alert dialog.
            this.setShowsDialog(false);
            if (this.alertDialog == null) {
                Activity activity = this.getActivity();
                // Throws if the fragment has no attached activity, since the builder needs it.
                Preconditions.checkNotNull(activity);
                this.alertDialog = new AlertDialog.Builder(activity).create();
            }
            return this.alertDialog;
        }
        return dialog;
    }

    public ErrorDialogFragment2(int i) {}
}
