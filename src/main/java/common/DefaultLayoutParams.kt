package common

import android.view.ViewGroup
import android.widget.LinearLayout

/** Layout params the code-built lists share. */
object DefaultLayoutParams {

    /** A full-width row of its own height in a vertical LinearLayout; a fresh instance per read. */
    @JvmStatic
    val rowParams: LinearLayout.LayoutParams
        get() = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}
