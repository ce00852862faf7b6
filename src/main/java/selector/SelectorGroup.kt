package selector

import io.belvinor.android.box.util.widget.Selector

/**
 * A group of [Selector] views (tabs, payment ways) in which one selector per group tag is chosen.
 * [selectors] keeps the chosen selector of each tag; [owner] is the handler of an enclosing group,
 * if any.
 *
 * @param flags the default-argument mask its callers pass (SelectorGroup(13)): owner, style and
 * listener start unset.
 */
class SelectorGroup(flags: Int) {
    var owner: Any? = null

    val selectors: HashMap<String?, Selector> = HashMap()

    /** Restyles a selector after its selected state was set. */
    var updateStyle: ((Selector, Boolean) -> Unit)? = null

    /** Told about the selector that became the chosen one. */
    var onSelected: ((Selector) -> Unit)? = null

    /**
     * Sets [selector]'s state; choosing it unselects the one chosen before under the same tag.
     */
    fun select(selected: Boolean, selector: Selector) {
        val tag = selector.groupTag
        if (selected) {
            val previous = selectors[tag]
            if (previous != null && previous !== selector) {
                previous.isSelected = false
                updateStyle?.invoke(previous, false)
            }
            selectors[tag] = selector
        } else if (selectors[tag] === selector) {
            selectors.remove(tag)
        }
        selector.isSelected = selected
        updateStyle?.invoke(selector, selected)
        if (selected) {
            onSelected?.invoke(selector)
        }
    }

    fun selectItem(selected: Boolean, selector: Selector) = select(selected, selector)
}
