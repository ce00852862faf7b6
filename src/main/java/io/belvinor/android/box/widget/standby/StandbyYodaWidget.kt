/*
 * Passes the yoda layout and the key "standByYoda" to the standby base, asking for a background
 * and gold time text. widgetType returns the same string as the constructor key.
 */
package io.belvinor.android.box.widget.standby

import android.content.Context
import io.belvinor.android.box.R

class StandbyYodaWidget(context: Context) :
    BaseStandbyTimeWidget(context, R.layout.box_layout_standby_yoda, "standByYoda") {

    override fun widgetType(): String = "standByYoda"

    override fun timeTextColor(): Int = context.getColor(R.color.box_gold)

    override fun needBg(): Boolean = true
}
