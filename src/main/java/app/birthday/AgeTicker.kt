/*
 * Computes the age since the widget's birth date as years with ten decimals and writes it to the
 * widget's name text. It then advances the widget's animation index once per second. The
 * fractional part is measured against this year's birthday, which comes from stored lunar
 * preferences when they are set.
 */
package app.birthday

import app.settings.ActionDispatcher
import calendar.CalendarDate
import common.ResourceHelper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import app.explore3.AppPrefs
import app.explore3.DateHelper
import java.util.Calendar
import kotlin.math.abs

// Shows the fractional age since the birth date, then advances the animation index once per second.
class AgeTicker constructor(
   private val widget: BirthAnimationViewModel,
) {
   suspend fun run(): Unit {
      try {
         var dateOfBirth = Calendar.getInstance();
         dateOfBirth.setTime(this.widget.birthDate)
         // Kept as the unmodified birth date for counting whole years, while dateOfBirth is moved
         // to this year's birthday.
         val thisB = dateOfBirth.clone() as Calendar
         val isLunar = AppPrefs.getPref(false, "key_user_birth_is_lunar") as Boolean;
         var monthNum = (AppPrefs.getPref(
            -1,
            "key_user_birth_lunar_month"
         ) as Number).toInt();
         val dayNum = (AppPrefs.getPref(
            -1,
            "key_user_birth_lunar_day"
         ) as Number).toInt();
         // The lunar path needs a non-zero month and a positive day. The -1 defaults fail this
         // test, so the solar birthday in the current year is used.
         if (isLunar && monthNum != 0 && dayNum > 0) {
            try {
               val year = DateHelper.currentYear();
               // A non-positive month is tried as given; if rejected, its absolute value is used
               if (monthNum <= 0) {
                  try {
                     CalendarDate.checkLeapMonth(year, monthNum);
                  } catch (e: Exception) {
                     monthNum = abs(monthNum);
                  }
               }
               val lunarDate = CalendarDate(year, monthNum, dayNum).lunarDate;
               dateOfBirth.set(Calendar.YEAR, lunarDate.year);
               dateOfBirth.set(Calendar.MONTH, lunarDate.month - 1);
               dateOfBirth.set(Calendar.DAY_OF_MONTH, lunarDate.day);
            } catch (e: Exception) {
               // If the lunar conversion throws, this falls back to the solar birthday in the
               // current year.
               dateOfBirth.set(Calendar.YEAR, DateHelper.currentYear());
            }
         } else {
            dateOfBirth.set(Calendar.YEAR, DateHelper.currentYear());
         }

         val now = Calendar.getInstance();
         // Starts at -1 because the first loop pass counts the birth date itself. With a birth
         // 23.5 years ago, 24 anniversaries are not after now, which gives 23.
         var fullYears = -1;
         while (!thisB.after(now)) {
            thisB.add(Calendar.YEAR, 1);
            fullYears++;
         }
         val deltaAInYear = DateHelper.secondsUntil(dateOfBirth.time);
         // Seconds in a 365-day year
         val secondsPerYear = 3.1536E7;
         // Example: a positive 7,884,000 gives (31,536,000 - 7,884,000) / 31,536,000 = 0.75, and
         // -7,884,000 gives 0.25.
         var ageFloat: Double =
            if (deltaAInYear <= 0) abs(deltaAInYear).toDouble() else (secondsPerYear - deltaAInYear);
         ageFloat /= secondsPerYear;

         val string = java.lang.String.format(
            "%.10f",
            fullYears + ageFloat.toDouble()
         )
         this.widget.nameText.value = string
         ResourceHelper.launch(null, ActionDispatcher(this.widget, 18))
            // Delay 1s
            delay(1000L)
         // Nine passes, so the index rises by 9 over about ten seconds when the first delay is
         // included.
         for (step in 0..8) {
            // this is a delay in milliseconds
            delay(1000L)
            this.widget.currentIndex.intValue += 1
         }
      } catch (e: CancellationException) {
         // Rethrown so that coroutine cancellation still stops the caller instead of being shown
         // as an error.
         throw e
      } catch (e: Throwable) {
         // Any other failure shows a zeroed ten-decimal age.
         this.widget.nameText.value = "0.0000000000"
         ResourceHelper.launch(null, ErrorMessageProvider(e, 0));
      }
   }
}
