/*
 * Maps a feature state to two booleans: enum ordinals 3, 4 and 5 give true plus the first, second
 * or third flag, and any other ordinal gives false twice.
 */
package app.explore

import app.bluetooth.ui.FeatureState

internal class ButtonStateMapper(
    val firstFlag: Boolean,
    val secondFlag: Boolean,
    val thirdFlag: Boolean,
) : (FeatureState) -> Pair<Boolean, Boolean> {
    // Matches on the state's position in its enum
    override fun invoke(value: FeatureState): Pair<Boolean, Boolean> = when (value.type.ordinal) {
        3 -> Pair(true, firstFlag)
        4 -> Pair(true, secondFlag)
        5 -> Pair(true, thirdFlag)
        else -> Pair(false, false)
    }
}
