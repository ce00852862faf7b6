/*
 * Holds one dated sentence entry, parcelable for passing between Android components, and builds
 * display strings by parsing its date with shared formatters.
 */
package io.belvinor.android.box.data

import android.os.Parcelable
import androidx.annotation.Keep
import app.explore3.DATE_FORMAT as dateFormat
import app.explore3.DAY_FORMAT as dayFormat
import app.explore3.MONTH_FORMAT as monthFormat
import app.explore3.MONTH_DAY_FORMAT as slashDateFormat
import app.explore3.YEAR_FORMAT as yearFormat
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Sentence(
        val id: String = "",
        val date: String = "",
        val author: String = "",
        val content: String = "",
        val imgUrl: String = "",
        val translation: String? = "",
        val source: String = ""
) : Parcelable {

    fun dayOfMonth(): String = dayFormat.format(dateFormat.parse(date))

    fun monthYear(separator: String = "."): String {
        val d = dateFormat.parse(date)
        // monthFormat gives a 1-based month, so "03" becomes index 2, "Mar", followed by the
        // separator and the year.
        return englishMonth[monthFormat.format(d).toInt() - 1] +
                separator + yearFormat.format(d)
    }

    fun widgetMonthDay(): String {
        // Any parse or format failure yields "01/01"; dayOfMonth and monthYear let such failures
        // reach the caller.
        return runCatching { slashDateFormat.format(dateFormat.parse(date)) }.getOrDefault("01/01")
    }

    companion object {
        /**
         * Fixed English abbreviations, so month names ignore the device locale.
         */
        private val englishMonth = listOf(
                "Jan",
                "Feb",
                "Mar",
                "Apr",
                "May",
                "Jun",
                "Jul",
                "Aug",
                "Sep",
                "Oct",
                "Nov",
                "Dec"
        )
    }
}
