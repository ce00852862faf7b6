/*
 * Writes wheel selections into the dialog view's index fields, using the solar or lunar set
 * according to calendarType. A change to a larger unit refreshes the wheels below it.
 */
package app.ads

import io.belvinor.android.box.ui.dialog.DatePickerDialogView
import app.widget.picker.ValueListener

class DatePickerIntHandler(
    val view: DatePickerDialogView,
    val id: Int,
) : ValueListener {
    // id 0 = year wheel, 1 = month wheel, otherwise day wheel
    override fun onValueChange(value: Int) {
        when (id) {
            0 -> {
                // Any calendarType other than exactly "solar" writes the lunar indices.
                if (view.calendarType == "solar") {
                    view.solarYearIndex = value
                } else {
                    view.lunarYearIndex = value
                }
                view.refreshMonths()
                view.refreshDays()
            }
            1 -> {
                if (view.calendarType == "solar") {
                    view.solarMonthIndex = value
                } else {
                    view.lunarMonthIndex = value
                }
                view.refreshDays()
            }
            else -> {
                // Changing the day only stores its index, because no other wheel depends on the
                // day.
                if (view.calendarType == "solar") {
                    view.solarDayIndex = value
                } else {
                    view.lunarDayIndex = value
                }
            }
        }
    }
}
