package clock

/** What a clock face is doing: stopped, being set (no second hand) or running. */
enum class AccountCenter {
    eQ_CLOCK_STOP,
    eQ_CLOCK_SETTING,
    eQ_CLOCK_RUNNING
}
