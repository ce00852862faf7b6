/*
 * Runs one of six deferred actions chosen by variant. Most of them close an ActionSheetDialog and
 * then either show a follow-up dialog through DialogHelper or call the cancel action at once.
 * Because the fields are shared across variants, target, onConfirm and onCancel are typed loosely
 * and cast in invoke according to variant. Each constructor fixes which types they hold. Variant 5
 * instead commits an AppSelectorState selection, hands it to a callback and hides the keyboard.
 */
package app.actions;

import android.content.Context;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import app.box.compose.StateSetterAction;

import app.chart.dispatch.AppSelectorState;

import app.explore3.ActivityLauncher;

import app.web.ActionSheetDialog;

import app.ui.helpers2.DialogHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.Function;
import kotlin.jvm.functions.Function1;

import toast.ToastUtils;

public final class DeferredActionRunner implements Function0 {
    // Selects which action invoke() runs.
    public final int variant;
    public final Context context;
    /**
     * An ActionSheetDialog for variants 0 to 4 and an AppSelectorState for variant 5; invoke casts
     * it to match.
     */
    public final Object target;
    /**
     * Variants 1, 3 and 4 use it to choose between showing the dialog and calling onCancel
     * immediately. Variants 0 and 2 pass it on to DialogHelper. Variant 5 uses it to allow an
     * empty selection to be applied.
     */
    public final boolean enabled;
    /**
     * A StateSetterAction for variants 0 to 4, or a Function1 that receives the selection for
     * variant 5.
     */
    public final Function onConfirm;
    /**
     * A StateSetterAction for variants 0 to 4, or a possibly null SoftwareKeyboardController for
     * variant 5.
     */
    public final Object onCancel;

    /**
     * Builds variant 0. Context comes first here, and that order is what sets it apart from the
     * variant 2 constructor, which takes the same types.
     */
    public DeferredActionRunner(Context context, ActionSheetDialog actionSheetDialog, boolean z, StateSetterAction stateSetterAction, StateSetterAction stateSetterAction2) {
        this.variant = 0;
        this.context = context;
        this.target = actionSheetDialog;
        this.enabled = z;
        this.onConfirm = stateSetterAction;
        this.onCancel = stateSetterAction2;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                ActionSheetDialog actionSheetDialog = (ActionSheetDialog) this.target;
                StateSetterAction stateSetterAction = (StateSetterAction) this.onConfirm;
                StateSetterAction stateSetterAction2 = (StateSetterAction) this.onCancel;
                Context context = this.context;
                // Only variant 0 calls prepareLaunch. It does so before dismissing, and it shows
                // the optional dialog regardless of enabled.
                ActivityLauncher.prepareLaunch(context);
                actionSheetDialog.dismiss();
                DialogHelper.showOptionalDialog(context, this.enabled, stateSetterAction, stateSetterAction2);
                return Unit.INSTANCE;
            }
            case 1: {
                ActionSheetDialog actionSheetDialog = (ActionSheetDialog) this.target;
                StateSetterAction stateSetterAction = (StateSetterAction) this.onConfirm;
                StateSetterAction stateSetterAction2 = (StateSetterAction) this.onCancel;
                actionSheetDialog.dismiss();
                boolean z = this.enabled;
                // When disabled, no dialog appears and onCancel runs right away instead.
                if (z) {
                    DialogHelper.showOptionalDialog(this.context, z, stateSetterAction, stateSetterAction2);
                } else {
                    stateSetterAction2.invoke();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ActionSheetDialog actionSheetDialog = (ActionSheetDialog) this.target;
                StateSetterAction stateSetterAction = (StateSetterAction) this.onConfirm;
                StateSetterAction stateSetterAction2 = (StateSetterAction) this.onCancel;
                actionSheetDialog.dismiss();
                // Variant 2 always shows the top-image dialog and leaves the enabled flag for
                // DialogHelper to interpret.
                DialogHelper.showTopImageConfirmDialog(this.context, this.enabled, stateSetterAction, stateSetterAction2);
                return Unit.INSTANCE;
            }
            case 3: {
                ActionSheetDialog actionSheetDialog = (ActionSheetDialog) this.target;
                StateSetterAction stateSetterAction = (StateSetterAction) this.onConfirm;
                StateSetterAction stateSetterAction2 = (StateSetterAction) this.onCancel;
                actionSheetDialog.dismiss();
                boolean z = this.enabled;
                if (z) {
                    DialogHelper.showTopImageConfirmDialog(this.context, z, stateSetterAction, stateSetterAction2);
                } else {
                    stateSetterAction2.invoke();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ActionSheetDialog actionSheetDialog = (ActionSheetDialog) this.target;
                StateSetterAction stateSetterAction = (StateSetterAction) this.onConfirm;
                StateSetterAction stateSetterAction2 = (StateSetterAction) this.onCancel;
                actionSheetDialog.dismiss();
                // showConfirmDialog takes no flag, so here enabled only decides whether the dialog
                // appears at all.
                if (this.enabled) {
                    DialogHelper.showConfirmDialog(this.context, stateSetterAction, stateSetterAction2);
                } else {
                    stateSetterAction2.invoke();
                }
                return Unit.INSTANCE;
            }
            default: {
                AppSelectorState appSelectorState = (AppSelectorState) this.target;
                Function1 callback1 = (Function1) this.onConfirm;
                SoftwareKeyboardController softwareKeyboardController = (SoftwareKeyboardController) this.onCancel;
                // An empty selection is rejected unless enabled is set. For example, enabled=false
                // with nothing selected shows the toast and leaves appliedSelection unchanged,
                // while enabled=true with nothing selected clears appliedSelection.
                if (!this.enabled && appSelectorState.getSelection().isEmpty()) {
                    ToastUtils.showToast(this.context.getString(2131888162));
                } else {
                    // The list is refilled in place (clear, then addAll), so anything holding this
                    // same SnapshotStateList sees the new contents.
                    SnapshotStateList list = appSelectorState.appliedSelection;
                    list.clear();
                    list.addAll(appSelectorState.getSelection());
                    // The callback receives getSelection() itself, not the appliedSelection copy.
                    callback1.invoke(appSelectorState.getSelection());
                    if (softwareKeyboardController != null) {
                        softwareKeyboardController.hide();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds variant 2. The dialog comes first, unlike the variant 0 constructor.
     */
    public DeferredActionRunner(ActionSheetDialog actionSheetDialog, Context context, boolean z, StateSetterAction stateSetterAction, StateSetterAction stateSetterAction2) {
        this.variant = 2;
        this.target = actionSheetDialog;
        this.context = context;
        this.enabled = z;
        this.onConfirm = stateSetterAction;
        this.onCancel = stateSetterAction2;
    }

    /**
     * Only values 0 to 4 fit these arguments. Any other value reaches the default branch, which
     * casts target to AppSelectorState and onConfirm to Function1.
     */
    public DeferredActionRunner(ActionSheetDialog actionSheetDialog, boolean z, Context context, StateSetterAction stateSetterAction, StateSetterAction stateSetterAction2, int i) {
        this.variant = i;
        this.target = actionSheetDialog;
        this.enabled = z;
        this.context = context;
        this.onConfirm = stateSetterAction;
        this.onCancel = stateSetterAction2;
    }

    /**
     * Builds variant 5, the only form that stores an AppSelectorState and a keyboard controller.
     */
    public DeferredActionRunner(boolean z, AppSelectorState appSelectorState, Context context, Function1 callback1, SoftwareKeyboardController softwareKeyboardController) {
        this.variant = 5;
        this.enabled = z;
        this.target = appSelectorState;
        this.context = context;
        this.onConfirm = callback1;
        this.onCancel = softwareKeyboardController;
    }
}
