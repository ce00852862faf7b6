/*
 * Feeds ViewPager2 with search pages, and searchType fixes at construction which pages exist.
 * Types 0 and 1 build each page from a factory when the adapter asks, while type 2 starts empty
 * and serves fragments that callers add to pages. Item ids and containsItem must agree so that
 * FragmentStateAdapter can tell which fragments survive a change to pages.
 */
package app.ui.material

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ads.DialogProviderFactory
import app.page.BaseFragment

class MaterialSearchPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val searchType: Int
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    // Kinds 0 and 1 hold fragment factories, kind 2 holds ready fragments
    val pages: MutableList<Any> = when (searchType) {
        1 -> mutableListOf(
            DialogProviderFactory(24),
            DialogProviderFactory(25),
            DialogProviderFactory(26),
            DialogProviderFactory(27),
            DialogProviderFactory(28),
            DialogProviderFactory(29)
        )

        2 -> mutableListOf()
        else -> mutableListOf(
            DialogProviderFactory(18),
            DialogProviderFactory(19),
            DialogProviderFactory(20),
            DialogProviderFactory(21),
            DialogProviderFactory(22),
            DialogProviderFactory(23)
        )
    }

    /**
     * Returns null for a position past the end of pages.
     */
    fun getSearchItem(position: Int):BaseFragment? {
        return pages.getOrNull(position) as BaseFragment?
    }


    /**
     * Types 0 and 2 match ids against the hash codes that getItemId gives, while type 1 keeps the
     * default position-based ids.
     */
    override fun containsItem(itemId: Long): Boolean {
        return when (searchType) {
            0, 2 -> pages.map { it.hashCode().toLong() }.contains(itemId)
            else -> super.containsItem(itemId)
        }
    }

    override fun createFragment(position: Int): Fragment {
        return when (searchType) {
            // The factory is invoked each time the adapter asks for this position.
            0, 1 -> (pages[position] as () -> Fragment).invoke()
            else -> pages[position] as Fragment
        }
    }

    override fun getItemCount(): Int {
        return pages.size
    }

    override fun getItemId(position: Int): Long {
        return when (searchType) {
            0 -> pages[position].hashCode().toLong()
            2 -> (pages[position] as BaseFragment).hashCode().toLong()
            else -> super.getItemId(position)
        }
    }
}
