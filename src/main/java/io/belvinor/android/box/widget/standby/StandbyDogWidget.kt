/*
 * Configures a standby widget on the dog layout with the background hook on and a time text color
 * from its own color resource.
 */
package io.belvinor.android.box.widget.standby

import android.content.Context
import io.belvinor.android.box.R

class StandbyDogWidget(context: Context) :
    BaseStandbyTimeWidget(context, R.layout.widget_base_standby_dog, "standByDog") {

    override fun widgetType(): String {
        return "standByDog"
    }

    override fun needBg(): Boolean {
        return true
    }

    override fun timeTextColor(): Int {
        return context.getColor(R.color.standby_text_time_dog)
    }
}
