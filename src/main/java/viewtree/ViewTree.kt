package viewtree

import android.view.View
import android.view.ViewGroup

object ViewTree {
    /** The first view under [root] (itself included, depth first) that [matcher] accepts, or null. */
    @JvmStatic
    fun findFirst(root: View?, matcher: (View) -> Boolean): View? {
        if (root == null) return null
        if (matcher(root)) return root
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) {
                findFirst(root.getChildAt(i), matcher)?.let { return it }
            }
        }
        return null
    }
}
