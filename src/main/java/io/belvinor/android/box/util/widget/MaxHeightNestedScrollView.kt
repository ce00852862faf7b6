package io.belvinor.android.box.util.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView
import ext.AppIconUtils
import io.belvinor.android.box.R
import kotlin.math.min

/**
 * Caps the height a scroll view may take while still scrolling its content; a negative cap leaves
 * plain NestedScrollView measuring.
 */
class MaxHeightNestedScrollView : NestedScrollView {

    // a negative value means no height limit
    private var maxHeight = -1

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        AppIconUtils.initAttrs(this, attrs, R.styleable.MaxHeightNestedScrollView) {
            // Attribute index 0 of the styleable; when unset the current value (-1) is kept, so no
            // limit applies.
            maxHeight = it.getDimensionPixelSize(0, maxHeight)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (maxHeight < 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // Holds the mode first and is reused for the rebuilt spec, keeping the parent's mode unless
        // it is UNSPECIFIED.
        var height = View.MeasureSpec.getMode(heightMeasureSpec)
        // AT_MOST 500 with cap 300 gives 300; AT_MOST 200 gives 200. UNSPECIFIED uses the cap with
        // AT_MOST mode.
        var spec = when (height) {
            View.MeasureSpec.AT_MOST,
            View.MeasureSpec.EXACTLY -> min(View.MeasureSpec.getSize(heightMeasureSpec), maxHeight)
            else -> maxHeight
        }
        height = View.MeasureSpec.makeMeasureSpec(
            spec, if (height == View.MeasureSpec.UNSPECIFIED) View.MeasureSpec.AT_MOST else height)
        super.onMeasure(widthMeasureSpec, height)
    }

    fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight
        // Remeasure so the new cap takes effect; a negative value removes the limit.
        requestLayout()
    }
}
