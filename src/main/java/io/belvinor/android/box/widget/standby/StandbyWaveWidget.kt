/*
 * Passes the wave layout and the key "standByWave" to the standby base and asks for a background.
 * No other hook is overridden.
 */
package io.belvinor.android.box.widget.standby

import android.content.Context
import io.belvinor.android.box.R

class StandbyWaveWidget(context: Context) :
    BaseStandbyTimeWidget(context, R.layout.box_layout_standby_wave, "standByWave") {

    override fun widgetType(): String = "standByWave"

    override fun needBg(): Boolean = true
}
