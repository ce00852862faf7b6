/*
 * Builds the white hitokoto widget on the 2x1 MIUI layout with its own MIUI provider.
 */
package io.belvinor.android.box.widget.hitokoto

import android.content.Context
import io.belvinor.android.box.R
import io.belvinor.android.box.widget.MiuiHitokotoWhiteWidgetProvider

internal class MiuiHitokotoWhiteWidget(context: Context) : BaseHitokotoWhiteWidget(
    context,
    MiuiHitokotoWhiteWidgetProvider::class,
    R.layout.widget_miui_hitokoto_white_2x1_layout
) {

    override fun broadcastReceiver(): MiuiHitokotoWhiteWidgetProvider =
        MiuiHitokotoWhiteWidgetProvider()

    /**
     * Marks this variant as MIUI; the non-MIUI white widgets do not override this.
     */
    override fun isMiui(): Boolean = true
}
