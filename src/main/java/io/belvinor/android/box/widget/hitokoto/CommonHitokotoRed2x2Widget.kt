/*
 * Configures the red hitokoto widget at the 2x2 size. It reuses the base red widget, routes
 * updates through the shared 2x2 provider with its own layout, and sets both text sizes to 14dp
 * converted to pixels.
 */
package io.belvinor.android.box.widget.hitokoto

import android.content.Context
import dimen.DimenUtils
import io.belvinor.android.box.R
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider

internal class CommonHitokotoRed2x2Widget(context: Context) : BaseHitokotoRedWidget(
    context,
    Common2x2WidgetProvider::class,
    R.layout.widget_common_hitokoto_red_2x2_layout
) {

    override val contentTextSize: Float =
        DimenUtils.dpToPxFloat(context, 14)

    override val authorTextSize: Float =
        DimenUtils.dpToPxFloat(context, 14)

    override fun broadcastReceiver(): Common2x2WidgetProvider =
        Common2x2WidgetProvider()

    /**
     * Reports the small family for this 2x2 variant.
     */
    override fun widgetFamily(): String = "small"
}
