package standby

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * The modifier factory of a standby explore card (ExploreItemComposable): it leaves the modifier
 * as it is and hands [onChange] the card's visibility, whether the item at [index] is among the
 * list's visible items, each time that changes (first on entering the composition).
 */
@Suppress("UNCHECKED_CAST")
fun ListItemVisibilityModifier(
    onChange: Function1<*, *>,
    listState: LazyListState,
    index: Int,
): @Composable Modifier.() -> Modifier = {
    val visible = remember(listState, index) {
        derivedStateOf { listState.layoutInfo.visibleItemsInfo.any { it.index == index } }
    }
    val isVisible = visible.value
    LaunchedEffect(isVisible, onChange) {
        (onChange as (Any?) -> Any?).invoke(isVisible)
    }
    this
}
