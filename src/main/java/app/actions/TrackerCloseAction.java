/*
 * Closes an ActionSheetDialog when invoked and returns Kotlin Unit, so it can be passed wherever a
 * no-argument lambda is expected. Variants 23 and 24 hand the sheet's underlying Dialog, from
 * getDialog(), to DialogHelper.dismissDialogSafely. Every other value calls dismiss on the sheet
 * itself, including negatives and values past 26.
 */
package app.actions;

import app.ui.helpers2.DialogHelper;

import app.web.ActionSheetDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TrackerCloseAction implements Function0 {
    /**
     * Only 23 and 24 change behaviour. All the other numbered cases and the default are identical.
     */
    public final int variant;
    /**
     * Every branch dereferences it, so it must be non-null.
     */
    public final ActionSheetDialog tracker;

    /**
     * Fixed at construction, so a given instance always closes the same way on every invoke.
     */
    public TrackerCloseAction(ActionSheetDialog actionSheetDialog, int variant) {
        this.variant = variant;
        this.tracker = actionSheetDialog;
    }

    @Override
    public final Object invoke() {
        // Nothing records that a close already happened. Invoking twice closes twice, and what the
        // second call does depends on dismiss or dismissDialogSafely.
        switch (this.variant) {
            case 0:
                this.tracker.dismiss();
                return Unit.INSTANCE;
            case 1:
                this.tracker.dismiss();
                return Unit.INSTANCE;
            case 2:
                this.tracker.dismiss();
                return Unit.INSTANCE;
            case 3:
                this.tracker.dismiss();
                return Unit.INSTANCE;
            case 4:
                this.tracker.dismiss();
                return Unit.INSTANCE;
            case 5:
                this.tracker.dismiss();
                return Unit.INSTANCE;
            case 6:
                this.tracker.dismiss();
                return Unit.INSTANCE;
            case 7:
                this.tracker.dismiss();
                return Unit.INSTANCE;
            case 8:
                this.tracker.dismiss();
                return Unit.INSTANCE;
            case 9:
                this.tracker.dismiss();
                return Unit.INSTANCE;
            case 10:
                this.tracker.dismiss();
                return Unit.INSTANCE;
            case 11:
                this.tracker.dismiss();
                return Unit.INSTANCE;
            case 12:
                this.tracker.dismiss();
                return Unit.INSTANCE;
            case 13:
                this.tracker.dismiss();
                return Unit.INSTANCE;
            case 14:
                this.tracker.dismiss();
                return Unit.INSTANCE;
            case 15:
                this.tracker.dismiss();
                return Unit.INSTANCE;
            case 16:
                this.tracker.dismiss();
                return Unit.INSTANCE;
            case 17:
                this.tracker.dismiss();
                return Unit.INSTANCE;
            case 18:
                this.tracker.dismiss();
                return Unit.INSTANCE;
            case 19:
                this.tracker.dismiss();
                return Unit.INSTANCE;
            case 20:
                this.tracker.dismiss();
                return Unit.INSTANCE;
            case 21:
                this.tracker.dismiss();
                return Unit.INSTANCE;
            case 22:
                this.tracker.dismiss();
                return Unit.INSTANCE;
            case 23:
                // Unlike the plain cases, this closes the Dialog returned by getDialog() rather
                // than calling the sheet's dismiss.
                DialogHelper.dismissDialogSafely(this.tracker.getDialog());
                return Unit.INSTANCE;
            case 24:
                DialogHelper.dismissDialogSafely(this.tracker.getDialog());
                return Unit.INSTANCE;
            case 25:
                this.tracker.dismiss();
                return Unit.INSTANCE;
            case 26:
                this.tracker.dismiss();
                return Unit.INSTANCE;
            // Negative values and values above 26 end here and behave like the numbered dismiss
            // cases.
            default:
                this.tracker.dismiss();
                return Unit.INSTANCE;
        }
    }
}
