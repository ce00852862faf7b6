/*
 * Builds the styled text for one row of the work countdown settings: a purple-backed label
 * followed by the time. The class is itself a function from SpanTextBuilder to Unit, so an
 * instance is handed straight to setSpanText, and invoke appends its spans in order. caseId picks
 * the label and layout, and host supplies the strings and colors. hour and minute are fixed when
 * the object is built, so each update needs a new instance. Work start and end rows get a leading
 * accent "*", while the four break rows show a gray placeholder when hour is -1.
 */
package app.settings

import app.text.span.SpanTextBuilder
import app.ui.helpers.UiHelpers
import app.util.StringHelpers
import io.belvinor.android.box.R

/**
 * caseId meanings, as WorkTimeCallback passes them: 0 lunch end, 1 work end, 2 work start, 3
 * dinner start, 4 dinner end, and any other value (5 is the one passed) lunch start.
 */
class CountdownSpanFormatter(
    val host: WorkCountdownFragment, val hour: Int,
    val minute: Int,
    val caseId: Int
) : (SpanTextBuilder) -> Unit {

    override fun invoke(builder: SpanTextBuilder) {
        when (caseId) {
            0 -> {
                // lunch end
                val a = host.getString(R.string.start_at_work_setting_rest_end_time)
                builder.append(a) {
                    backgroundColor = UiHelpers.getColorRes(R.color.purple, host)
                }

                // Only hour is tested against -1, so an hour of -1 shows the placeholder whatever
                // minute holds.
                if (hour != -1) {
                    // For 14:30 both parts are 10 or more and go into the text as plain Ints,
                    // giving "14:30". For 9:05 both parts go through StringHelpers.concatWithInt
                    // with "0" instead. Each value is typed Any, since the two branches give
                    // different types.
                    val hourText = if (hour >= 10) hour else StringHelpers.concatWithInt(hour, "0")
                    val minuteText = if (minute >= 10) minute else StringHelpers.concatWithInt(minute, "0")
                    builder.append("$hourText:$minuteText") {
                        textSize = 18
                        backgroundColor = UiHelpers.getColorRes(R.color.theme_primary_light, host)
                    }
                } else {
                    // The placeholder uses a smaller size (14) and a gray background, unlike the
                    // size-18 time span.
                    val text = host.getString(R.string.start_at_work_setting_invalid_content)
                    builder.append(text) {
                        textSize = 14
                        backgroundColor = UiHelpers.getColorRes(R.color.gray_color, host)
                    }
                }
            }

            // The end and start rows (cases 1 and 2) have no -1 check, so the time is always
            // formatted.
            1 -> {
                // end
                builder.append("*") {
                    backgroundColor = UiHelpers.getColorRes(R.color.palette_accent, host)
                }
                builder.append(host.getString(R.string.start_at_work_setting_work_end_time)) {
                    backgroundColor = UiHelpers.getColorRes(R.color.purple, host)
                }

                // This uses the same rule as the break cases: values below 10 go through
                // concatWithInt.
                val hourText = if (hour >= 10) hour else StringHelpers.concatWithInt(hour, "0")
                val minuteText = if (minute >= 10) minute else StringHelpers.concatWithInt(minute, "0")

                builder.append("$hourText:$minuteText") {
                    textSize = 18
                    backgroundColor = UiHelpers.getColorRes(R.color.theme_primary_light, host)
                }
            }

            // Start shows the same spans as case 1; only the label string differs.
            2 -> {
                // start
                builder.append("*") {
                    backgroundColor = UiHelpers.getColorRes(R.color.palette_accent, host)
                }
                builder.append(host.getString(R.string.start_at_work_setting_work_start_time)) {
                    backgroundColor = UiHelpers.getColorRes(R.color.purple, host)
                }

                val hourText = if (hour >= 10) hour else StringHelpers.concatWithInt(hour, "0")
                val minuteText = if (minute >= 10) minute else StringHelpers.concatWithInt(minute, "0")
                builder.append("$hourText:$minuteText") {
                    textSize = 18
                    backgroundColor = UiHelpers.getColorRes(R.color.theme_primary_light, host)
                }
            }

            // Dinner start uses the same rest_start_time label as the else branch (lunch start).
            // Only the TextView that receives the text tells the two apart.
            3 -> {
                // dinner start
                val a = host.getString(R.string.start_at_work_setting_rest_start_time)
                builder.append(a) {
                    backgroundColor = UiHelpers.getColorRes(R.color.purple, host)
                }

                if (hour != -1) {
                    val hourText = if (hour >= 10) hour else StringHelpers.concatWithInt(hour, "0")
                    val minuteText = if (minute >= 10) minute else StringHelpers.concatWithInt(minute, "0")
                    builder.append("$hourText:$minuteText") {
                        textSize = 18
                        backgroundColor = UiHelpers.getColorRes(R.color.theme_primary_light, host)
                    }
                } else {
                    val text = host.getString(R.string.start_at_work_setting_invalid_content)
                    builder.append(text) {
                        textSize = 14
                        backgroundColor = UiHelpers.getColorRes(R.color.gray_color, host)
                    }
                }
            }

            // Dinner end uses the same label and layout as case 0.
            4 -> {
                // dinner end
                val a = host.getString(R.string.start_at_work_setting_rest_end_time)
                builder.append(a) {
                    backgroundColor = UiHelpers.getColorRes(R.color.purple, host)
                }

                if (hour != -1) {
                    val hourText = if (hour >= 10) hour else StringHelpers.concatWithInt(hour, "0")
                    val minuteText = if (minute >= 10) minute else StringHelpers.concatWithInt(minute, "0")
                    builder.append("$hourText:$minuteText") {
                        textSize = 18
                        backgroundColor = UiHelpers.getColorRes(R.color.theme_primary_light, host)
                    }
                } else {
                    val text = host.getString(R.string.start_at_work_setting_invalid_content)
                    builder.append(text) {
                        textSize = 14
                        backgroundColor = UiHelpers.getColorRes(R.color.gray_color, host)
                    }
                }
            }

            else -> {
                // lunch start
                val a = host.getString(R.string.start_at_work_setting_rest_start_time)
                // This branch is reached for 5 from WorkTimeCallback's lunch-start case, and also
                // for any caseId not listed above, which then renders as a lunch-start row.
                builder.append(a) {
                    backgroundColor = UiHelpers.getColorRes(R.color.purple, host)
                }

                if (hour != -1) {
                    val hourText = if (hour >= 10) hour else StringHelpers.concatWithInt(hour, "0")
                    val minuteText = if (minute >= 10) minute else StringHelpers.concatWithInt(minute, "0")
                    builder.append("$hourText:$minuteText") {
                        textSize = 18
                        backgroundColor = UiHelpers.getColorRes(R.color.theme_primary_light, host)
                    }
                } else {
                    val text = host.getString(R.string.start_at_work_setting_invalid_content)
                    builder.append(text) {
                        textSize = 14
                        backgroundColor = UiHelpers.getColorRes(R.color.gray_color, host)
                    }
                }
            }
        }
    }
}
