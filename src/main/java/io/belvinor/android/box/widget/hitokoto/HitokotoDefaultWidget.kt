/*
 * Binds the default hitokoto widget to its own dedicated provider and the default 4x2 layout, and
 * inherits everything else from the base default widget.
 */
package io.belvinor.android.box.widget.hitokoto

import android.content.Context
import io.belvinor.android.box.R
import app.widget6.HitokotoDefaultWidgetProvider

internal class HitokotoDefaultWidget(context: Context) : BaseHitokotoDefaultWidget(
    context,
    HitokotoDefaultWidgetProvider::class,
    R.layout.widget_hitokoto_default_4x2_layout
) {

    override fun broadcastReceiver(): HitokotoDefaultWidgetProvider =
        HitokotoDefaultWidgetProvider()
}
