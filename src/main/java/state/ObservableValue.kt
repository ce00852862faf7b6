package state

import kotlinx.coroutines.flow.StateFlow

/**
 * The made-up name the decompiled code casts a state holder to before reading its current value
 * (ActionDispatcher 25: the appearance view model's colour state). It stands for kotlinx.coroutines'
 * StateFlow, taken with any value type as the raw cast was.
 */
typealias ObservableValue = StateFlow<*>
