package app.viewfilter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

/** View filter for [app.view.ViewHelperFinder]; the kind picks the view type it accepts (3 a TextView, 4 an ImageView). */
class ViewTypeFilter(private val kind: Int) : (View) -> Boolean {
    override fun invoke(view: View): Boolean = when (kind) {
        3 -> view is TextView
        4 -> view is ImageView
        else -> false
    }
}
