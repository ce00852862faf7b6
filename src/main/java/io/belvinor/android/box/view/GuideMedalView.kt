/*
 * Inflates its layout into itself and fills two labels from the SplashMedalView attributes: the
 * title text and title size go to tvSubtitle, the subtitle text and sub size to tvTitle. Missing
 * texts become empty and missing sizes default to 16 and 12, taken as raw pixels since both are
 * applied in px.
 */
package io.belvinor.android.box.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import io.belvinor.android.box.R
import io.belvinor.android.box.databinding.LayoutGuideMedalBinding

class GuideMedalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    init {
        val binding = LayoutGuideMedalBinding.inflate(LayoutInflater.from(context), this, true)

        val custom =
            context.theme.obtainStyledAttributes(attrs, R.styleable.SplashMedalView, 0, 0)
        val title: String
        val subtitle: String
        val size: Float
        val subSize: Float

        try {
            title = custom.getString(R.styleable.SplashMedalView_tv_title) ?: ""
            subtitle = custom.getString(R.styleable.SplashMedalView_tv_sub) ?: ""
            size = custom.getDimension(R.styleable.SplashMedalView_tsize_title, 16f)
            subSize = custom.getDimension(R.styleable.SplashMedalView_tsize_sub, 12f)
        } finally {
            // Recycled in finally so the TypedArray is released even if a read throws.
            custom.recycle()
        }

        binding.tvSubtitle.text = title
        binding.tvTitle.text = subtitle

        binding.tvSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, subSize)
    }
}
