/*
 * Renders one item of a paged staggered grid of materials, picking a card composable by the type
 * string. For each index it reads the paged item and builds a remembered dialog handler used for
 * visibility tracking, then stops while the item is still null. Each type then gets its own
 * remembered click handler keyed on its inputs, and wallpaper splits further on the DIY subtype.
 */
package app.ui.material

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import analytics.events.WidgetTrackable
import grid.GridModifiers
import app.widget.preview.HomeDialogHandler
import io.belvinor.android.box.data.MaterialData
import kotlinx.coroutines.CoroutineScope

class MaterialItemContent(
    val items: LazyPagingItems<MaterialData>,
    val gridState: LazyStaggeredGridState,
    val trackable: WidgetTrackable,
    val type: String,
    val subType: String,
    val context: Context,
    val navigator: MaterialTypeViewModel,
    val host: CoroutineScope
) {

    @Composable
    operator fun invoke(scope: LazyStaggeredGridItemScope, index: Int) {
        // Indexing LazyPagingItems returns null for a placeholder that has not loaded yet, and the
        // read also tells paging that this position was reached.
        val data = items[index]
        // Data is one of the keys, so the handler is rebuilt once a placeholder turns into a
        // loaded item.
        val dialogHandler = remember(trackable, type, data, subType) {
            HomeDialogHandler(
                trackable = trackable,
                type = type,
                data = data,
                subType = subType,
                sourceMode = 11
            )
        }
        // This is computed before the null check, but placeholder slots return before the modifier
        // is attached to anything.
        val itemModifier = GridModifiers.trackVisibility(Modifier, gridState, index, dialogHandler)
        // For a placeholder slot, nothing is drawn until the page that holds this index has
        // loaded.
        if (data == null) {
            return
        }
        // A type string outside these four cases draws nothing for the item.
        when (type) {
            "audio-photo" -> {
                val audioHandler = remember(trackable, data, subType, context, host) {
                    // The last argument picks the helper's variant: 0 here, 2 for bluetooth-popup
                    // and 1 for charging-animation. Each helper is remembered, so recomposition
                    // keeps one instance while its keys stay the same.
                    ZalbeNiaRenderHelper(trackable, data, subType, context, host, 0)
                }
                MaterialComposables.velroZaItem(
                    modifier = itemModifier.clickable(onClick = audioHandler),
                    data = data,
                    content = ExploreCardLambdas.bodyLambda
                )
            }
            "bluetooth-popup" -> {
                val popupHandler = remember(trackable, data, subType, context, host) {
                    ZalbeNiaRenderHelper(trackable, data, subType, context, host, 2)
                }
                MaterialComposables.MaterialCard(
                    modifier = itemModifier.clickable(onClick = popupHandler),
                    data = data,
                    content = ExploreCardLambdas.dialogLambda
                )
            }
            "wallpaper" -> {
                // DIY wallpapers use their own visibility tracker instead of the dialog handler
                // and return early, so the regular wallpaper path below never runs for them.
                if (subType == "DIY") {
                    val diyVisibilityModifier = remember(trackable, data) {
                        MaterialCardVisibility(trackable, data, 0)
                    }
                    // This starts again from a bare Modifier, so itemModifier and its
                    // dialog-handler tracking are not applied to DIY items.
                    val diyPositionModifier = GridModifiers.trackVisibility(Modifier, gridState, index, diyVisibilityModifier)
                    val diyClick = remember(trackable, context, data) {
                        MaterialCardClick(trackable, context, data)
                    }
                    MaterialComposables.diyWallpaperItem(
                        modifier = diyPositionModifier.clickable(onClick = diyClick),
                        data = data
                    )
                    return
                }
                // Navigator and items are also keys, so a new paging list produces a new click
                // action, which the wrapping lambda calls at click time.
                val wallpaperClick = remember(trackable, data, subType, context, navigator, items) {
                    MaterialClickAction(trackable, data, subType, context, navigator, items, 0)
                }
                MaterialComposables.WallpaperItem(
                    modifier = itemModifier.clickable(onClick = { wallpaperClick.invoke() }),
                    data = data,
                    content = ExploreCardLambdas.titleLambda
                )
            }
            "charging-animation" -> {
                val chargeClick = remember(trackable, data, subType, context, host) {
                    ZalbeNiaRenderHelper(trackable, data, subType, context, host, 1)
                }
                MaterialComposables.chargingAnimationItem(
                    modifier = itemModifier.clickable(onClick = chargeClick),
                    data = data,
                    content = ExploreCardLambdas.actionLambda
                )
            }
        }
    }
}
