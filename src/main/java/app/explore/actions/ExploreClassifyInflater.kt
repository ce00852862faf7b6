/*
 * Inflates a layout with a fixed resource id, optionally attaches it to the parent, and looks up
 * two required children to build a ReadRecordListBinding. If either child is missing, it throws
 * NullPointerException naming the resource id it was looking for.
 */
package app.explore.actions

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.viewbinding.ReadRecordListBinding
import io.belvinor.android.box.R
import io.belvinor.android.box.main.domain.BoxReadRecyclerView

// Inflates the classify list item and binds its child views.
object ExploreClassifyInflater : (LayoutInflater, ViewGroup?, Boolean) -> ReadRecordListBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ReadRecordListBinding {
        // Inflated with attachToRoot false, so the root is returned itself and attaching is done
        // below only on request.
        val root = layoutInflater.inflate(2131558926, parent, false)
        if (attachToParent) {
            // A null parent with attachToParent true throws here.
            parent!!.addView(root)
        }
        // id is updated before each lookup, so the error below names the view that was missing.
        var id = R.id.barrier_size
        val recordList = ViewBindings.findChildViewById<BoxReadRecyclerView>(root, id)
        if (recordList != null) {
            id = R.id.record_none
            val recordNone = ViewBindings.findChildViewById<TextView>(root, id)
            if (recordNone != null) {
                return ReadRecordListBinding(root as LinearLayout, recordList, recordNone)
            }
        }
        // This is reached only when one of the two lookups returned null.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
