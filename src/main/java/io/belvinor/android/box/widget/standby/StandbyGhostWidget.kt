/*
 * Configures a standby widget on the ghost layout with the background hook on and the time hook
 * off, using one key in both places.
 */
package io.belvinor.android.box.widget.standby

import android.content.Context
import io.belvinor.android.box.R

class StandbyGhostWidget(context: Context) :
    BaseStandbyTimeWidget(context, R.layout.widget_base_standby_ghost, "standByGhost") {

    override fun widgetType(): String {
        return "standByGhost"
    }

    override fun needBg(): Boolean {
        return true
    }

    override fun needTime(): Boolean {
        return false
    }
}
