package utils

import android.content.Context
import app.explore3.WidgetConstants
import java.text.SimpleDateFormat
import java.util.Locale

/*
 * The date line of the flip-time widgets (CommonFlipTime2x2Widget/4x2Widget): today's date and,
 * beside it, the weekday.
 */

/** The widgets' date format, "MM/dd" as WidgetConstants.getDateText writes it. */
fun getDateFormat(): SimpleDateFormat = SimpleDateFormat("MM/dd", Locale.getDefault())

/** Today's weekday in the context's language (WidgetConstants.getDayOfWeek). */
fun getWeekText(context: Context): String = WidgetConstants.getDayOfWeek(context)
