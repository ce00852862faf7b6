/*
 * Selectable recharge-option row: it inflates its layout into itself, takes an icon and title from
 * its XML attributes, and swaps the selection indicator drawable whenever onSelectedChanged
 * reports a new state.
 */
package io.belvinor.android.box.ui.vip.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.explore3.ImageHelper
import app.viewbinding.DialogLauncherViewBinding
import app.widget.helper.runNotNull
import io.belvinor.android.box.R
import io.belvinor.android.box.util.widget.Selector

class RechargeWaySelectorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Selector(context, attrs) {
    private val binding = DialogLauncherViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The starting indicator uses a different second argument from both branches of
        // onSelectedChanged, so the first selection change replaces it.
        binding.selectIcon.setImageDrawable(ImageHelper.rounded(2131100884, 2131099741, 10f, 1f, 16))
        binding.freeTag.background = ImageHelper.rounded(2131099936, 0, 4f, 0f, 28)

        // Applies the icon and title declared in the layout attributes
        runNotNull(attrs, R.styleable.RechargeWaySelectorView) {
            binding.icon.setImageDrawable(getDrawable(R.styleable.RechargeWaySelectorView_rwsv_icon))
            binding.title.text = getString(R.styleable.RechargeWaySelectorView_rwsv_title)
        }

    }

    /**
     * Only the second argument and the 1f/2f value vary: selected passes 2131100879 and 2f,
     * unselected passes 2131100881 and 1f.
     */
    override fun onSelectedChanged(isSelected: Boolean) {
        binding.selectIcon.setImageDrawable(
            ImageHelper.rounded(
                2131100884,
                if (isSelected) 2131100879 else 2131100881,
                10f,
                if (isSelected) 2f else 1f,
                16
            )
        )
    }
}
