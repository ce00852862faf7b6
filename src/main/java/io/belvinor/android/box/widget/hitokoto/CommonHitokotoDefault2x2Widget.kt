/*
 * Ties the hitokoto default widget to the 2x2 provider and the 2x2 layout, with 14 sp author and
 * content text converted to pixels once per instance. It reports the "small" family, and a new
 * provider instance serves as its update receiver.
 */
package io.belvinor.android.box.widget.hitokoto

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import dimen.DimenUtils
import io.belvinor.android.box.R
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider

@StabilityInferred(parameters = 1)
class CommonHitokotoDefault2x2Widget(
    context: Context,
) : BaseHitokotoDefaultWidget(
    context,
    Common2x2WidgetProvider::class,
    R.layout.widget_hitokoto_default_2x2_layout,
) {
    override val authorTextSize = DimenUtils.spToPx(context, 14)
    override val contentTextSize = DimenUtils.spToPx(context, 14)

    override fun widgetFamily() = "small"

    override fun broadcastReceiver() = Common2x2WidgetProvider()
}
