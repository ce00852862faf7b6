package app.ui.shared

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * The pager's snapping fling behaviour (FlingScroller is its fling continuation): [state] holds the
 * page a running fling animates to, null when none (LambdaDispatcher 18 reads it).
 */
abstract class MaterialSearchFragment : FlingBehavior {
    val state: MutableState<Int?> = mutableStateOf(null)
}
