/*
 * Passes the rainbow-cat layout and the key "standByRainbowCat" to the standby base and asks for a
 * background. Time display and colour keep the base defaults.
 */
package io.belvinor.android.box.widget.standby

import android.content.Context
import io.belvinor.android.box.R

class StandbyRainbowCatWidget(context: Context) :
    BaseStandbyTimeWidget(context, R.layout.box_layout_standby_rainbow_cat, "standByRainbowCat") {

    override fun widgetType(): String = "standByRainbowCat"

    override fun needBg(): Boolean = true
}
