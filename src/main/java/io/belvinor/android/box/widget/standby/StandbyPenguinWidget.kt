/*
 * Passes the penguin layout and the key "standByPenguin" to the standby base. It returns false
 * from both needBg and needTime, so neither is requested.
 */
package io.belvinor.android.box.widget.standby

import android.content.Context
import io.belvinor.android.box.R

class StandbyPenguinWidget(context: Context) :
    BaseStandbyTimeWidget(context, R.layout.box_layout_standby_penguin, "standByPenguin") {

    override fun widgetType(): String = "standByPenguin"

    override fun needBg(): Boolean = false

    override fun needTime(): Boolean = false
}
