/*
 * Bundles a single LazyScrollState into a SelectorState holder object.
 */
package app.compose.components

import listscroll.LazyScrollState

class SelectorState(
    val state: LazyScrollState,
)
