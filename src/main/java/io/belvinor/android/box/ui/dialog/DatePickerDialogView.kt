/*
 * Lets the user pick a birth date in the solar or the lunar calendar using one shared set of year,
 * month and day pickers, and passes the choice to onConfirm as a BirthDateInfo. Each calendar has
 * its own label lists and its own three selected indices, and the pickers' value listeners write
 * into whichever set calendarType names. A year change rebuilds the months and then the days, and
 * a month change rebuilds the days. Each rebuild clamps the stored index to the new list. Dates
 * after today, taken from a CalendarDate built with no arguments, are left out of the lists.
 */
package io.belvinor.android.box.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ads.BirthDateInfo
import calendarutil.CalendarUtils
import lunar.LunarNames
import app.viewbinding.DialogLayoutBinding
import io.belvinor.android.box.R
import logging.ResourceHelper
import calendar.CalendarDate
import lunarcalendar.LargeRenderContinuation
import app.explore3.ImageHelper
import app.explore3.getThemeColorAttr
import app.explore3.setClickListenerSafe
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.abs
import kotlin.math.min

class DatePickerDialogView(context: Context) : FrameLayout(context, null, 0) {

    /**
     * Passing true for attachToParent adds the inflated layout as a child of this FrameLayout.
     */
    private val binding = DialogLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * While these stay null, clicks on confirm and cancel do nothing.
     */
    var onConfirm: ((BirthDateInfo) -> Unit)? = null
    var onCancel: (() -> Unit)? = null

    // calendar
    private val lunarDate = CalendarDate()
    /**
     * lunarDate stands for today. Its year caps the lunar year list, and with its month and day it
     * trims months and days in the current lunar year. solarDate does the same for the solar
     * calendar.
     */
    private val solarDate = lunarDate.solarDate

    //picker
    private val solarYears = ArrayList<Pair<Int, String>>()
    /**
     * Each pair holds the value used in calculations and its label, and a picker value is an index
     * into one of these lists. In lunarMonths a negative value marks a leap month, and that list
     * is rebuilt on every lunar refreshMonths.
     */
    private val solarMonths = ArrayList<Pair<Int, String>>()
    private val solarDays = ArrayList<Pair<Int, String>>()
    private val lunarYears = ArrayList<Pair<Int, String>>()
    private val lunarMonths = ArrayList<Pair<Int, String>>()
    private val lunarDays = ArrayList<Pair<Int, String>>()

    /**
     * Both year lists begin at 1900, so index 100 starts the year picker at 1900 + 100 = 2000.
     */
    var solarYearIndex = 100
    var solarMonthIndex = 0
    var solarDayIndex = 0

    var lunarYearIndex = 100
    var lunarMonthIndex = 0
    var lunarDayIndex = 0

    /**
     * Only "solar" and "lunar" are acted on. Any other value makes setupOption and both refresh
     * methods do nothing, and selectedBirthDateInfo then takes the lunar path.
     */
    var calendarType = "solar"

    private val minYear = 1900

    init {
        binding.root.background = ImageHelper.createColorRoundedDrawable(
            24f, 0f, R.color.ui_box_background_gray
        )
        binding.handleBar.background = ImageHelper.createRoundedDrawable(
            R.color.ui_box_line_gray, radius = 6f
        )
        binding.tvCancel.background = ImageHelper.createRoundedDrawable(
            R.color.ui_box_background_gray, radius = 21f, strokeWidth = 0.5f, strokeColorRes = R.color.ui_box_text_gray
        )
        binding.tvConfirm.background = ImageHelper.createRoundedDrawable(
            R.color.ui_box_text_gray, radius = 21f
        )
        binding.layoutCalendarType.background = ImageHelper.createRoundedDrawable(
            R.color.ui_box_card_background_gray, radius = 21f, strokeWidth = 0.5f, strokeColorRes = R.color.ui_box_primary
        )
        binding.tvCancel.setClickListenerSafe {
            onCancel?.invoke()
        }
        binding.tvConfirm.setClickListenerSafe {
            onConfirm?.invoke(this.selectedBirthDateInfo)
        }
        // Solar years run from 1900 to the current solar year, months from 1 to 12 and days from 1
        // to 31. refreshMonths and refreshDays later show only the leading part that is valid for
        // the chosen year and month.
        for (y in 1900..solarDate.year) {
            solarYears += y to "${y}年"
        }
        for (m in 1..12) {
            solarMonths += m to "${m}月"
        }
        for (d in 1..31) {
            solarDays += d to "${d}日"
        }

        for (y in minYear..lunarDate.year) {
            lunarYears += y to "${y}年"
        }
        // Thirty entries cover the longest lunar month. Each label is read from
        // LunarNames.chineseDayNames at the day's own number, so index 0 of that table is never
        // read here.
        for (d in 1..30) {
            lunarDays += d to LunarNames.chineseDayNames[d].toString()
        }
        // The labels start out solar, and setupOption("solar") on the next line narrows the months
        // and days for the starting year index.
        binding.yearPicker.updateDisplayedValues(solarYears.map { it.second }.toTypedArray())
        binding.monthPicker.updateDisplayedValues(solarMonths.map { it.second }.toTypedArray())
        binding.dayPicker.updateDisplayedValues(solarDays.map { it.second }.toTypedArray())
        setupOption("solar")

        // The saved solar year goes back into the picker before setupOption rebuilds months and
        // days from the saved solar indices. All three picker values are then read back so the
        // stored indices match whatever the clamping left.
        binding.tvSolar.setClickListenerSafe {
            binding.yearPicker.value = solarYearIndex
            setupOption("solar")
            solarYearIndex = binding.yearPicker.value
            solarMonthIndex = binding.monthPicker.value
            solarDayIndex = binding.dayPicker.value
        }

        // Mirrors the solar switch, using the saved lunar indices.
        binding.tvLunar.setClickListenerSafe {
            binding.yearPicker.value = lunarYearIndex
            setupOption("lunar")
            lunarYearIndex = binding.yearPicker.value
            lunarMonthIndex = binding.monthPicker.value
            lunarDayIndex = binding.dayPicker.value
        }

        // The month list depends on the year through the current-year cut-off and leap months, and
        // the day list depends on both. Months are therefore rebuilt first, because days read the
        // month index that refreshMonths may have just clamped.
        binding.yearPicker.setOnValueChangedListener { yearPicker, _, _ ->
            if (calendarType == "solar") {
                solarYearIndex = yearPicker.value
            } else if (calendarType == "lunar") {
                lunarYearIndex = yearPicker.value
            }
            refreshMonths()
            refreshDays()
        }

        binding.monthPicker.setOnValueChangedListener { monthPicker, _, _ ->
            if (calendarType == "solar") {
                solarMonthIndex = monthPicker.value
            } else if (calendarType == "lunar") {
                lunarMonthIndex = monthPicker.value
            }
            refreshDays()
        }

        binding.dayPicker.setOnValueChangedListener { dayPicker, _, _ ->
            if (calendarType == "solar") {
                solarDayIndex = dayPicker.value
            } else if (calendarType == "lunar") {
                lunarDayIndex = dayPicker.value
            }
        }

        // Applies the starting indices: 100 selects 2000, and 0 selects the first month and the
        // first day.
        binding.yearPicker.value = solarYearIndex
        binding.monthPicker.value = solarMonthIndex
        binding.dayPicker.value = solarDayIndex
    }

    /**
     * Records the type, gives the chosen toggle label the primary fill and the other one the card
     * background, and then rebuilds months and days for that calendar.
     */
    private fun setupOption(type: String) {
        calendarType = type
        val solar = type == "solar"
        if (solar) {
            val selected = binding.tvSolar
            val unSelected = binding.tvLunar
            selected.setTextColor(getThemeColorAttr(R.color.ui_box_background_gray))
            binding.tvSolar.background = ImageHelper.createRoundedDrawable(
                R.color.ui_box_primary,
                radius = 15f
            )
            unSelected.setTextColor(getThemeColorAttr(R.color.ui_box_primary))
            unSelected.background = ImageHelper.createRoundedDrawable(
                R.color.ui_box_card_background_gray,
                radius = 15f
            )
            refreshMonths()
            refreshDays()
        } else if (type == "lunar") {
            val selected = binding.tvLunar
            val unSelected = binding.tvSolar
            selected.setTextColor(getThemeColorAttr(R.color.ui_box_background_gray))
            binding.tvLunar.background = ImageHelper.createRoundedDrawable(
                R.color.ui_box_primary,
                radius = 15f)
            unSelected.setTextColor(getThemeColorAttr(R.color.ui_box_primary))
            unSelected.background = ImageHelper.createRoundedDrawable(
                R.color.ui_box_card_background_gray,
                radius = 15f)
            refreshMonths()
            refreshDays()
        }
    }

    /**
     * Computed on each confirm from the current calendar's stored indices. A solar choice becomes
     * epoch millis for that day with no lunar fields. A lunar choice is converted to its solar day
     * and also carries the lunar year, the month (negative for a leap month) and the day.
     */
    private val selectedBirthDateInfo: BirthDateInfo
    get() {
        if (calendarType == "solar") {
            val calendar = Calendar.getInstance()
            calendar[Calendar.YEAR] = solarYears[solarYearIndex].first
            // Calendar.MONTH is zero-based, so March (3) is stored as 2.
            calendar[Calendar.MONTH] = solarMonths[solarMonthIndex].first - 1
            calendar[Calendar.DAY_OF_MONTH] = solarDays[solarDayIndex].first
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            calendar.timeZone = TimeZone.getDefault()
            return BirthDateInfo(calendar.timeInMillis, false, null, null, null)
        }
        val year = lunarYears[lunarYearIndex].first
        val month = lunarMonths[lunarMonthIndex].first
        val day = lunarDays[lunarDayIndex].first
        // The lunar year, month and day are handed to CalendarDate, and its solarDate supplies the
        // matching solar day.
        val calendarDate = CalendarDate(year, month, day)
        ResourceHelper.log(null) { "lunar: $year-$month-$day -> $calendarDate" }
        val solarDate = calendarDate.solarDate
        ResourceHelper.log(null) { "solar: $solarDate" }
        // set(year, month - 1, day) changes only the date fields, so the millis keep the time of
        // day at the moment this runs.
        val time = Calendar.getInstance()
            .apply {
                set(solarDate.year, solarDate.month - 1, solarDate.day)
            }
            .timeInMillis
        return BirthDateInfo(time, true, year, month, day)
    }

    /**
     * Rebuilds the day picker from the current calendar's year and month. The list stops at the
     * month's length, and in the current year and month it also stops at today's day. For example,
     * on the 15th of the current solar month days 1–15 are shown, and for February 2023 days 1–28.
     */
    fun refreshDays() {
        val solar = calendarType == "solar"
        if (solar) {
            val year = solarYears[solarYearIndex].first
            val month = solarMonths[solarMonthIndex].first
            val isCurrentYear = year == solarDate.year
            val isCurrentMonth = month == solarDate.month
            val maxDayOfMonth = CalendarUtils.daysInMonth(year, month)
            binding.dayPicker.updateDisplayedValues(solarDays
                .takeWhile {
                    !(if (isCurrentYear && isCurrentMonth) it.first > solarDate.day || it.first > maxDayOfMonth else it.first > maxDayOfMonth)
                }
                .map { it.second }
                .toTypedArray())
            // min pulls an index that no longer fits down to maxValue, so index 30 with a maxValue
            // of 27 becomes 27. The result is stored back so the index and the picker agree.
            binding.dayPicker.value = min(solarDayIndex, binding.dayPicker.maxValue)
            solarDayIndex = binding.dayPicker.value
        } else if (calendarType == "lunar") {
            val calendarYear = lunarYears[lunarYearIndex].first
            val calendarMonth = lunarMonths[lunarMonthIndex].first
            val isCurrentYear = calendarYear == lunarDate.year
            val isCurrentMonth = calendarMonth == lunarDate.month
            ResourceHelper.log(null) { "lunar month: $calendarYear-$calendarMonth" }
            // 农历该月的天数
            val maxDayOfMonth = LargeRenderContinuation.fromYear(calendarYear).monthOf(calendarMonth).days
            binding.dayPicker.updateDisplayedValues(lunarDays
                .takeWhile {
                    !(if (isCurrentYear && isCurrentMonth) it.first > lunarDate.day || it.first > maxDayOfMonth else it.first > maxDayOfMonth)
                }
                .map { it.second }
                .toTypedArray())
            binding.dayPicker.value = min(lunarDayIndex, binding.dayPicker.maxValue)
            lunarDayIndex = binding.dayPicker.value
        }
    }

    /**
     * Rebuilds the month picker for the selected year. Solar months are a leading run of 1–12, cut
     * after today's month only in the current year. Lunar months come from monthsInYear of that
     * year, are filtered the same way and are relabelled.
     */
    fun refreshMonths() {
        val solar = calendarType == "solar"
        if (solar) {
            val year = solarYears[solarYearIndex].first
            val isCurrentYear = year == solarDate.year
            binding.monthPicker.updateDisplayedValues(solarMonths
                .takeWhile {
                    !isCurrentYear || it.first <= solarDate.month
                }
                .map { it.second }
                .toTypedArray())
            binding.monthPicker.value = min(solarMonthIndex, binding.monthPicker.maxValue)
            solarMonthIndex = binding.monthPicker.value
        } else if (calendarType == "lunar") {
            val year = lunarYears[lunarYearIndex].first
            val isCurrentYear = year == lunarDate.year
            val lunarYearDate = LargeRenderContinuation.fromYear(year) // 获取当年
            lunarMonths.clear()
            // 闰月排在同号月份之后
            lunarMonths += lunarYearDate.monthsInYear
                .filter {
                    // Ordering key: month m maps to m, and leap month -m maps to m + 0.5. If today
                    // falls in leap month 4 (-4, key 4.5), months 1–4 and leap 4 are kept, and
                    // month 5 is dropped because 5 > 4.5.
                    !isCurrentYear || (if (it.month > 0) it.month.toFloat() else -it.month + 0.5f) <= (if (lunarDate.month > 0) lunarDate.month.toFloat() else -lunarDate.month + 0.5f)
                }.map {
                    val month = it.month
                    // abs(month) lets a leap month reuse its base month's name, with the leap mark
                    // in front.
                    month to "${if (month < 0) "闰" else ""}${LunarNames.chineseMonthNames[abs(month)]}月"
                }
            binding.monthPicker.updateDisplayedValues(lunarMonths.map { it.second }.toTypedArray())
            // A year with a leap month shifts the later entries by one, so the same stored index
            // can point at a different month after a year change.
            binding.monthPicker.value = min(
                lunarMonthIndex,
                binding.monthPicker.maxValue
            )
            lunarMonthIndex = binding.monthPicker.value
        }
    }

    companion object {
        /**
         * The Compose stability flag ($stable) of this class as the decompiled callers read it
         * (LabelFormatter, LunarDateDescriber): 0, a view is not stable. Reading it only loads
         * the class.
         */
        const val ZERO = 0
    }
}
