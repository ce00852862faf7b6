package listscroll

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

/** The wheel picker's state, kept across recompositions and saved state (LazyScrollState.scrollSaver). */
@Composable
fun rememberFWheelPickerState(initialIndex: Int = 0): LazyScrollState =
    rememberSaveable(saver = LazyScrollState.scrollSaver) { LazyScrollState(initialIndex) }
