/*
 * Builds the red hitokoto widget on the 2x1 MIUI layout with its own MIUI provider.
 */
package io.belvinor.android.box.widget.hitokoto

import android.content.Context
import io.belvinor.android.box.R
import io.belvinor.android.box.widget.MiuiHitokotoRedWidgetProvider

internal class MiuiHitokotoRedWidget(context: Context) : BaseHitokotoRedWidget(
    context,
    MiuiHitokotoRedWidgetProvider::class,
    R.layout.widget_miui_hitokoto_red_2x1_layout
) {

    override fun broadcastReceiver(): MiuiHitokotoRedWidgetProvider =
        MiuiHitokotoRedWidgetProvider()

    /**
     * Marks this variant as MIUI; the non-MIUI red widgets do not override this.
     */
    override fun isMiui(): Boolean = true
}
