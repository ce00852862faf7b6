/*
 * Adds one lazy item for each element of items and draws every item through a single shared
 * ComposeItemRenderer.
 */
package app.compose.components

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.currentComposer
import app.ui.material.ComposeItemRenderer

/**
 * Populates the items of the [LazyListScope] used by the foreground selector row.
 */
class LazyRowItemsContent(
    private val items: List<*>,
    private val content: CountDownPageState,
    private val onSelect: (Int) -> Unit,
    private val context: Context
) {
    operator fun invoke(scope: LazyListScope) {
        // The callback casts its first argument to Int and ignores the second, so a value that is
        // not an Int throws ClassCastException instead of selecting.
        val renderer = ComposeItemRenderer(items, content, { i: Any?, _: Any? -> onSelect(i as Int) }, context)
        scope.itemsIndexed(items) { index, _ ->
            renderer(this, index, currentComposer, 0)
        }
    }
}
