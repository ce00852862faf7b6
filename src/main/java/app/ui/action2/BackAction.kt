package app.ui.action2

import android.view.View
import app.search.SearchFragment

/** The edit-with-search page's back icon (kind 0): leaves the search page. */
class BackAction(private val fragment: SearchFragment, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.closeSearch()
    }
}
