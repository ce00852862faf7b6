/*
 * Pairs a stored callback with closing an ActionSheetDialog, with the variant fixing the order and
 * the way of closing. Variants 0, 9 and 10 dismiss first and then call back. Variant 1 closes the
 * underlying Dialog through DialogHelper.dismissDialogSafely and then calls back, while 2 to 4
 * call back first and close that way afterwards. Variants 5 to 8 and any other value call back,
 * then dismiss. Variants 5 and 8 accept a null callback.
 */
package app.actions;

import app.rallanex.AppSettings;

import app.ui.helpers2.DialogHelper;

import app.web.ActionSheetDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TrackedCallback implements Function0 {
    public final int variant;
    public final Function0 callback;
    public final ActionSheetDialog tracker;

    /**
     * Both constructors store the same three fields. They differ only in argument order.
     */
    public TrackedCallback(ActionSheetDialog actionSheetDialog, Function0 function0, int i) {
        this.variant = i;
        this.tracker = actionSheetDialog;
        this.callback = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.tracker.dismiss();
                this.callback.invoke();
                return Unit.INSTANCE;
            case 1:
                // Passes the sheet's Dialog from getDialog() instead of calling the sheet's own
                // dismiss.
                DialogHelper.dismissDialogSafely(this.tracker.getDialog());
                this.callback.invoke();
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke();
                DialogHelper.dismissDialogSafely(this.tracker.getDialog());
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke();
                DialogHelper.dismissDialogSafely(this.tracker.getDialog());
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke();
                DialogHelper.dismissDialogSafely(this.tracker.getDialog());
                return Unit.INSTANCE;
            case 5:
                Function0 function0 = this.callback;
                // Only variants 5 and 8 check for null. The sheet is still dismissed when the
                // callback is absent.
                if (function0 != null) {
                    function0.invoke();
                }
                this.tracker.dismiss();
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke();
                this.tracker.dismiss();
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke();
                this.tracker.dismiss();
                return Unit.INSTANCE;
            case 8:
                Function0 function02 = this.callback;
                if (function02 != null) {
                    function02.invoke();
                }
                this.tracker.dismiss();
                return Unit.INSTANCE;
            case 9:
                this.tracker.dismiss();
                // Set after the dismiss and before the callback, so the callback already sees
                // enabledState as true.
                AppSettings.enabledState.setValue(Boolean.TRUE);
                this.callback.invoke();
                return Unit.INSTANCE;
            case 10:
                this.tracker.dismiss();
                this.callback.invoke();
                return Unit.INSTANCE;
            default:
                this.callback.invoke();
                this.tracker.dismiss();
                return Unit.INSTANCE;
        }
    }

    /**
     * Same fields as the other constructor with the callback and the dialog swapped in the
     * signature, so either argument order builds an identical object.
     */
    public TrackedCallback(Function0 function0, ActionSheetDialog actionSheetDialog, int i) {
        this.variant = i;
        this.callback = function0;
        this.tracker = actionSheetDialog;
    }
}
