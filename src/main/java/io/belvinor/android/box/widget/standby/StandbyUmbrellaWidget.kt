/*
 * Passes the umbrella layout and the key "standByUmbrella" to the standby base, asking for a
 * background and white time text. Context.getColor needs API level 23 or higher.
 */
package io.belvinor.android.box.widget.standby

import android.content.Context
import io.belvinor.android.box.R

class StandbyUmbrellaWidget(context: Context) :
    BaseStandbyTimeWidget(context, R.layout.box_layout_standby_umbrella, "standByUmbrella") {

    override fun widgetType(): String = "standByUmbrella"

    override fun timeTextColor(): Int = context.getColor(R.color.box_white)

    override fun needBg(): Boolean = true
}
