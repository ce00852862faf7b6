/*
 * Draws one cell of a staggered grid from a paging list. It fetches the item at the given index
 * and keeps two callbacks for it in the composer's remembered slots. It then builds the cell
 * modifier from the grid state and passes all of it to MaterialComposables.MyPostMaterialItem. The
 * cell is skipped when recomposition brings no change, and an index whose item is not loaded draws
 * nothing.
 */
package app.wallpaper

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import handlers.VerificationResource as SwitchCallback
import app.logging.CharGenerator
import app.theme2.WidgetTaskRunner
import app.ui.material.MaterialComposables
import io.belvinor.android.box.data.MaterialItem

/** Content of one cell of the staggered grid of published materials. */
class PostItemContent(
   val pagingItems: LazyPagingItems<MaterialItem>,
   val gridState: LazyStaggeredGridState,
   val callbacks: VerificationResource
): (LazyStaggeredGridItemScope, Int, Composer, Int) -> Unit {
   override fun invoke(scope: LazyStaggeredGridItemScope, index: Int, composer: Composer, changed: Int) {
      var changed2: Int = changed
      // When the caller's flags say nothing about index, the composer compares it: 32 when it
      // changed, 16 when not; for example changed 0 with the same index gives 16.
      if ((changed2 and 0x30) == 0) {
         changed2 = changed2 or if (composer.changed(index)) 32 else 16
      }
      // Skips the cell when the index did not change and the composer allows skipping
      if (!((changed2 and 0x00000091) == 0x00000090 && composer.skipping)) {
         if (isTraceInProgress()) {
            traceEventStart(
               -1619579585, changed2, -1, "io.belvinor.android.box.ui.wallpaper.MyPostFragment" +
                       ".setupView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>" +
                       ".<anonymous>.<anonymous> (MyPostFragment.kt:90)")
         }
         // LazyPagingItems indexing reports the access to paging and can return null for a
         // position not yet loaded.
         val materialItem = pagingItems[index]
         if (materialItem != null) {
            composer.startReplaceableGroup(1308961964)
            val handler = callbacks
            val invalid = composer.changedInstance(handler) or composer.changedInstance(materialItem)
            var type = composer.rememberedValue()
            // The click callback is rebuilt only when the handler or item instance changed or
            // nothing is remembered yet, so recompositions reuse the same instance.
            if (invalid || type == Composer.Empty) {
               type = SwitchCallback(25, handler, materialItem)
               composer.updateRememberedValue(type)
            }
            val itemCallback = type as (Any?) -> Unit
            composer.endReplaceableGroup()
            val CharGenerator_Modifier = CharGenerator.gridItemModifier(Modifier, gridState, index, itemCallback)
            composer.startReplaceableGroup(1308981525)
            val invalid2 = composer.changedInstance(handler) or
                    composer.changedInstance(materialItem) or composer.changedInstance(pagingItems)
            var type2 = composer.rememberedValue()
            // Also keyed on pagingItems, so a new paging list rebuilds this action as well.
            if (invalid2 || type2 == Composer.Empty) {
               val WidgetTaskRunner = WidgetTaskRunner(handler, materialItem, 20, pagingItems)
               type2 = WidgetTaskRunner
               composer.updateRememberedValue(type2)
            }
            val itemAction = type2 as () -> Unit
            composer.endReplaceableGroup()
            MaterialComposables.MyPostMaterialItem(CharGenerator_Modifier, materialItem, itemAction, composer, 0x0)
         }
         if (isTraceInProgress()) {
            traceEventEnd()
         }
      } else {
         // Leaves the cell's previous output in place.
         composer.skipToGroupEnd()
      }
   }
}
