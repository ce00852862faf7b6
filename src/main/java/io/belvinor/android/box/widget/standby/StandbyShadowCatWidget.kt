/*
 * Passes the shadow-cat layout and the key "standByShadowCat" to the standby base and asks for a
 * background. Coral time text is read from resources through the context on each call.
 */
package io.belvinor.android.box.widget.standby

import android.content.Context
import io.belvinor.android.box.R

class StandbyShadowCatWidget(context: Context) :
    BaseStandbyTimeWidget(context, R.layout.box_layout_standby_shadow_cat, "standByShadowCat") {

    override fun widgetType(): String = "standByShadowCat"

    override fun timeTextColor(): Int = context.getColor(R.color.box_coral)

    override fun needBg(): Boolean = true
}
