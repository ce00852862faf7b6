/*
 * Standby widget on the beatels layout. It draws no time, but the base class still applies the
 * battery widget and the settings click.
 */
package io.belvinor.android.box.widget.standby

import android.content.Context
import io.belvinor.android.box.R

class StandbyBeatelsWidget(context: Context) :
    BaseStandbyTimeWidget(context, R.layout.widget_standby_beatels, "standByBeatels") {
    override fun widgetType(): String = "standByBeatels"

    override fun needTime() = false
}
