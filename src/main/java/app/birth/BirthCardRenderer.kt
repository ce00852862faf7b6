/*
 * Renders a set of birth-related cards into rounded bitmaps and supplies the date math behind
 * them. The companion functions read the stored birth date, an optional lunar birthday and the
 * expected age of death from AppPrefs. They turn these into a fractional age, a count of days
 * lived, and the days elapsed versus the total days of the expected lifespan. createCardBitmap
 * picks a layout by card id and style, checks that each required child view exists, fills the text
 * with spans built from those companion values, and hands the root view to wrapBitmap for capture.
 * When the preference a card depends on is unset and the card is not a sample, createMessageBitmap
 * draws a tip card in its place.
 */
package app.birth

import android.content.Context
import android.util.TypedValue
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.viewbinding.ViewBindings

import io.belvinor.android.box.R
import io.belvinor.android.box.ui.birth.clock.DeathClock

import java.util.Calendar
import java.util.Date

import app.viewbinding.CameraBinding
import app.viewbinding.ConstraintItemBinding
import app.viewbinding.ItemBinding
import app.viewbinding.SwitchableRootBinding

import app.explore3.AppPrefs
import app.explore3.DateHelper
import app.explore3.ImageHelper
import app.explore3.ImageUtils
import app.explore3.dateFormat

import app.widget.WidgetUtils

import calendar.CalendarDate

import app.span.CustomTypefaceSpan

import util.DimenUtils

import res.ResourceHelper

/**
 * Holds no state of its own; every value is re-read from preferences and the current clock on each
 * call, so two cards rendered moments apart can show different numbers.
 */
class BirthCardRenderer {

    companion object {
        /**
         * Of the seven distinct keys across ageTypes and mediumTypes, pastTypes leaves out only
         * BIRTH_AGE and BIRTH_AGE_CLOCK; its other five keys are drawn from those two lists.
         */
        @JvmField
        val ageTypes = listOf("BIRTH_AGE", "BIRTH_DAYS", "BIRTH_CLOCK", "BIRTH_PAST")
        @JvmField
        val mediumTypes = listOf("BIRTH_AGE_CLOCK", "BIRTH_AGE_EVENT", "BIRTH_PAST_MEDIUM")
        @JvmField
        val pastTypes = listOf("BIRTH_DAYS", "BIRTH_CLOCK", "BIRTH_PAST", "BIRTH_AGE_EVENT", "BIRTH_PAST_MEDIUM")

        /**
         * Falls back to 120 when no value is stored; getNextBirthday, getBirthdayCycleDays and the
         * clock on card 2 all build on this number.
         */
        @JvmStatic
        fun getDeadAge(): Int {
            return AppPrefs.getPref(120, "key_user_dead_age")
        }

        /**
         * Whole days between the stored birth time and now, returned as a string for direct use in
         * the card 1 span.
         */
        @JvmStatic
        fun getDaysLived(): String {
            // Uses a fixed fallback string rather than today's date, which is what getBirthDate
            // uses, so the two can disagree when the preference is unset.
            val birthTimeString = AppPrefs.getPref("2000-07-07", "key_user_birth_time")
            val birthDate = DateHelper.parseDate(birthTimeString)
            val diff = Date().time - birthDate.time
            // Milliseconds are reduced to days by Long division, which truncates toward zero: 2.9
            // days gives "2", and a birth time less than a day in the future gives "0" rather than
            // a negative number.
            return ((((diff / 1000) / 60) / 60) / 24).toString()
        }

        /**
         * Returns whole years plus the fraction of the current birthday year, formatted with
         * decimalPlaces digits; card 0 calls it with 6, giving a string such as "23.972603".
         */
        @JvmStatic
        fun formatAge(decimalPlaces: Int): String {
            val birthTimeString = AppPrefs.getPref("2000-07-07", "key_user_birth_time")
            val birthDate = DateHelper.parseDate(birthTimeString)
            val calendar = Calendar.getInstance()
            calendar.time = birthDate
            val currentDate = Calendar.getInstance()
            // Counts whole years by stepping a copy of the birth date forward one year at a time
            // (field 1 is Calendar.YEAR) until it passes now; starting at -1 cancels the final
            // overshooting step. For example, with a birth in 2000 and now just before the 2024
            // birthday, the copy is not after now for 2000 through 2023, giving 24 steps and an
            // age of 23.
            var age = -1
            // The loop steps a clone because calendar itself is reused below as this year's
            // birthday.
            val clone = calendar.clone() as Calendar
            while (!clone.after(currentDate)) {
                clone.add(1, 1)
                age++
            }
            val isLunar = AppPrefs.getPref(false, "key_user_birth_is_lunar")
            var month = AppPrefs.getPref(-1, "key_user_birth_lunar_month")
            val day = AppPrefs.getPref(-1, "key_user_birth_lunar_day")
            // The lunar path runs only when the flag is set, the stored month is nonzero and the
            // day is positive, so the -1 defaults fall through to the plain solar branch.
            if (isLunar && month != 0 && day > 0) {
                // Move the stored lunar birthday to its solar date in the current year
                try {
                    val year = DateHelper.currentYear()
                    // A negative month is kept if CalendarDate.validateMonth accepts it for this
                    // year; if validation throws, its absolute value is used instead.
                    if (month <= 0) {
                        try {
                            CalendarDate.validateMonth(year, month)
                        } catch (e: Exception) {
                            month = kotlin.math.abs(month)
                        }
                    }
                    // regular yields the solar equivalent; its month is 1-based while
                    // Calendar.MONTH (field 2) is 0-based, hence the minus one; field 5 is
                    // DAY_OF_MONTH.
                    val lunarDate = CalendarDate(year, month, day).regular
                    calendar.set(1, lunarDate.year)
                    calendar.set(2, lunarDate.month - 1)
                    calendar.set(5, lunarDate.day)
                } catch (e: Exception) {
                    calendar.set(1, DateHelper.currentYear())
                }
            } else {
                calendar.set(1, DateHelper.currentYear())
            }
            // The value is measured against this year's birthday: it is positive while the
            // birthday is still ahead, and zero or negative once it has passed.
            val millisFromNow = DateHelper.secondsUntil(calendar.time)
            // 3.1536E7 is 365 × 86,400. While the birthday is ahead, the year length minus the
            // remaining value gives the part since the last birthday; once it has passed, the
            // distance since this year's birthday is used directly. Example: 10 days ahead gives
            // 31,536,000 − 864,000 = 30,672,000, and dividing by 31,536,000 gives about 0.9726.
            val remainingMillis = if (millisFromNow > 0L) 3.1536E7 - millisFromNow else kotlin.math.abs(millisFromNow).toDouble()
            val partialAge = remainingMillis / 3.1536E7
            // Builds a pattern such as "%.6f"; String.format without a locale uses the default
            // one, so the decimal separator follows the device setting.
            val decimalFormat = "%." + decimalPlaces + "f"
            return String.format(decimalFormat, age + partialAge)
        }

        /**
         * Reads the stored birth time and defaults to today formatted with dateFormat, so an unset
         * preference gives an age near zero and a lifespan end deadAge years from today.
         */
        @JvmStatic
        fun getBirthDate(): Date {
            val defaultDate = dateFormat.format(Calendar.getInstance().time)
            val dateString = AppPrefs.getPref(defaultDate, "key_user_birth_time")
            return DateHelper.parseDate(dateString)
        }

        // Birth date moved forward by the expected lifespan in years
        @JvmStatic
        fun getNextBirthday(): Date {
            // Only the year moves, while month and day are kept; with the default dead age of 120,
            // a birth in year Y maps to the same month and day in year Y + 120.
            val birthDate = getBirthDate()
            val calendar = Calendar.getInstance()
            calendar.time = birthDate
            val birthYear = calendar.get(1)
            val expectedDeadAge = getDeadAge()
            calendar.set(1, birthYear + expectedDeadAge)
            return calendar.time
        }

        /**
         * Returns the whole days between today and the date from getNextBirthday; abs makes the
         * count positive on both sides of that date, so the result cannot tell whether the date is
         * ahead or past.
         */
        @JvmStatic
        fun getDaysToBirthday(): Long {
            val nextBirthday = getNextBirthday()
            // Today is taken by parsing DateHelper.currentDate(), and truncating Long division by
            // 86,400,000 ms turns the gap into whole days.
            val diff = DateHelper.parseDate(DateHelper.currentDate()).time - nextBirthday.time
            return kotlin.math.abs(diff / (24 * 60 * 60 * 1000))
        }

        /**
         * Uses the same year counting and lunar adjustment as formatAge but returns the raw
         * Double. Any change to one copy of this logic has to be mirrored in the other for the two
         * to keep agreeing.
         */
        @JvmStatic
        fun getLifeProgress(): Double {
            val birthDate = getBirthDate()
            val calendar = Calendar.getInstance()
            calendar.time = birthDate
            val currentDate = Calendar.getInstance()
            var age = -1
            val clone = calendar.clone() as Calendar
            while (!clone.after(currentDate)) {
                clone.add(1, 1)
                age++
            }
            val isLunar = AppPrefs.getPref(false, "key_user_birth_is_lunar")
            var month = AppPrefs.getPref(-1, "key_user_birth_lunar_month")
            val day = AppPrefs.getPref(-1, "key_user_birth_lunar_day")
            if (isLunar && month != 0 && day > 0) {
                // Move the stored lunar birthday to its solar date in the current year
                try {
                    val year = DateHelper.currentYear()
                    if (month <= 0) {
                        try {
                            CalendarDate.validateMonth(year, month)
                        } catch (e: Exception) {
                            month = kotlin.math.abs(month)
                        }
                    }
                    val lunarDate = CalendarDate(year, month, day).regular
                    calendar.set(1, lunarDate.year)
                    calendar.set(2, lunarDate.month - 1)
                    calendar.set(5, lunarDate.day)
                } catch (e: Exception) {
                    calendar.set(1, DateHelper.currentYear())
                }
            } else {
                calendar.set(1, DateHelper.currentYear())
            }
            val remainingMillis = DateHelper.secondsUntil(calendar.time).toDouble()
            // This is the same fraction as formatAge: a result of 23.5 means 23 full years plus
            // about half a 365-day year since the last birthday.
            val partialAge = (if (remainingMillis > 0.0) (3.1536E7 - remainingMillis) else kotlin.math.abs(remainingMillis)) / 3.1536E7
            return age + partialAge
        }

        /**
         * Returns the length of the whole expected lifespan in days, from birth to birth plus
         * getDeadAge() years; for 120 years this is roughly 43,800 days, since the leap days in
         * between are counted.
         */
        @JvmStatic
        fun getBirthdayCycleDays(): Long {
            val birthDate = getBirthDate()
            val nextBirthday = getNextBirthday()
            val diff = kotlin.math.abs((birthDate.time - nextBirthday.time) / (24 * 60 * 60 * 1000))
            return diff
        }

        /**
         * Maps the elapsed share of the lifespan onto a 0-to-24 minute scale. The angle 360 ×
         * progress is multiplied by 4, giving 0 to 1,440 seconds, and is then split into minutes
         * and remaining seconds. For example, a progress of 0.25 gives an angle of 90 and 360
         * seconds, so the result is (6, 0); a progress of 0.5 gives (12, 0).
         */
        @JvmStatic
        fun getLifeTimeParts(): Pair<Int, Int> {
            // Elapsed days are the total lifespan days minus the days still to go, because
            // getDaysToBirthday counts to the end of the span.
            val currentDays = (getBirthdayCycleDays() - getDaysToBirthday()).toFloat()
            val totalDays = getBirthdayCycleDays().toFloat()
            // If the span is 0 days (dead age 0), 0f / 0f is NaN, and the toInt() below turns it
            // into 0, so the result is (0, 0) rather than an exception.
            val progress = currentDays / totalDays
            val progressAngle = 360 * progress
            // toInt truncates, so fractions of a second are dropped; past the end of the span, the
            // abs in getDaysToBirthday makes the elapsed value shrink again instead of exceeding
            // the total.
            val angleWithScale = (progressAngle * 2.0f * 2.0f).toInt()
            val seconds = angleWithScale % 60
            val minutes = angleWithScale / 60
            return Pair(minutes, seconds)
        }
    }

    /**
     * Captures a view as a rounded bitmap, 155 dp square by default; the corner radius comes from
     * a dimension resource, and ImageUtils.captureRoundedView does the capture.
     */
    fun wrapBitmap(
        view: View,
        width: Int = DimenUtils.dpToPx(view.context, 155),
        height: Int = DimenUtils.dpToPx(view.context, 155)
    ): Bitmap {
        val radius = DimenUtils.dimenFloat(view.context, 2131165308)
        return ImageUtils.captureRoundedView(view, width, height, radius)
    }

    /**
     * Builds the bitmap for one card. cardId 0 shows the fractional age, 1 the days lived, 2 the
     * lifespan clock and 3 the share of the current year. For each card, style 0 picks one layout
     * and colour set, and any other value picks the other.
     */
    fun createCardBitmap(
        context: Context,
        cardId: Int,
        style: Int,
        textColor: Int,
        subTextColor: Int,
        isSample: Boolean
    ): Bitmap {
        // Cards other than 2 need the birth-date selection flag unless isSample is set; card 2
        // tests its own preference further down.
        if (cardId != 2) {
            val selected = AppPrefs.getPref(false, "key_is_select_user_birth_date")
            if (!selected && !isSample) {
                val tip = context.getString(R.string.birth_card_not_set)
                return createMessageBitmap(context, cardId, style, tip)
            }
        }
        when (cardId) {
            0 -> {
                if (style == 0) {
                    // Lookups follow the view-binding pattern: each required child is found in
                    // turn, and missingId records the first one that is absent so the thrown
                    // NullPointerException can name it.
                    val view = LayoutInflater.from(context).inflate(2131558809, null, false)
                    // Starts with the age view's ID because, when the image view exists but the
                    // age view does not, no branch overwrites it.
                    var missingId = 2131363884
                    val user1InchImage = ViewBindings.findChildViewById<ImageView>(view, 2131362502)
                    if (user1InchImage != null) {
                        val userAgeTextView = ViewBindings.findChildViewById<TextView>(view, 2131363884)
                        if (userAgeTextView != null) {
                            val userDateTextView = ViewBindings.findChildViewById<TextView>(view, R.id.user_date_text_view)
                            if (userDateTextView != null) {
                                val binding = ConstraintItemBinding(view as ConstraintLayout, user1InchImage, userAgeTextView, userDateTextView, 1)
                                // In style 0 the date line takes the main text colour, whereas the
                                // other style gives both lines subTextColor.
                                userDateTextView.setTextColor(textColor)
                                userAgeTextView.setTextColor(subTextColor)
                                val ageText = TextView(context)
                                // The age (24 sp) and its caption (12 sp) form one spanned string
                                // so each part keeps its own size and colour; the true flag makes
                                // AbsoluteSizeSpan sizes dp-based.
                                ageText.text = buildSpannedString {
                                    inSpans(AbsoluteSizeSpan(24, true), ForegroundColorSpan(textColor)) {
                                        append(formatAge(6))
                                    }
                                    inSpans(AbsoluteSizeSpan(12, true), ForegroundColorSpan(subTextColor)) {
                                        append(context.getString(R.string.home_birth_age_caption))
                                    }
                                }
                                ageText.typeface = Typeface.create("sans-serif-condensed-medium", 0)
                                val width = DimenUtils.dpToPx(context, 155)
                                val height = DimenUtils.dpToPx(context, 28)
                                // A TextView created in code has no size until it is measured and
                                // laid out. Both steps are forced to exactly 155 × 28 dp because
                                // drawing needs real dimensions and Bitmap.createBitmap rejects a
                                // zero width or height.
                                ageText.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
                                ageText.layout(0, 0, ageText.measuredWidth, ageText.measuredHeight)
                                // The text is drawn into an ARGB_8888 bitmap and set on the
                                // ImageView, so the layout positions it as an image.
                                val textBitmap = Bitmap.createBitmap(ageText.width, ageText.height, Bitmap.Config.ARGB_8888)
                                ageText.draw(Canvas(textBitmap))
                                user1InchImage.setImageBitmap(textBitmap)
                                return wrapBitmap(binding.root)
                            }
                            missingId = R.id.user_date_text_view
                        }
                    } else {
                        missingId = 2131362502
                    }
                    // Reached only when a lookup failed; getResourceName turns the ID into its
                    // resource name for the message.
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                } else {
                    // Same flow as style 0 but with the other layout; here both the age view and
                    // the date view use subTextColor.
                    val view = LayoutInflater.from(context).inflate(2131558807, null, false)
                    var missingId = 2131363884
                    val user1InchImage = ViewBindings.findChildViewById<ImageView>(view, 2131362502)
                    if (user1InchImage != null) {
                        val userAgeTextView = ViewBindings.findChildViewById<TextView>(view, 2131363884)
                        if (userAgeTextView != null) {
                            val userDateTextView = ViewBindings.findChildViewById<TextView>(view, R.id.user_date_text_view)
                            if (userDateTextView != null) {
                                val binding = ConstraintItemBinding(view as ConstraintLayout, user1InchImage, userAgeTextView, userDateTextView, 0)
                                userAgeTextView.setTextColor(subTextColor)
                                userDateTextView.setTextColor(subTextColor)
                                val ageText = TextView(context)
                                ageText.text = buildSpannedString {
                                    inSpans(AbsoluteSizeSpan(24, true), ForegroundColorSpan(textColor)) {
                                        append(formatAge(6))
                                    }
                                    inSpans(AbsoluteSizeSpan(12, true), ForegroundColorSpan(subTextColor)) {
                                        append(context.getString(R.string.home_birth_age_caption))
                                    }
                                }
                                ageText.typeface = Typeface.create("sans-serif-condensed-medium", 0)
                                val width = DimenUtils.dpToPx(context, 155)
                                val height = DimenUtils.dpToPx(context, 28)
                                ageText.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
                                ageText.layout(0, 0, ageText.measuredWidth, ageText.measuredHeight)
                                val textBitmap = Bitmap.createBitmap(ageText.width, ageText.height, Bitmap.Config.ARGB_8888)
                                ageText.draw(Canvas(textBitmap))
                                user1InchImage.setImageBitmap(textBitmap)
                                return wrapBitmap(binding.root)
                            }
                            missingId = R.id.user_date_text_view
                        }
                    } else {
                        missingId = 2131362502
                    }
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                }
            }
            1 -> {
                if (style == 0) {
                    val view = LayoutInflater.from(context).inflate(2131558813, null, false)
                    // Declared as a val with deferred assignment, so each failing branch must set
                    // it exactly once before the throw.
                    val missingId: Int
                    val userAgeTextView = ViewBindings.findChildViewById<TextView>(view, 2131363884)
                    if (userAgeTextView != null) {
                        val userAgeDaysTextView = ViewBindings.findChildViewById<TextView>(view, R.id.user_age_days_text_view)
                        if (userAgeDaysTextView != null) {
                            val binding = SwitchableRootBinding(view as ConstraintLayout, userAgeTextView, userAgeDaysTextView, 9)
                            userAgeTextView.setTextColor(subTextColor)
                            // The day count is set at 36 sp, larger than the 24 sp figures on the
                            // other cards; only the caption carries CustomTypefaceSpan.
                            userAgeDaysTextView.text = buildSpannedString {
                                inSpans(AbsoluteSizeSpan(36, true), ForegroundColorSpan(textColor)) {
                                    append(getDaysLived())
                                }
                                inSpans(AbsoluteSizeSpan(12, true), ForegroundColorSpan(subTextColor), CustomTypefaceSpan()) {
                                    append(context.getString(R.string.home_birth_days_caption))
                                }
                            }
                            return wrapBitmap(binding.root)
                        }
                        missingId = R.id.user_age_days_text_view
                    } else {
                        missingId = 2131363884
                    }
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                } else {
                    // Mirrors style 0 with the other layout.
                    val view = LayoutInflater.from(context).inflate(2131558812, null, false)
                    val missingId: Int
                    val userAgeTextView = ViewBindings.findChildViewById<TextView>(view, 2131363884)
                    if (userAgeTextView != null) {
                        val userAgeDaysTextView = ViewBindings.findChildViewById<TextView>(view, R.id.user_age_days_text_view)
                        if (userAgeDaysTextView != null) {
                            val binding = SwitchableRootBinding(view as ConstraintLayout, userAgeTextView, userAgeDaysTextView, 8)
                            userAgeTextView.setTextColor(subTextColor)
                            userAgeDaysTextView.text = buildSpannedString {
                                inSpans(AbsoluteSizeSpan(36, true), ForegroundColorSpan(textColor)) {
                                    append(getDaysLived())
                                }
                                inSpans(AbsoluteSizeSpan(12, true), ForegroundColorSpan(subTextColor), CustomTypefaceSpan()) {
                                    append(context.getString(R.string.home_birth_days_caption))
                                }
                            }
                            return wrapBitmap(binding.root)
                        }
                        missingId = R.id.user_age_days_text_view
                    } else {
                        missingId = 2131363884
                    }
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                }
            }
            2 -> {
                // Card 2 depends on the dead-age selection flag instead of the birth-date flag,
                // and shows a different tip when that flag is unset outside sample mode.
                val isGhost = AppPrefs.getPref(false, "key_user_select_dead_age")
                if (!isGhost && !isSample) {
                    val tip = context.getString(R.string.birth_card_no_dead_age)
                    return createMessageBitmap(context, cardId, style, tip)
                }
                val view = LayoutInflater.from(context).inflate(2131558811, null, false)
                // Starts at the clock's ID; later steps set missingId just before each lookup, so
                // whichever view is null first is the one named.
                var missingId = 2131362227
                val clock = ViewBindings.findChildViewById<DeathClock>(view, 2131362227)
                if (clock != null) {
                    val userAgeTextView = ViewBindings.findChildViewById<TextView>(view, 2131363884)
                    if (userAgeTextView != null) {
                        missingId = R.id.user_death_text_view
                        val userDeathTextView = ViewBindings.findChildViewById<TextView>(view, R.id.user_death_text_view)
                        if (userDeathTextView != null) {
                            missingId = R.id.tv_desc
                            val userAgeDaysTextView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_desc)
                            if (userAgeDaysTextView != null) {
                                val binding = CameraBinding(view as ConstraintLayout, clock, userAgeTextView, userDeathTextView, userAgeDaysTextView)
                                userAgeDaysTextView.setTextColor(textColor)
                                userAgeTextView.setTextColor(subTextColor)
                                userDeathTextView.text = buildSpannedString {
                                    // getLifeTimeParts is read once so the minutes and seconds
                                    // shown come from the same calculation.
                                    val lifeTime = getLifeTimeParts()
                                    inSpans(AbsoluteSizeSpan(24, true), ForegroundColorSpan(textColor)) {
                                        append(lifeTime.first.toString())
                                    }
                                    inSpans(AbsoluteSizeSpan(12, true), ForegroundColorSpan(subTextColor), CustomTypefaceSpan()) {
                                        append(context.getString(R.string.home_birth_until_death_minute_caption))
                                    }
                                    inSpans(AbsoluteSizeSpan(24, true), ForegroundColorSpan(textColor)) {
                                        append(lifeTime.second.toString())
                                    }
                                    inSpans(AbsoluteSizeSpan(12, true), ForegroundColorSpan(subTextColor), CustomTypefaceSpan()) {
                                        append(context.getString(R.string.home_birth_until_death_second_caption))
                                    }
                                }
                                // The clock receives the dead age together with the elapsed and
                                // total lifespan days, computed the same way as in
                                // getLifeTimeParts.
                                val elapsedDays = getBirthdayCycleDays() - getDaysToBirthday()
                                val totalDays = getBirthdayCycleDays()
                                (clock as DeathClock).setTime(getDeadAge(), elapsedDays, totalDays)
                                return wrapBitmap(binding.getRoot() as ConstraintLayout)
                            }
                        }
                    } else {
                        missingId = 2131363884
                    }
                }
                // If the death text view or the description view is missing, missingId was already
                // set to its ID just before that lookup.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            3 -> {
                if (style == 0) {
                    // Card 3 draws a percentage and a progress bar for the current calendar year.
                    val view = LayoutInflater.from(context).inflate(2131558815, null, false)
                    val missingId: Int
                    val user1InchImage = ViewBindings.findChildViewById<ImageView>(view, 2131362661)
                    if (user1InchImage != null) {
                        val progressSegment2 = ViewBindings.findChildViewById<View>(view, R.id.progress_segment2)
                        if (progressSegment2 != null) {
                            // This image view is only checked for presence; if it is missing, the
                            // card still aborts and names its ID.
                            if (ViewBindings.findChildViewById<ImageView>(view, 2131363116) != null) {
                                val userAgeTextView = ViewBindings.findChildViewById<TextView>(view, 2131363884)
                                if (userAgeTextView != null) {
                                    val root = view as ConstraintLayout
                                    ItemBinding(root, user1InchImage, progressSegment2, userAgeTextView, 1)
                                    userAgeTextView.setTextColor(subTextColor)
                                    // Share of the current year that has already passed
                                    val ratio = Calendar.getInstance().let { it.get(6) / it.getActualMaximum(6).toDouble() }
                                    // The bar's gradient runs left to right between two colour
                                    // resources, and style 0 uses a different pair from the other
                                    // style.
                                    progressSegment2.background = ImageHelper.createGradientDrawable(0f, 0f, 2131100885, 2131099972, GradientDrawable.Orientation.LEFT_RIGHT)
                                    val bitmap = TextView(context).apply {
                                        // Shown with six decimals, so a ratio of 0.2 becomes
                                        // "20.000000%"; as in formatAge, the separator follows the
                                        // default locale.
                                        text = String.format("%.6f", ratio * 100.0) + "%"
                                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24.0f)
                                        setTextColor(textColor)
                                        typeface = Typeface.create("sans-serif-condensed-medium", 0)
                                    }.let {
                                        // Measured exactly at 149 × 28 dp before drawing, for the
                                        // same reason as the age text on card 0.
                                        val width = DimenUtils.dpToPx(context, 149)
                                        val height = DimenUtils.dpToPx(context, 28)
                                        it.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
                                        it.layout(0, 0, it.measuredWidth, it.measuredHeight)
                                        Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888).also { b -> it.draw(Canvas(b)) }
                                    }
                                    user1InchImage.setImageBitmap(bitmap)
                                    // The bar width is the pixel value of 153 dp scaled by the
                                    // ratio and truncated, so a ratio of 0.2 gives a fifth of that
                                    // width rounded down; WidgetUtils.updateSizeOptional applies
                                    // it as the segment's width.
                                    val lineWidth = (DimenUtils.dpToPx(context, 153) * ratio).toInt()
                                    WidgetUtils.updateSizeOptional(progressSegment2, childWidth = lineWidth)
                                    return wrapBitmap(root)
                                }
                                missingId = 2131363884
                            } else {
                                missingId = 2131363116
                            }
                        } else {
                            missingId = R.id.progress_segment2
                        }
                    } else {
                        missingId = 2131362661
                    }
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                } else {
                    // Mirrors style 0 with the other layout and gradient colours.
                    val view = LayoutInflater.from(context).inflate(2131558814, null, false)
                    val missingId: Int
                    val user1InchImage = ViewBindings.findChildViewById<ImageView>(view, 2131362661)
                    if (user1InchImage != null) {
                        val progressSegment2 = ViewBindings.findChildViewById<View>(view, R.id.progress_segment2)
                        if (progressSegment2 != null) {
                            if (ViewBindings.findChildViewById<ImageView>(view, 2131363116) != null) {
                                val userAgeTextView = ViewBindings.findChildViewById<TextView>(view, 2131363884)
                                if (userAgeTextView != null) {
                                    val root = view as ConstraintLayout
                                    ItemBinding(root, user1InchImage, progressSegment2, userAgeTextView, 0)
                                    userAgeTextView.setTextColor(subTextColor)
                                    // Share of the current year that has already passed
                                    val ratio = Calendar.getInstance().let { it.get(6) / it.getActualMaximum(6).toDouble() }
                                    progressSegment2.background = ImageHelper.createGradientDrawable(0f, 0f, 2131099781, 2131100892, GradientDrawable.Orientation.LEFT_RIGHT)
                                    val bitmap = TextView(context).apply {
                                        text = String.format("%.6f", ratio * 100.0) + "%"
                                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24.0f)
                                        setTextColor(textColor)
                                        typeface = Typeface.create("sans-serif-condensed-medium", 0)
                                    }.let {
                                        val width = DimenUtils.dpToPx(context, 149)
                                        val height = DimenUtils.dpToPx(context, 28)
                                        it.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
                                        it.layout(0, 0, it.measuredWidth, it.measuredHeight)
                                        Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888).also { b -> it.draw(Canvas(b)) }
                                    }
                                    user1InchImage.setImageBitmap(bitmap)
                                    val lineWidth = (DimenUtils.dpToPx(context, 153) * ratio).toInt()
                                    WidgetUtils.updateSizeOptional(progressSegment2, childWidth = lineWidth)
                                    return wrapBitmap(root)
                                }
                                missingId = 2131363884
                            } else {
                                missingId = 2131363116
                            }
                        } else {
                            missingId = R.id.progress_segment2
                        }
                    } else {
                        missingId = 2131362661
                    }
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                }
            }
        }
        // Any cardId outside 0 to 3 falls through to a capture of a blank View at the default 155
        // dp size.
        return wrapBitmap(View(context))
    }

    /**
     * Draws a tip card showing the given message when a card's required preference is missing;
     * cardId and style only choose between two colour schemes.
     */
    fun createMessageBitmap(context: Context, cardId: Int, style: Int, message: String): Bitmap {
        val view = LayoutInflater.from(context).inflate(2131558804, null, false)
        // missingId is updated before each lookup so the exception names the first child that is
        // absent.
        var missingId = R.id.new_logo_image
        val newLogoImage = ViewBindings.findChildViewById<ImageView>(view, R.id.new_logo_image)
        if (newLogoImage != null) {
            missingId = 2131364102
            val userAgeTextView = ViewBindings.findChildViewById<TextView>(view, 2131364102)
            if (userAgeTextView != null) {
                missingId = R.id.user_date_text_view
                val userDateTextView = ViewBindings.findChildViewById<TextView>(view, R.id.user_date_text_view)
                if (userDateTextView != null) {
                    val innerRoundCorner: View = view as ConstraintLayout
                    userAgeTextView.text = message
                    // The first condition reduces to style == 1 or cardId == 2, which get the
                    // use_birth_date background, the forced text colour and the add icon. Every
                    // other combination, including style 0 on cards 0, 1 and 3, gets the birth
                    // card background, the main and sub text colours and the logo icon.
                    when {
                        (cardId != 2 && style == 1) || cardId == 2 -> {
                            innerRoundCorner.background = ImageHelper.createGradientDrawable(0f, 0f, R.color.tint_use_birth_date_card_bg, R.color.fill_use_birth_date_card_bg, GradientDrawable.Orientation.TOP_BOTTOM)
                            userAgeTextView.setTextColor(ResourceHelper.getColor(context, R.color.text_card_birth_use_force))
                            userDateTextView.setTextColor(ContextCompat.getColor(context, R.color.text_card_birth_use_force))
                            newLogoImage.setImageResource(R.drawable.icon_widget_add_dark)
                        }
                        else -> {
                            innerRoundCorner.background = ImageHelper.createGradientDrawable(0f, 0f, R.color.fill_birth_card_bg, R.color.tint_birth_card_bg, GradientDrawable.Orientation.TOP_BOTTOM)
                            userAgeTextView.setTextColor(ResourceHelper.getColor(context, R.color.text_main))
                            userDateTextView.setTextColor(ContextCompat.getColor(context, R.color.text_sub))
                            newLogoImage.setImageResource(R.drawable.icon_logo_new)
                        }
                    }
                    return wrapBitmap(innerRoundCorner)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
