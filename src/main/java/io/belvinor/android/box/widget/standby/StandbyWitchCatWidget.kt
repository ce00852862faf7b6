/*
 * Passes the witch-cat layout and the key "standByWitchCat" to the standby base, asking for a
 * background while needTime returns false. The text colour is not overridden.
 */
package io.belvinor.android.box.widget.standby

import android.content.Context
import io.belvinor.android.box.R

class StandbyWitchCatWidget(context: Context) :
    BaseStandbyTimeWidget(context, R.layout.box_layout_standby_witch_cat, "standByWitchCat") {

    override fun widgetType(): String = "standByWitchCat"

    override fun needBg(): Boolean = true

    override fun needTime(): Boolean = false
}
