/*
 * Configures a standby widget on the Christmas tree layout with the background hook on and a time
 * text color taken from its own color resource.
 */
package io.belvinor.android.box.widget.standby

import android.content.Context
import io.belvinor.android.box.R

class StandbyChristmasTreeWidget(context: Context) :
    BaseStandbyTimeWidget(context, R.layout.widget_base_standby_christmas_tree, "standByChristmasTree") {

    override fun widgetType(): String {
        return "standByChristmasTree"
    }

    override fun needBg(): Boolean {
        return true
    }

    override fun timeTextColor(): Int {
        return context.getColor(R.color.standby_text_time_christmas_tree)
    }
}
