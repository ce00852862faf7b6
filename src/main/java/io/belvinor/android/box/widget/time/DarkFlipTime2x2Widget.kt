/*
 * Dark 2x2 flip clock: gives the common base a dark layout and the "flip-time-dark" key, with its
 * own default background and the "DARK" style.
 */
package io.belvinor.android.box.widget.time

import android.content.Context

import io.belvinor.android.box.R

open class DarkFlipTime2x2Widget(context: Context) :
    CommonFlipTime2x2Widget(context, R.layout.appwidget_flip_time2x2_dark, "flip-time-dark") {
    override fun widgetType(): String = "flip-time-dark"
    override fun widgetFamily(): String = "small"

    override fun defaultBg() = R.drawable.bg_default_flip_time2x2_widget

    override fun widgetStyleType(): String = "DARK"

}
