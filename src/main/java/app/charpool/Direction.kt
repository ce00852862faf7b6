package app.charpool

/** Which way a rolling character scrolls from its old to its new value. */
enum class Direction {
    SCROLL_UP,
    SCROLL_DOWN,
}
