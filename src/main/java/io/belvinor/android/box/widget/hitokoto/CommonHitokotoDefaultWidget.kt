/*
 * Ties the hitokoto default widget to the 4x2 provider and the default layout. Every call to
 * broadcastReceiver returns a new provider instance, and the family and text sizes are left to the
 * parent.
 */
package io.belvinor.android.box.widget.hitokoto

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import io.belvinor.android.box.R
import io.belvinor.android.box.widget.common.Common4x2WidgetProvider

@StabilityInferred(parameters = 1)
class CommonHitokotoDefaultWidget(
    context: Context,
) : BaseHitokotoDefaultWidget(
    context,
    Common4x2WidgetProvider::class,
    R.layout.widget_hitokoto_default_layout,
) {
    override fun broadcastReceiver() = Common4x2WidgetProvider()
}
