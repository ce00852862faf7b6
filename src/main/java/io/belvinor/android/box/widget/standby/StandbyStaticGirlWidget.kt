/*
 * Passes the static-girl layout and the key "standby_cutegirl" to the standby base and turns time
 * display off. Background and colour stay at the base defaults.
 */
package io.belvinor.android.box.widget.standby

import android.content.Context
import io.belvinor.android.box.R

class StandbyStaticGirlWidget(context: Context) :
    BaseStandbyTimeWidget(context, R.layout.box_layout_standby_static_girl, "standby_cutegirl") {

    override fun widgetType(): String = "standby_cutegirl"

    override fun needTime(): Boolean = false
}
