package app.ui.helpers2

import android.content.Context
import app.web.ActionSheetDialog
import app.widget.data.CountDownEventDbData
import io.belvinor.android.box.ui.dialog.EditEventDialogView

/**
 * The countdown event editor in a bottom sheet, filled with [event] for editing (setData: a given
 * event means editing). The form's mode follows the event's count mode; a confirmed form closes
 * the sheet and hands (old event, new event) to [onEdited]; cancel closes it.
 */
fun DialogHelper.showEditEventDialogFor(
    context: Context,
    event: CountDownEventDbData,
    onEdited: (CountDownEventDbData, CountDownEventDbData) -> Unit,
): ActionSheetDialog {
    val view = EditEventDialogView(context, event.countMode == "mode_negative")
    view.setData(event)
    return showEditEventSheet(context, view) { edited ->
        if (edited != null) onEdited(event, edited)
    }
}
