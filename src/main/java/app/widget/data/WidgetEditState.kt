/*
 * Mutable edit state, starting with zero ids, no colour, an empty label and the default style.
 */
package app.widget.data

class WidgetEditState {
    var widgetId: Int = 0
    var dataId: Int = 0
    var colorRes: Int? = null
    var label: String = ""
    var style: WidgetStyle = WidgetStyle.DEFAULT
}
