package io.belvinor.android.box.standby

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The root view of the standby page's layout; the page lays its indicator, images, bar and pager out in it. */
class StandbyRootFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
