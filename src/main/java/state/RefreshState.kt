package state

/**
 * The pull-to-refresh states of a RefreshLayout as its header shows them (the state machine's
 * numbers 0 to 5: idle, dragging, pulling the header out, settling to the trigger offset,
 * refreshing, going back).
 */
enum class RefreshState {
    IDLE,
    DRAGGING,
    PULLING,
    SETTLING,
    REFRESHING,
    RETURNING;

    companion object {
        /** The state for the state machine's number; an unknown number counts as idle. */
        @JvmStatic
        fun of(state: Int): RefreshState = entries.getOrElse(state) { IDLE }
    }
}
