package widgetmodel

/** The widget a preview dialog shows: its type and size family (HomeDialogHandler 0-3). */
class WidgetInfo(@JvmField val type: String, @JvmField val family: String)
