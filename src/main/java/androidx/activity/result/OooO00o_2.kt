package androidx.activity.result

import android.view.View
import app.listener.OnItemClickListener
import app.ui.selector.AppItemAdapter

/**
 * R8-merged item-click listener of the app; [kind] picks the case. Kind 16 (the action sheet's
 * list) hands the clicked position to the sheet's item action.
 */
class OooO00o_2(private val callback: Any?, private val kind: Int) : OnItemClickListener {

    override fun onItemClick(adapter: AppItemAdapter, view: View, position: Int) {
        when (kind) {
            16 -> {
                @Suppress("UNCHECKED_CAST")
                (callback as (Any?) -> Any?).invoke(position)
            }
        }
    }
}
