/*
 * Passes the rain-night layout and the key "standByRain" to the standby base. Only the time colour
 * changes, to pink; the other hooks keep base behaviour.
 */
package io.belvinor.android.box.widget.standby

import android.content.Context
import io.belvinor.android.box.R

class StandbyRainNightWidget(context: Context) :
    BaseStandbyTimeWidget(context, R.layout.box_layout_standby_rain_night, "standByRain") {

    override fun widgetType(): String = "standByRain"

    override fun timeTextColor(): Int = context.getColor(R.color.box_pink)
}
