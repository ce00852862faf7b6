package selectorstyle

import io.belvinor.android.box.util.widget.Selector
import selector.SelectorGroup

/**
 * The updateStyle routine of a SelectorGroup (kind 0): gives a selector the look of its selected
 * state. Selector subclasses restyle themselves in onSelectedChanged, which setSelected calls only
 * on a real change, so applying the same state again does nothing.
 */
class SelectorStyleAction(val group: SelectorGroup, val kind: Int) : (Selector, Boolean) -> Unit {
    override fun invoke(selector: Selector, selected: Boolean) {
        selector.isSelected = selected
    }
}
