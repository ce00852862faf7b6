/*
 * Draws one row of a lazy list of countdown events. It takes the event at the given index and
 * passes EventItem the shared expanded flag, whether the event's id appears in selectedIds, and
 * the three callbacks. A 12-unit spacer follows each row. All of this is composed inside one
 * replaceable group on the caller's composer.
 */
package countdown.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import app.language.ui.UiHelpers
import app.widget.data.CountDownEventDbData
import kotlin.jvm.internal.Lambda

class CountDownItemContent(
  private val items: List<CountDownEventDbData>,
  private val selectedIds: List<Int?>,
  private val expanded: Boolean,
  private val onItemClick: (CountDownEventDbData) -> Unit,
  private val onSelect: (CountDownEventDbData, CountDownEventDbData) -> Unit,
  private val onDismiss: (CountDownEventDbData) -> Unit
) : Lambda<Unit>(4), (LazyItemScope, Int, Composer, Int) -> Unit {
  override fun invoke(
    scope: LazyItemScope,
    index: Int,
    composer: Composer,
    changed: Int
  ) {
    // Mark scope and index as changed or unchanged when the caller did not say
    val changed1 = (if ((changed and 0b1110) == 0) {
      changed or if (composer.changed(scope)) 0b0000_0100 else 0b0000_0010
    } else {
      changed
    }).let { if ((changed and 112) == 0) it or if (composer.changed(index)) 0b0010_0000 else 0b0001_0000 else it }
    // The body is skipped only when the merged flags equal 146 under mask 731 and the composer
    // allows skipping; otherwise the row is composed again.
    if ((changed1 and 731) != 146 || !composer.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(
          -1091073711,
          changed1,
          -1,
          "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:183)"
        )
      }
      // The index must lie within items, or the lookup throws.
      val item = items[index]
      composer.startReplaceableGroup(-317211562)
      // EventItem is composed through a @Composable lambda invoked with this composer.
      (@Composable { EventItem(
        item,
        index,
        expanded,
        selectedIds.contains(item.id),
        onItemClick,
        onSelect,
        onDismiss
      ) } as (Composer, Int) -> Unit).invoke(composer, 0)
      UiHelpers.addSpacer(12, Modifier, composer, 6)
      // This closes the group opened before EventItem, so the start and end calls stay paired.
      composer.endReplaceableGroup()
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }
}
