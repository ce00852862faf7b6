/*
 * Maps a child view to its ReadItem through ResourceHelper; both tag values take the same path.
 */
package markread

import android.view.View
import helpers.ResourceHelper

internal class ViewHolderLookup(private val arity: Int, private val tag: Int) : (View) -> ReadItem {

    override fun invoke(p1: View): ReadItem {
        return when (tag) {
            0 -> ResourceHelper.readItem(p1)
            else -> ResourceHelper.readItem(p1)
        }
    }

    companion object {
        /**
         * These are the shared lookups for MarkReadAction's reset and detach modes.
         */
        internal val attachedHolders = ViewHolderLookup(arity = 1, tag = 0)
        internal val detachedHolders = ViewHolderLookup(arity = 1, tag = 1)
    }
}
