/*
 * Turns the date picked in a DatePickerDialog into a year-month string and a day string, puts them
 * in a bundle and opens SentenceDetailActivity with it each time a date is set.
 */
package app.pager

import android.app.DatePickerDialog
import android.content.Context
import android.widget.DatePicker
import androidx.core.os.bundleOf
import app.explore3.ActivityLauncher
import app.ui.helpers.concatWithInt
import io.belvinor.android.box.ui.sentence.SentenceDetailActivity

class SentenceDatePickerListener(private val context: Context) :
    DatePickerDialog.OnDateSetListener {
    override fun onDateSet(
        view: DatePicker,
        year: Int,
        month: Int,
        dayOfMonth: Int
    ) {
        // DatePicker months are zero-based
        val formatMonth = month + 1
        val formatDay = dayOfMonth
        // Values below 10 go through concatWithInt with "0", while larger ones are written as
        // plain digits, so month index 10 becomes 11 and is written as "11".
        val bundle = bundleOf(
            "sentence_request_param" to "${year}-${
                if (formatMonth < 10) concatWithInt(formatMonth, "0")
                else formatMonth.toString()
            }",
            "sentence_day_of_month" to if (formatDay < 10) concatWithInt(formatDay, "0")
            else formatDay.toString(),
        )
        ActivityLauncher.startTargetActivity(
            context = context,
            target = SentenceDetailActivity::class,
            bundle = bundle,
        )
    }
}
