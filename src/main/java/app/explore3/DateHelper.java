/*
 * Static date helpers: today's date as yyyy-MM-dd text, the current calendar year, whole seconds
 * until a given instant, and strict parsing of yyyy-MM-dd text. Failures map to an empty string or
 * to null.
 */
package app.explore3;

import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public abstract class DateHelper {
    public static final int ZERO = 0;

    static {
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    public static String currentDate() {
        final Date date = new Date();
        // Locale.ENGLISH gives ASCII digits whatever the device locale is. A new formatter is made
        // on each call because SimpleDateFormat is not thread-safe.
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            return simpleDateFormat.format(date);
        } catch (final Exception e) {
            return "";
        }
    }

    public static int currentYear() {
        // Read in the default time zone.
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static long secondsUntil(final Date date) {
        // Integer division truncates toward zero. A time 1999 ms ahead gives 1, and one 1500 ms in
        // the past gives -1.
        return (date.getTime() - new Date().getTime()) / DateUtils.SECOND_IN_MILLIS;
    }

    public static Date parseDate(final String str) {
        // Uses the default locale, unlike currentDate. Non-lenient parsing rejects out-of-range
        // fields such as a 30th day in February, and that case, null input and unparsable text all
        // end in the catch and return null.
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            simpleDateFormat.setLenient(false);
            return simpleDateFormat.parse(str);
        } catch (final Exception e) {
            return null;
        }
    }
}
