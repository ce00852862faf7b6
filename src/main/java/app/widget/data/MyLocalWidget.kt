package app.widget.data

/**
 * A row of the MyLocalWidget table: a widget the user made in the app ("my widgets"), pointing at
 * its data row (widgetDataId) and its style row (widgetStyleId). name and pattern may be absent.
 */
class MyLocalWidget {
    var id: Int = 0
    var family: String = ""
    var type: String = ""
    var widgetDataId: Int = 0
    var widgetStyleId: Int = 0
    var name: String? = null
    var pattern: String? = null

    /** The widget's data row id under the name the sysinfo save (SaveWidgetLambda) sets it by: [widgetDataId]. */
    var widgetId: Int
        get() = widgetDataId
        set(value) {
            widgetDataId = value
        }
}
