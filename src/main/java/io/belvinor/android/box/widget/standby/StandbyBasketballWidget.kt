/*
 * Standby widget on the basketball layout that draws the time in black over the 12dp rounded
 * background, as type standBySakuragi.
 */
package io.belvinor.android.box.widget.standby

import android.content.Context
import io.belvinor.android.box.R

class StandbyBasketballWidget(context: Context) :
    BaseStandbyTimeWidget(context, R.layout.widget_standby_basketball, "standBySakuragi") {
    override fun timeTextColor() = context.getColor(R.color.res_std_black)

    override fun widgetType(): String = "standBySakuragi"

    override fun needBg() = true
}
