/*
 * Passes the kribe layout and the key "standByKabi" to the standby base, then asks for a
 * background and black time text.
 */
package io.belvinor.android.box.widget.standby

import android.content.Context
import io.belvinor.android.box.R

class StandbyKribeWidget(context: Context) :
    BaseStandbyTimeWidget(context, R.layout.box_layout_standby_kribe, "standByKabi") {

    override fun widgetType(): String = "standByKabi"

    override fun timeTextColor(): Int = context.getColor(R.color.box_black)

    override fun needBg(): Boolean = true
}
