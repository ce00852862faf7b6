/*
 * A no-argument callback that shows the bind_cancel_tips toast, dismisses the given AlertDialog
 * through DialogFactory, then calls onDismiss and returns Unit.
 */
package app.bluetooth.ui;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.explore3.DialogFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import io.belvinor.android.box.R;
import toast.ToastUtils;

public final class DialogDismissAction2 implements Function0 {
    public final int kind;
    public final Context context;
    public final AlertDialog dialog;
    public final Function0 onDismiss;

    public DialogDismissAction2(Context context, AlertDialog dialog, Function0 onDismiss, int kind) {
        this.kind = kind;
        this.context = context;
        this.dialog = dialog;
        this.onDismiss = onDismiss;
    }

    @Override // ComposeFunction0
    public final Object invoke() {
        // The 0 branch and the default branch perform the same three steps, so every kind value
        // gives the same result.
        switch (this.kind) {

            case 0:
            {
                ToastUtils.showToast(this.context.getString(R.string.bind_cancel_tips));
                DialogFactory.dismiss(this.dialog);
                // onDismiss runs last, after the dialog is already dismissed. A null onDismiss
                // throws NullPointerException here, after the toast and the dismissal have already
                // happened.
                this.onDismiss.invoke();
                return Unit.INSTANCE;
            }
            default:
            {
                ToastUtils.showToast(this.context.getString(R.string.bind_cancel_tips));
                DialogFactory.dismiss(this.dialog);
                this.onDismiss.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
