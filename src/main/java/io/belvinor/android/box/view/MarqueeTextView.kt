/*
 * Reports itself as always focused, since a TextView marquee scrolls only while focused or
 * selected; real focus is unchanged.
 */
package io.belvinor.android.box.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class MarqueeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    TextView(context, attrs, defStyleAttr) {
    /** 保证跑马灯 */
    override fun isFocused(): Boolean {
        return true
    }
}
