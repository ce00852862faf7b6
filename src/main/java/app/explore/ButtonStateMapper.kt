package app.explore

internal class ButtonStateMapper(
    val firstFlag: Boolean,
    val secondFlag: Boolean,
    val thirdFlag: Boolean,
) : (BillingResponseCode) -> Pair<Boolean, Boolean> {
    // Matches on the state's position in its enum
    override fun invoke(value: BillingResponseCode): Pair<Boolean, Boolean> = when (value.state.ordinal) {
        3 -> Pair(true, firstFlag)
        4 -> Pair(true, secondFlag)
        5 -> Pair(true, thirdFlag)
        else -> Pair(false, false)
    }
}
