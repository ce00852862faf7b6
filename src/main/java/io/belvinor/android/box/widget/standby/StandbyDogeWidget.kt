/*
 * Configures a standby widget on the doge layout with the time hook off; widgetType() returns the
 * constructor's key.
 */
package io.belvinor.android.box.widget.standby

import android.content.Context
import io.belvinor.android.box.R

class StandbyDogeWidget(context: Context) :
    BaseStandbyTimeWidget(context, R.layout.widget_base_standby_doge, "standByDoge") {

    override fun widgetType(): String {
        return "standByDoge"
    }

    override fun needTime(): Boolean {
        return false
    }
}
