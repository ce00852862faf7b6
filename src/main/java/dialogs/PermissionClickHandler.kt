package dialogs

import android.content.Context
import app.explore3.ActivityLauncher
import app.web.ActionSheetDialog

// Reading (ScreenActionThunk 4, its only builder): the background permission dialog's buttons.
// Kind 0 (confirm) closes the dialog, opens the background running settings and reports success;
// kind 1 (cancel) closes it and reports the cancel. flag is the caller's, held as passed.
class PermissionClickHandler(
    @JvmField val context: Context,
    @JvmField val dialog: ActionSheetDialog,
    @JvmField val flag: Boolean,
    @JvmField val onSuccess: () -> Unit,
    @JvmField val onCancel: () -> Unit,
    @JvmField val kind: Int = 0
) : () -> Unit {

    constructor(dialog: ActionSheetDialog, flag: Boolean, context: Context, onSuccess: () -> Unit, onCancel: () -> Unit, kind: Int) :
        this(context, dialog, flag, onSuccess, onCancel, kind)

    override fun invoke() {
        dialog.dismiss()
        if (kind == 0) {
            ActivityLauncher.openBackgroundSettings(context)
            onSuccess()
        } else {
            onCancel()
        }
    }
}
