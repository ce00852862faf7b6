/*
 * Passes the script-cat layout and the key "standByWhiteCat" to the standby base and asks for a
 * background. The time hooks keep the base defaults.
 */
package io.belvinor.android.box.widget.standby

import android.content.Context
import io.belvinor.android.box.R

class StandbyScriptCatWidget(context: Context) :
    BaseStandbyTimeWidget(context, R.layout.box_layout_standby_script_cat, "standByWhiteCat") {

    override fun widgetType(): String = "standByWhiteCat"

    override fun needBg(): Boolean = true
}
