package app.ui.helpers2

import android.content.Context
import app.web.ActionSheetDialog
import app.web.PopupState
import app.widget.data.CountDownEventDbData
import io.belvinor.android.box.ui.dialog.EditEventDialogView

// The countdown event editor in a bottom sheet (EditEventDialogView is a core class, so this
// stands as an extension of the DialogHelper object the callers name). Reading from the callers:
// EditEventModeDialogLauncher opens it for a new event in the chosen mode ([negativeMode]); a
// confirmed form closes the sheet and hands (old event, new event) to [callback], with no old
// event here (the shape AddNewEventButton's onEventEdited takes); cancel closes the sheet.
fun DialogHelper.showEditEventDialogSimple(
    context: Context,
    callback: Function2<*, *, Unit>,
    negativeMode: Boolean,
): ActionSheetDialog {
    val view = EditEventDialogView(context, negativeMode)
    return showEditEventSheet(context, view) { event ->
        @Suppress("UNCHECKED_CAST")
        (callback as (Any?, Any?) -> Unit).invoke(null, event)
    }
}

/**
 * Shows [view] in a bottom sheet: a confirmed form closes the sheet and goes to [onConfirm] (null
 * when the form gives no event); cancel closes it.
 */
internal fun showEditEventSheet(
    context: Context,
    view: EditEventDialogView,
    onConfirm: (CountDownEventDbData?) -> Unit,
): ActionSheetDialog {
    val state = PopupState()
    state.title = ""
    state.items = ArrayList<Any?>()
    state.message = ""
    state.cancelable = true
    state.anchorView = view
    val dialog = ActionSheetDialog(context, state)
    view.onConfirm = { event ->
        dialog.dismiss()
        onConfirm(event)
    }
    view.onCancel = { dialog.dismiss() }
    dialog.show()
    return dialog
}
