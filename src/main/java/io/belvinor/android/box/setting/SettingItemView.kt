package io.belvinor.android.box.setting

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import common.dipIntToPxInt
import app.databinding.LayoutBinding
import io.belvinor.android.box.R
import app.widget.helper.AppIconUtils
import android.widget.ImageView
import android.widget.TextView

// The setting row's views in the shared binding's slots (type 6).
private val LayoutBinding.ivIcon get() = firstView as ImageView
private val LayoutBinding.tvRight get() = thirdView as TextView
private val LayoutBinding.tvTip get() = fourthView as TextView
private val LayoutBinding.tvTitle get() = fifthView as TextView

/** The unread dot before the right text (MineClickListener shows it for unread feedback). */
val LayoutBinding.point: android.view.View get() = root.findViewById<android.view.View>(R.id.point)!!

/**
 * Settings row whose icon, title, tip and right text come from the SettingItemView styleable
 * attributes.
 */
class SettingItemView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet, 0) {

    val binding = LayoutBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Fixes horizontal padding at 15dp and keeps the top and bottom padding from the XML
        // attributes.
        setPadding(
            context.dipIntToPxInt(15),
            paddingTop,
            context.dipIntToPxInt(15),
            paddingBottom
        )

        AppIconUtils.useStyledAttrs(
            this,
            attributeSet,
            R.styleable.SettingItemView
        ) { ty: TypedArray ->
            binding.ivIcon.isVisible = true
            binding.ivIcon.setImageDrawable(ty.getDrawable(R.styleable.SettingItemView_setting_icon))

            binding.tvTitle.isVisible = true
            binding.tvTitle.text = ty.getString(R.styleable.SettingItemView_setting_title)

            // The tip is shown only when setting_tip is set in the XML.
            binding.tvTip.isVisible =
                ty.hasValue(R.styleable.SettingItemView_setting_tip)
            binding.tvTip.text = ty.getString(R.styleable.SettingItemView_setting_tip)

            binding.tvRight.isVisible = true
            // A literal setting_right_text wins over setting_right_text_id; with neither, tvRight
            // stays visible with its layout text.
            if (ty.hasValue(R.styleable.SettingItemView_setting_right_text)) {
                binding.tvRight.text =
                    ty.getString(R.styleable.SettingItemView_setting_right_text)
            } else if (ty.hasValue(R.styleable.SettingItemView_setting_right_text_id)) {
                binding.tvRight.setText(
                    ty.getResourceId(
                        R.styleable.SettingItemView_setting_right_text_id,
                        0
                    )
                )
            }
        }
    }

    fun setRightText(text: String) {
        // The text is assigned only when the lookup returns a view; the lambda passes when the
        // current text differs from the new one.
        binding.tvRight.takeIf { it.text != text }
            ?.text = text
    }
}
