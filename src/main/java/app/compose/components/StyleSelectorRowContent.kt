/*
 * Builds a full-width horizontally scrolling row of style options and hands item emission to
 * LazyRowItemsContent2, passing the items, seed, item builder and mode through unchanged.
 */
package app.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.padding.PaddingModifierHelper

class StyleSelectorRowContent(
    val items: List<*>,
    val seed: Long,
    val itemBuilder: (Any?) -> Unit,
    val mode: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val contentPadding = PaddingValues(horizontal = 20.dp)
        // Items sit 10dp apart and are top-aligned, so items of different heights share a top
        // edge.
        LazyRow(
            modifier = with(Modifier) {
                // The same 20dp horizontal padding value goes both to PaddingModifierHelper with
                // the full-width modifier and to the row's contentPadding.
                PaddingModifierHelper.withContentPadding(
                    fillMaxWidth(),
                    contentPadding
                )
            },
            contentPadding = contentPadding,
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top,
            content = LazyRowItemsContent2(items, seed, itemBuilder, mode),
        )
    }

}
