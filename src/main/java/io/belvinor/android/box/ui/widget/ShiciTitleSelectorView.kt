/*
 * A selectable row whose title comes from the titleText attribute and whose look follows
 * Selector's selected state. The title color swaps, and the selected icon shows only while the row
 * is selected.
 */
package io.belvinor.android.box.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import io.belvinor.android.box.R
import io.belvinor.android.box.util.widget.Selector
import app.widget.helper.AppIconUtils
import app.viewbinding.GenshinRoleBinding

class ShiciTitleSelectorView : Selector {

    private val binding = GenshinRoleBinding.inflate(LayoutInflater.from(context), this)

    // This layout's views in the shared binding's slots (variant 9).
    private val GenshinRoleBinding.ivSelected get() = firstView
    private val GenshinRoleBinding.tvTitle get() = secondView as TextView

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        AppIconUtils.useStyledAttrs(this, attrs, R.styleable.ShiciTitleSelectorView) {
            binding.tvTitle.text = it.getString(R.styleable.ShiciTitleSelectorView_titleText)
        }
        // Starts in the color the unselected branch of onSelectedChanged uses, so the view matches
        // the unselected state before any change.
        binding.tvTitle.setTextColor(context.getColor(2131099964))
    }

    override fun onSelectedChanged(selected: Boolean) {
        binding.tvTitle.setTextColor(
            context.getColor(
                if (selected) {
                    2131099727
                } else {
                    2131099964
                }
            )
        )
        // The icon's visibility is set only here in this class, so before the first call it keeps
        // the layout's own setting.
        binding.ivSelected.visibility = if (selected) View.VISIBLE else View.GONE
    }
}
