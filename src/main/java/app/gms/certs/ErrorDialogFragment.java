/*
 * Shows a dialog inside a fragment. If alertDialog was set it is returned as is; otherwise an
 * empty AlertDialog is built once and reused. Cancellation is forwarded to onCancelListener when
 * one is set.
 */
package app.gms.certs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.android.gms.common.internal.Preconditions;

public class ErrorDialogFragment extends DialogFragment {
    public Dialog alertDialog;
    public DialogInterface.OnCancelListener onCancelListener;
    public AlertDialog fallbackDialog;

    public final void onCancel(DialogInterface dialogInterface) {
        // With no listener set, cancelling does nothing beyond closing the dialog.
        if (this.onCancelListener != null) {
            this.onCancelListener.onCancel(dialogInterface);
        }
    }

    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = this.alertDialog;
        if (dialog == null) {
            // Without a supplied dialog the fragment stops showing its dialog itself, so the empty
            // fallback is created but not displayed.
            setShowsDialog(false);
            if (this.fallbackDialog == null) {
                Context context = getContext();
                // getContext returns null when the fragment is not attached, so this check fails
                // before the builder is used.
                Preconditions.checkNotNull(context);
                this.fallbackDialog = new AlertDialog.Builder(context).create();
            }
            dialog = this.fallbackDialog;
        }
        return dialog;
    }
}
