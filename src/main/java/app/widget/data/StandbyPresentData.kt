/*
 * Immutable link from its own id to a widget data id and type; no defaults, so all three are
 * required.
 */
package app.widget.data

data class StandbyPresentData(
    val id : Int,
    val widgetDataId : Int,
    val widgetType : String
)
