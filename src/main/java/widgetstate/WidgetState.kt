package widgetstate

/** A widget's state; [type] is the widget type the VIP dialog is shown for. */
open class WidgetState(val type: Int)
