/*
 * Uses the common 4x2 flip clock unchanged, reporting type "flip-time" and family "medium".
 */
package io.belvinor.android.box.widget.time

import android.content.Context

open class FlipTime4x2Widget(context: Context) : CommonFlipTime4x2Widget(context) {
    override fun widgetType(): String = "flip-time"
    override fun widgetFamily(): String = "medium"
}
