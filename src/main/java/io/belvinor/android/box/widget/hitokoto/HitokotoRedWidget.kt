/*
 * Gives the red hitokoto widget its own dedicated provider while it still uses the same red 4x2
 * layout as the common red widget.
 */
package io.belvinor.android.box.widget.hitokoto

import android.content.Context
import io.belvinor.android.box.R
import app.widget6.HitokotoRedWidgetProvider

internal class HitokotoRedWidget(context: Context) : BaseHitokotoRedWidget(
    context,
    HitokotoRedWidgetProvider::class,
    R.layout.widget_common_hitokoto_red_4x2_layout
) {

    override fun broadcastReceiver(): HitokotoRedWidgetProvider =
        HitokotoRedWidgetProvider()
}
