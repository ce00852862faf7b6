/*
 * Passes the purple-cat layout and the key "standByPurpleCat" to the standby base. It returns
 * false from needBg and needTime and leaves the text colour alone.
 */
package io.belvinor.android.box.widget.standby

import android.content.Context
import io.belvinor.android.box.R

class StandbyPurpleCatWidget(context: Context) :
    BaseStandbyTimeWidget(context, R.layout.box_layout_standby_purple_cat, "standByPurpleCat") {

    override fun widgetType(): String = "standByPurpleCat"

    override fun needBg(): Boolean = false

    override fun needTime(): Boolean = false
}
