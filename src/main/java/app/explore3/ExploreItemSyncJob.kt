/*
 * A single run logs the item's exec event, then fetches its preview with the stored store, flags
 * and freshly called loader, and reports the outcome through onResult.
 */
package app.explore3

import android.content.Context
import io.belvinor.android.box.data.ExploreItemData
import app.widget9.BaseWidget

class ExploreItemSyncJob(
    val item: ExploreItemData<*>,
    val context: Context,
    val store: BaseWidget<*>,
    val loader: () -> Int?,
    val forceRefresh: Boolean,
    val notify: Boolean,
    val onResult: (Int?) -> Unit,
) {
    suspend fun run() {
        logExploreItemExecEvent(item)

        val loader = loader()
        val data = context.loadExploreItemPreviewSync(store, loader, item, forceRefresh, notify)
        onResult(data)
    }
}
