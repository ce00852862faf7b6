/*
 * Passes the unicorn layout and the key "standByUnicorn" to the standby base, asking for a
 * background but no time. The time colour hook is not overridden.
 */
package io.belvinor.android.box.widget.standby

import android.content.Context
import io.belvinor.android.box.R

class StandbyUnicornWidget(context: Context) :
    BaseStandbyTimeWidget(context, R.layout.box_layout_standby_unicorn, "standByUnicorn") {

    override fun widgetType(): String = "standByUnicorn"

    override fun needBg(): Boolean = true

    override fun needTime(): Boolean = false
}
