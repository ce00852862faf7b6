/*
 * Standby widget on the brown cat layout that draws white time text over the 12dp rounded
 * background, as type standByBrownCat.
 */
package io.belvinor.android.box.widget.standby

import android.content.Context
import io.belvinor.android.box.R

class StandbyBrownCatWidget(context: Context) :
    BaseStandbyTimeWidget(context, R.layout.widget_standby_brown_cat, "standByBrownCat") {
    override fun timeTextColor() = context.getColor(R.color.res_std_white)
    override fun widgetType() = "standByBrownCat"
    override fun needBg() = true
}
