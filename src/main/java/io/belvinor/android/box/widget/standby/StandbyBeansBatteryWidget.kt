/*
 * Standby widget on the beans battery layout. It draws the time in res_std_heavy over the 12dp
 * rounded background, as type standByBeansBattery.
 */
package io.belvinor.android.box.widget.standby

import android.content.Context
import io.belvinor.android.box.R

class StandbyBeansBatteryWidget(context: Context) :
    BaseStandbyTimeWidget(context, R.layout.widget_standby_beans_battery, "standByBeansBattery") {
    override fun timeTextColor() = context.getColor(R.color.res_std_heavy)

    override fun widgetType(): String = "standByBeansBattery"

    override fun needBg() = true
}
