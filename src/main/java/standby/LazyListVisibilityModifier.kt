/*
 * Modifier extension that derives one list item's visibility from the LazyListState through
 * MultiTask. Each time that derived value changes, it relaunches a StateCollector effect that
 * holds the callback. The modifier itself is returned unchanged.
 */
package standby

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.home.MultiTask
import kotlinx.coroutines.CoroutineScope

class LazyListVisibilityModifier(
    private val listState: LazyListState,
    private val itemKey: Int,
    private val onVisibilityChanged: (String?) -> Unit
) {
    @Composable
    fun Modifier.onVisibleChanged(): Modifier {
        // This remember has no keys, so the first listState and itemKey are kept for as long as
        // the call stays in composition.
        val isVisible = remember {
            derivedStateOf(MultiTask(listState, itemKey, 3))
        }
        // Reading the value subscribes this composition, and as an effect key a change restarts
        // the LaunchedEffect.
        val visible = isVisible.value

        val visibilityObserver = remember(onVisibilityChanged) {
            StateCollector(onVisibilityChanged, isVisible, null)
        }

        LaunchedEffect(visible, visibilityObserver, block = visibilityObserver as suspend CoroutineScope.() -> Unit)

        return this
    }
}
