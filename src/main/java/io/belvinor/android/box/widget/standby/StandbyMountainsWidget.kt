/*
 * Passes the mountains layout and the key "standByMountains" to the standby base and turns time
 * display off. Background and text colour keep the base defaults.
 */
package io.belvinor.android.box.widget.standby

import android.content.Context
import io.belvinor.android.box.R

class StandbyMountainsWidget(
    context: Context,
) : BaseStandbyTimeWidget(context, R.layout.box_layout_standby_mountains, "standByMountains") {

    override fun widgetType(): String = "standByMountains"

    override fun needTime(): Boolean = false
}
