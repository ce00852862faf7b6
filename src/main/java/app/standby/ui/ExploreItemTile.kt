package app.standby.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import io.belvinor.android.box.data.ExploreItemData

/**
 * The tile of a standby explore card as ExploreItemComposable draws it with its composer: the
 * explore card ([ExploreCard]) with its add menu shown while [selected]. The composable runs in a
 * composable lambda invoked with that composer, as ComposeItemRenderer does.
 */
@Suppress("UNCHECKED_CAST")
fun MaterialTileCard(
    modifier: Modifier,
    data: ExploreItemData<*>,
    selected: Boolean,
    onAdd: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    val tile: @Composable () -> Unit = { ExploreCard(modifier, data, selected, onAdd) }
    (tile as (Composer, Int) -> Unit).invoke(composer, 0)
}

/**
 * A tap on a standby explore card: it opens this card's add menu, or closes it when it is the one
 * open ([selected]); [selectedIndex] holds the index of the card whose menu is open, -1 for none.
 */
class ItemClickAction(
    private val selected: Boolean,
    private val context: Context,
    private val index: Int,
    private val item: ExploreItemData<*>,
    private val selectedIndex: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        selectedIndex.intValue = if (selected) -1 else index
    }
}
