package app.ui.callbacks

import androidx.compose.runtime.MutableIntState

/**
 * Holds a composable's Int state; UiLambda kind 0 writes the value it is called with into state
 * (the only use the tree shows).
 */
class IntHolder(val state: MutableIntState)
