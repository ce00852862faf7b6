/*
 * Clickable ConstraintLayout that, after bindGroup attaches a SelectorGroup, records itself in
 * that group's selectors map on click, and turns real selection changes into onSelectedChanged
 * calls for subclasses.
 */
package io.belvinor.android.box.util.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import selector.SelectorGroup
import app.misc.CallbackHandler
import java.util.HashMap

/**
 * Clickable selectable view that marks itself chosen within a SelectorGroup and reports
 * state changes to subclasses.
 */
abstract class Selector(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0), View.OnClickListener {

    var group: SelectorGroup? = null
    var groupTag: String? = null
        private set
    var selectorTag: String = ""

    init {
        // the selector handles its own clicks
        setOnClickListener(this)
    }

    /**
     * Must run before clicks have any effect, since onClick does nothing while group is null;
     * groupTag is set to the same fixed key on every call.
     */
    fun bindGroup(group: SelectorGroup?, selectorTag: String) {
        this.group = group
        groupTag = "shici"
        this.selectorTag = selectorTag
    }

    /**
     * If the group's owner is a CallbackHandler, its listener is used as the parent group: the
     * selector stored there under groupTag is deselected and this one selected in the parent;
     * otherwise this group selects it.
     */
    override fun onClick(v: View) {
        group?.let {
            val handler = it.owner as CallbackHandler?
            if (handler != null) {
                val parentGroup = handler.listener as SelectorGroup
                (parentGroup.selectors as HashMap<String?, Selector>)[groupTag]?.isSelected = false
                parentGroup.selectItem(true, this)
            } else {
                it.selectItem(true, this)
            }
            (it.selectors as HashMap<String?, Selector>)[groupTag] = this
        }
    }

    /**
     * Compares against the old state so that onSelectedChanged fires only on a real change;
     * setting the same state again calls nothing.
     */
    override fun setSelected(selected: Boolean) {
        val oldSelected = isSelected
        super.setSelected(selected)
        if (oldSelected != selected) onSelectedChanged(selected)
    }

    abstract fun onSelectedChanged(selected: Boolean)
}
