/*
 * Gives the white hitokoto widget its own dedicated provider while it still uses the same white
 * 4x2 layout as the common white widget.
 */
package io.belvinor.android.box.widget.hitokoto

import android.content.Context
import io.belvinor.android.box.R
import app.widget6.HitokotoWhiteWidgetProvider

internal class HitokotoWhiteWidget(context: Context) : BaseHitokotoWhiteWidget(
    context,
    HitokotoWhiteWidgetProvider::class,
    R.layout.widget_common_hitokoto_white_4x2_layout
) {

    override fun broadcastReceiver(): HitokotoWhiteWidgetProvider =
        HitokotoWhiteWidgetProvider()
}
