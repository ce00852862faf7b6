/*
 * Selectable VIP purchase-type row: it inflates its layout, fills the price, old price and title
 * from XML attributes, strikes through the old price, and swaps its indicator drawable on
 * selection changes. A title equal to the the_years_fee string marks the row as a year ticket and
 * shows the extra content group.
 */
package io.belvinor.android.box.ui.vip.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import app.explore3.ImageHelper
import app.viewbinding.DialogDetailViewBinding
import app.widget.helper.runNotNull
import io.belvinor.android.box.R
import io.belvinor.android.box.util.widget.Selector

class VipPurchaseTypeSelectorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Selector(context, attrs) {
    private val binding = DialogDetailViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Set once during init, and true only when the title attribute matches the_years_fee.
     */
    private var isYearTicket: Boolean = false

    init {

        runNotNull(attrs, R.styleable.VipPurchaseTypeSelectorView) {
            binding.contentGroup.isVisible = false
            // The price view stays visible only when vpts_price is declared in the layout XML.
            binding.price.isVisible = hasValue(R.styleable.VipPurchaseTypeSelectorView_vpts_price)
            binding.price.text = getString(R.styleable.VipPurchaseTypeSelectorView_vpts_price)
            binding.oldPrice.text = getString(R.styleable.VipPurchaseTypeSelectorView_vpts_oldPrice)
            binding.title.text = getString(R.styleable.VipPurchaseTypeSelectorView_vpts_title)
            if (getString(R.styleable.VipPurchaseTypeSelectorView_vpts_title) == resources.getString(R.string.the_years_fee)) {
                isYearTicket = true
                binding.contentGroup.isVisible = true
            }
        }


        // This assignment adds strike-through to the existing paint flags rather than replacing
        // them.
        binding.oldPrice.paint.flags = binding.oldPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        // Uses the same arguments as the unselected branch of onSelectedChanged, so the row starts
        // with its unselected look.
        binding.selectIcon.setImageDrawable(ImageHelper.rounded(2131100880, 2131100881, 10f, 1f, 16))
        binding.freeField.background = ImageHelper.rounded(2131099936, 0, 4f, 0f, 28)

    }

    /**
     * The selected state passes 2131100878, 2131100879 and 2f; the unselected state passes
     * 2131100880, 2131100881 and 1f.
     */
    override fun onSelectedChanged(isSelected: Boolean) {
        binding.selectIcon.setImageDrawable(
            ImageHelper.rounded(
                if (isSelected) 2131100878 else 2131100880,
                if (isSelected) 2131100879 else 2131100881,
                10f,
                if (isSelected) 2f else 1f,
                16
            )
        )
    }
}
