/*
 * Passes the whale layout and the key "standByWhale" to the standby base. Like the penguin widget,
 * it returns false from both needBg and needTime.
 */
package io.belvinor.android.box.widget.standby

import android.content.Context
import io.belvinor.android.box.R

class StandbyWhaleWidget(context: Context) :
    BaseStandbyTimeWidget(context, R.layout.box_layout_standby_whale, "standByWhale") {

    override fun widgetType(): String = "standByWhale"

    override fun needBg(): Boolean = false

    override fun needTime(): Boolean = false
}
