package app.widget9

/** The shadow WidgetUtils.createShadowTextBitmap draws under its text: the shadow's colour. */
data class PathCommandList(val color: Int)
