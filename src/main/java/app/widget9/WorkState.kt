package app.widget9

/**
 * The period of the working day the work widgets show. Callers branch on the ordinal, so the order
 * is fixed: work first, then lunch-ready, lunch, dinner-ready, dinner.
 */
enum class WorkState {
    WORK,
    LUNCH_READY,
    LUNCH,
    DINNER_READY,
    DINNER,
}
