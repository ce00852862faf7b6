package io.belvinor.android.box.standby

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The root view of the standby page's layout; the page lays its indicator, images, bar and pager out in it. */
class StandbyRootFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Told when the page's state flag changes (io.sentry.android.replay.OooO0OO_2 kind 18, a
     * runnable this view posts, hands it false); whoever hosts the view sets it.
     */
    var stateCallback: (Boolean) -> Unit = {}
}
