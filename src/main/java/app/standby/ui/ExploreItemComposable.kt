/*
 * Renders one entry of a lazy list and works as the item-content lambda for a lazy items call. The
 * item at the given index is cast to ExploreItemData. Its selection state comes from comparing the
 * shared selectedIndex with that index. Three callbacks are cached with the composer's remember
 * slots and recreated only when their keys change: a visibility callback, a click handler and a
 * track action. The visibility and click callbacks become a modifier chain that is passed with the
 * item, the selection flag and the track action to MaterialTileCard. The changed-bitmask logic
 * lets the whole item skip when neither scope nor index changed.
 */
package app.standby.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import io.belvinor.android.box.data.ExploreItemData
import kotlin.jvm.internal.Lambda
import explore.ExploreItemAction
import standby.ListItemVisibilityModifier

/**
 * selectedIndex is read to decide selection and is also handed to the click and track actions, so
 * every item shares the same selection state.
 */
@Suppress("UNCHECKED_CAST")
class ExploreItemComposable(
    val items: List<*>,
    val listState: LazyListState,
    val context: Context,
    val onTrack: Function1<*, *>,
    val selectedIndex: MutableIntState,
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Bits 0xE describe the scope argument; when the caller leaves them 0, the composer is
        // asked and 4 (changed) or 2 (same) is stored, e.g. an unchanged scope gives 2.
        var dirty = if (changed and 0xE == 0) {
            changed or (if (composer.changed(scope)) 4 else 2)
        } else {
            changed
        }

        // Bits 0x70 describe the index in the same way: 32 when it changed, 16 when it is the
        // same.
        if (changed and 0x70 == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }

        // Skips only when scope is 2 and index is 16 (both unchanged) with bit 128 set and the
        // composer allows skipping; for example 2|16|128 = 146.
        if ((dirty and 0x2DB) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Opens a trace section only while tracing is active; it is closed by the matching
            // traceEventEnd at the end.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1091073711,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:183)"
                )
            }

            // Throws ClassCastException if the entry is not ExploreItemData; the index must lie
            // within items.
            val tabData = items[index] as ExploreItemData<*>
            // Wraps all item content; it must be closed after MaterialTileCard so that the
            // composer's groups stay balanced.
            composer.startReplaceableGroup(746787452)
            // True for exactly one index, the one stored in selectedIndex; for example intValue 2
            // selects only the item at index 2.
            val selected = selectedIndex.intValue == index

            // Remembered visibility callback, keyed on the context and the item
            composer.startReplaceableGroup(1409571847)
            val trackChanged = composer.changedInstance(context) or composer.changedInstance(tabData)
            var rememberedTrack = composer.rememberedValue()
            // Composer.Empty marks the first composition, so the callback is always built once
            // even when no key changed.
            if (trackChanged || rememberedTrack == Composer.Empty) {
                rememberedTrack = ExploreItemAction(1, context, tabData)
                composer.updateRememberedValue(rememberedTrack)
            }
            val onChange = rememberedTrack as Function1<*, *>
            composer.endReplaceableGroup()

            // The visibility modifier receives the cached callback together with the list state
            // and this index.
            val modifier = Modifier.composed(
                factory = ListItemVisibilityModifier(onChange, listState, index)
            )

            // Remembered click handler, keyed on selection, context, item and index
            composer.startReplaceableGroup(1409599219)
            // The index part is true when the index slot is 32 (changed) and false when it is 16;
            // for example, 16 xor 48 = 32, which is not greater than 32.
            val clickChanged = composer.changed(selected) or
                composer.changedInstance(context) or
                composer.changedInstance(tabData) or
                ((((dirty and 0x70) xor 0x30) > 32 && composer.changed(index)) || (dirty and 0x30) == 32)
            var rememberedClick = composer.rememberedValue()
            if (clickChanged || rememberedClick == Composer.Empty) {
                // Captures the current selected flag, so a change in selection must rebuild the
                // handler; that is why selected is part of the key.
                rememberedClick = ItemClickAction(selected, context, index, tabData, selectedIndex)
                composer.updateRememberedValue(rememberedClick)
            }
            val onClick = rememberedClick as () -> Unit
            composer.endReplaceableGroup()

            // Applies clickable on top of the visibility modifier, so the card gets both
            // behaviours.
            val clickableModifier = modifier.clickable(onClick = onClick)

            // Remembered track action, keyed on the callback and the item
            composer.startReplaceableGroup(1409627576)
            val actionChanged = composer.changed(onTrack) or composer.changedInstance(tabData)
            var rememberedAction = composer.rememberedValue()
            if (actionChanged || rememberedAction == Composer.Empty) {
                // Rebuilt when onTrack or the item changes; selectedIndex is passed as a state
                // object, so its changes need no rebuild.
                rememberedAction = MaterialAction(onTrack, tabData, selectedIndex, 0)
                composer.updateRememberedValue(rememberedAction)
            }
            val trackAction = rememberedAction as () -> Unit
            composer.endReplaceableGroup()

            MaterialTileCard(clickableModifier, tabData, selected, trackAction, composer, 0)
            composer.endReplaceableGroup()

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
