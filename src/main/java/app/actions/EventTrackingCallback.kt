package app.actions

import app.web.ActionSheetDialog
import app.widget.data.CountDownEventDbData

class EventTrackingCallback(
    val copyEvent: Boolean,
    val creator: (CountDownEventDbData, Int?) -> Unit,
    val template: String,
    val requestCode: Int?,
    val event: CountDownEventDbData?,
    val dialogView: ActionSheetDialog,
) : (String, String, String) -> Unit {
    /**
     * Copying creates a new event with id 0 from the entered values; editing keeps the existing
     * event and replaces its name, date and repeat mode.
     */
    override fun invoke(eventName: String, eventDate: String, repeatMode: String) {
        if (copyEvent) {
            creator.invoke(CountDownEventDbData(0, eventName, eventDate, repeatMode, template), requestCode)
        } else {
            // event must be non-null when copyEvent is false, or this throws.
            creator.invoke(event!!.copy(eventName = eventName, eventDate = eventDate, repeatMode = repeatMode), requestCode)
        }
        dialogView.dismiss()
    }
}
