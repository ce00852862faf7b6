/*
 * Stores an incoming integer in one of two view models' state, chosen by kind.
 */
package app.widget4

import app.subsidy.widget.SubsidyViewModel

class AgreementUpdateScope(
    private val kind: Int,
    private val receiver: Any,
) {
    suspend operator fun invoke(intValue: Int) {
        // Kind 0 casts the receiver to DailyMoodViewModel and any other kind to SubsidyViewModel,
        // so a mismatched receiver throws ClassCastException.
        when (kind) {
            0 -> {
                (receiver as DailyMoodViewModel).moodState.value = intValue
            }
            else -> {
                (receiver as SubsidyViewModel).progressState.value = intValue
            }
        }
    }
}
