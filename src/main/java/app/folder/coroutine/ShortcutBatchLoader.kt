/*
 * Saves icons for a batch of shortcut and file pairs concurrently, starting one IconFileSaver per
 * pair in the caller's scope.
 */
package app.folder.coroutine

import io.belvinor.android.box.ui.folder.model.ShortcutData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import java.io.File

class ShortcutBatchLoader(
    private val items: ArrayList<Pair<ShortcutData, File>>,
    private val iconSize: Float
) {

    suspend fun load(scope: CoroutineScope): List<File?> {
        val result = items.map { scope.async { IconFileSaver(it, iconSize).save() } }
        // awaitAll keeps the order of items, so index i matches items[i], with null for an
        // unloaded icon.
        return result.awaitAll()
    }
}
