/*
 * Turns the result of a permission request into either the stored callback or a failure toast.
 * Variant 0 expects a Permissions result covering several permissions and proceeds only when all
 * are granted. Any other variant expects a single Permission. The dialog view is used only on
 * refusal, to reach a Context for the toast text.
 */
package app.actions;

import toast.ToastUtils;

import app.permission2.Permissions;

import app.permission2.Permission;

import io.belvinor.android.box.R;

import io.belvinor.android.box.ui.dialog.BackgroundPermissionDialogView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class PermissionDialogAction implements Function1 {
    public final int variant;
    public final Function0 callback;
    public final BackgroundPermissionDialogView dialogView;

    public PermissionDialogAction(Function0 callback, BackgroundPermissionDialogView backgroundPermissionDialogView, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.dialogView = backgroundPermissionDialogView;
    }

    @Override
    public final Object invoke(Object permissionResult) {
        switch (this.variant) {
            case 0:
                Permissions permissions = (Permissions) permissionResult;
                if (permissions.getAllGranted()) {
                    this.callback.invoke();
                } else if (permissions.getAnyNeverAsk()) {
                    ToastUtils.showToast(this.dialogView.getContext().getString(R.string.toast_permission_failure));
                } else {
                    ToastUtils.showToast(this.dialogView.getContext().getString(R.string.toast_permission_failure));
                }
                return Unit.INSTANCE;
            default:
                // The result is cast to a single Permission here, so a Permissions object passed
                // to a non-zero variant would throw ClassCastException.
                if (((Permission) permissionResult).getGranted()) {
                    this.callback.invoke();
                } else {
                    // A refusal here uses the notification-specific rejection text rather than the
                    // general failure text.
                    ToastUtils.showToast(this.dialogView.getContext().getString(R.string.toast_notification_permission_rejected));
                }
                return Unit.INSTANCE;
        }
    }
}
