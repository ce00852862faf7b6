/*
 * A one-argument callback whose action depends on type. Code 0 sets a type-2 action as an
 * EventReporter's contentBuilder, and 1 turns a 0 into 1 and anything else into 0 in choiceIndex.
 * Code 2 passes getMbtiCode() to setCover, 3 to 5 set the first three letters, and every other
 * code sets fourthLetter.
 */
package widget.mbti

import analytics.events.EventReporter
import app.widget.content.ConfigSetter

internal class SettingClickAction(
    private val state: MbtiSettingHandler,
    private val type: Int
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any {
        when (type) {
            0 -> (value as EventReporter).contentBuilder = SettingClickAction(state, 2)
            1 -> state.choiceIndex.intValue = if (value as Int == 0) 1 else 0
            2 -> (value as ConfigSetter).setCover(state.getMbtiCode())
            3 -> state.firstLetter.value = value as String
            4 -> state.secondLetter.value = value as String
            5 -> state.thirdLetter.value = value as String
            else -> state.fourthLetter.value = value as String
        }
        return Unit
    }
}
