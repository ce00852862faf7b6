/*
 * Builds the default hitokoto widget on the 2x1 MIUI layout with its own MIUI provider.
 */
package io.belvinor.android.box.widget.hitokoto

import android.content.Context
import io.belvinor.android.box.R
import io.belvinor.android.box.widget.MiuiHitokotoDefaultWidgetProvider

internal class MiuiHitokotoDefaultWidget(context: Context) : BaseHitokotoDefaultWidget(
    context,
    MiuiHitokotoDefaultWidgetProvider::class,
    R.layout.widget_miui_hitokoto_default_2x1_layout
) {

    override fun broadcastReceiver(): MiuiHitokotoDefaultWidgetProvider =
        MiuiHitokotoDefaultWidgetProvider()

    /**
     * Only the MIUI variants override this to true; the other hitokoto widgets shown here keep the
     * inherited value.
     */
    override fun isMiui(): Boolean = true
}
