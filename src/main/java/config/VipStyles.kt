package config

import app.widget.data.WidgetStyle

/** The background styles only members may use (BaseHitokotoWidget draws them only for a VIP user). */
object VipStyles {
    val all: Set<WidgetStyle> = setOf(WidgetStyle.VIP)
}
