package app.view

import android.view.View
import android.view.ViewGroup

/** Looks up views inside a container. */
object ViewHelperFinder {

    /** The first descendant of [parent] (depth first, in child order) that [filter] accepts, or null. */
    @JvmStatic
    fun findFirst(parent: ViewGroup, filter: (View) -> Boolean): View? {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (filter(child)) return child
            if (child is ViewGroup) findFirst(child, filter)?.let { return it }
        }
        return null
    }
}
