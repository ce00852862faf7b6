/*
 * DiffUtil callback that compares the adapter's current captures, as the old list, with a new
 * list. Rows match by id, and a matched row counts as unchanged when its status is equal.
 */
package app.watcher.ui

import androidx.recyclerview.widget.DiffUtil
import app.watcher.http.HttpCaptureAdapter
import io.belvinor.android.sdk.watcher.http.domain.HttpCapture

class HttpCaptureDiffCallback(
    val adapter: HttpCaptureAdapter,
    val newList: List<HttpCapture>
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return adapter.captures[oldItemPosition].id == newList[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // No other field is compared, so a capture that changes elsewhere but keeps its status is
        // not redrawn.
        return adapter.captures[oldItemPosition].status == newList[newItemPosition].status
    }

    override fun getOldListSize(): Int {
        return adapter.captures.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }
}
