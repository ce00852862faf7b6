package app.compose.components

import listscroll.Oooo0_2

/**
 * Holds the scroll state used by a selector.
 */
class SelectorState(
    val state: Oooo0_2,
)
