/*
 * Inflates one search list row, whose root view is itself the TextView, and passes that view to
 * the row binding as both its root and its text view. The adapter reuses the single companion
 * instance.
 */
package app.search

import io.belvinor.android.box.R
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.viewbinding.ListItemSearchBinding

class SearchItemBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ListItemSearchBinding> {
    override operator fun invoke(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean): ListItemSearchBinding {
        var inflate = p0.inflate(R.layout.layout_list_item_search, p1, false)
        if (p2) {
            p1!!.addView(inflate)
        }
        // Guards against a null view before the TextView cast.
        if (inflate == null) {
            throw NullPointerException("rootView")
        }
        val textView = inflate as TextView
        return ListItemSearchBinding(textView, textView)
    }

    companion object {
        val inflater: SearchItemBindingInflater = SearchItemBindingInflater()

    }
}
