package app.home

import app.highlight.HighlightParameter

/**
 * The target of the home tab tip (MainTabSelectionListener): the bottom tab at [position] of
 * [fragment]'s tab layout, cut out of the highlight mask.
 */
class HighlightTabProvider(private val fragment: HomeFragment, private val position: Int) : () -> HighlightParameter {
    override fun invoke(): HighlightParameter {
        val tabLayout = fragment.binding.tabLayout
        // The tab's own view when it exists, else the whole tab bar.
        val target = tabLayout.getTabAt(position)?.view ?: tabLayout
        return HighlightParameter(target)
    }
}
