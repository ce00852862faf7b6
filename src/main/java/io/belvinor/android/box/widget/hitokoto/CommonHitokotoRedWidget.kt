/*
 * Binds the red hitokoto widget to the shared 4x2 provider and its red 4x2 layout, and inherits
 * text sizes and family from the base class.
 */
package io.belvinor.android.box.widget.hitokoto

import android.content.Context
import io.belvinor.android.box.R
import io.belvinor.android.box.widget.common.Common4x2WidgetProvider

internal class CommonHitokotoRedWidget(context: Context) : BaseHitokotoRedWidget(
    context,
    Common4x2WidgetProvider::class,
    R.layout.widget_common_hitokoto_red_4x2_layout
) {

    override fun broadcastReceiver(): Common4x2WidgetProvider =
        Common4x2WidgetProvider()
}
