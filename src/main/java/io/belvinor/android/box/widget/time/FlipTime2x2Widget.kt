/*
 * Ties the common 2x2 flip clock to its standard layout and the "flip-time" key, in family
 * "small".
 */
package io.belvinor.android.box.widget.time

import android.content.Context

import io.belvinor.android.box.R

open class FlipTime2x2Widget(context: Context) : CommonFlipTime2x2Widget(context, R.layout.appwidget_flip_time2x2, "flip-time") {
    override fun widgetType(): String = "flip-time"
    override fun widgetFamily(): String = "small"
}
