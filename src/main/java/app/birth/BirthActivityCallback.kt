/*
 * Handles callbacks from the birth animation screen, with caseIndex picking the behaviour. Cases 0
 * to 3 receive a media Uri, log it, and record it once in the activity's stateHolder while
 * tracking a click event. Case 4 builds an age view from a Context. Every other case updates an
 * existing age view from the view model's age text and precision.
 */
package app.birth

import android.content.Context
import android.net.Uri
import app.analytics.DimenUtils
import app.helper.ResourceHelper
import app.actions.lambda.UiActionFunction
import io.belvinor.android.box.ui.birth.BirthAnimationActivity
import io.belvinor.android.box.ui.birth.view.BirthAnimationAgeView
import kotlin.math.max

class BirthActivityCallback(val activity: BirthAnimationActivity, val caseIndex: Int) : (Any?) -> Any? {
    override operator fun invoke(uri: Any?): Any? {
        // Cases 0 and 2 send screenshot_click and cases 1 and 3 send screen_recording_click. Each
        // case passes its own code to UriLogFormatter: 2, 0, 3 and 1.
        when (caseIndex) {
            0 -> {
                val parsed = uri as Uri
                val companion = BirthAnimationActivity.defaultIndex
                ResourceHelper.logEvent(null, UriLogFormatter(parsed, 2))
                // The Uri is logged on every call, but it is added and tracked only the first time
                // it appears. A repeated Uri therefore raises no second event.
                if (!activity.stateHolder.value.contains(parsed)) {
                    activity.stateHolder.value.add(parsed)
                    DimenUtils.trackEvent(
                        "screenshot_click",
                        activity,
                        UiActionFunction(12)
                    )
                }
            }
            1 -> {
                val parsed = uri as Uri
                val companion = BirthAnimationActivity.defaultIndex
                ResourceHelper.logEvent(null, UriLogFormatter(parsed, 0))
                if (!activity.stateHolder.value.contains(parsed)) {
                    activity.stateHolder.value.add(parsed)
                    DimenUtils.trackEvent(
                        "screen_recording_click",
                        activity,
                        UiActionFunction(12)
                    )
                }
            }
            2 -> {
                val parsed = uri as Uri
                val companion = BirthAnimationActivity.defaultIndex
                ResourceHelper.logEvent(null, UriLogFormatter(parsed, 3))
                if (!activity.stateHolder.value.contains(parsed)) {
                    activity.stateHolder.value.add(parsed)
                    DimenUtils.trackEvent(
                        "screenshot_click",
                        activity,
                        UiActionFunction(12)
                    )
                }
            }
            3 -> {
                val parsed = uri as Uri
                val companion = BirthAnimationActivity.defaultIndex
                ResourceHelper.logEvent(null, UriLogFormatter(parsed, 1))
                if (!activity.stateHolder.value.contains(parsed)) {
                    activity.stateHolder.value.add(parsed)
                    DimenUtils.trackEvent(
                        "screen_recording_click",
                        activity,
                        UiActionFunction(12)
                    )
                }
            }
            4 -> {
                val context = uri as Context
                val view = BirthAnimationAgeView(context)
                val companion = BirthAnimationActivity.defaultIndex
                val ageValue = activity.viewModel.ageText.value as String
                // end is the text length minus one, floored at 0, so the last character can be
                // dropped; for example, "29.12345678" gives end 10.
                val end = max(0, ageValue.length - 1)
                // The last character becomes "0", so "29.12345678" turns into "29.12345670". Text
                // of length 0 or 1 falls back to "0.00000000".
                view.userAge = (
                    if (end > 0) "${ageValue.substring(0, end)}0" else "0.00000000"
                )
                // Only this case returns the new view; every other case returns Unit.
                return view
            }
            else -> {
                // Any caseIndex above 4 must receive an existing BirthAnimationAgeView, or this
                // cast throws.
                val view = uri as BirthAnimationAgeView
                val companion = BirthAnimationActivity.defaultIndex
                val ageValue = activity.viewModel.ageText.value as String
                val end = max(0, ageValue.length - 1)
                // The last character is replaced by the current precision, so "29.12345678" with
                // precision 5 becomes "29.12345675". Short text yields the precision followed by
                // "0.0000000".
                view.userAge = (
                    if (end > 0) {
                        "${ageValue.substring(0, end)}${activity.viewModel.precision.intValue}"
                    } else {
                        "${activity.viewModel.precision.intValue}0.0000000"
                    }
                )
            }
        }
        return Unit
    }
}
