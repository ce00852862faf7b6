/*
 * Passes the rainbow layout and the key "standby_rainbow" to the standby base, asking for a
 * background and grey time text. widgetType repeats the key given to the base constructor.
 */
package io.belvinor.android.box.widget.standby

import android.content.Context
import io.belvinor.android.box.R

class StandbyRainbowWidget(context: Context) :
    BaseStandbyTimeWidget(context, R.layout.box_layout_standby_rainbow, "standby_rainbow") {

    override fun widgetType(): String = "standby_rainbow"

    override fun timeTextColor(): Int = context.getColor(R.color.box_grey)

    override fun needBg(): Boolean = true
}
