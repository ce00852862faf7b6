/*
 * Configures a standby widget on the castle layout with the time hook off; widgetType() returns
 * the same key passed to the constructor.
 */
package io.belvinor.android.box.widget.standby

import android.content.Context
import io.belvinor.android.box.R

class StandbyCastleWidget(context: Context) :
    BaseStandbyTimeWidget(
        context,
        R.layout.widget_base_standby_castle,
        "standby_building"
    ) {

    override fun widgetType(): String {
        return "standby_building"
    }

    override fun needTime(): Boolean {
        return false
    }
}
