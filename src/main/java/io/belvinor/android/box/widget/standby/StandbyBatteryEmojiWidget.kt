/*
 * Standby widget on the battery emoji layout. It draws grey time text over the 12dp rounded
 * background, as type standByBatteryEmoji.
 */
package io.belvinor.android.box.widget.standby

import android.content.Context
import io.belvinor.android.box.R

class StandbyBatteryEmojiWidget(context: Context) :
    BaseStandbyTimeWidget(context, R.layout.widget_standby_battery_emoji, "standByBatteryEmoji") {
    override fun timeTextColor() = context.getColor(R.color.res_std_grey)
    override fun widgetType(): String = "standByBatteryEmoji"
    override fun needBg() = true
}
