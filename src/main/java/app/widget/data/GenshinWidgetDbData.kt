/*
 * Mutable widget record in which every field has a default, so it can be built with no arguments.
 */
package app.widget.data

data class GenshinWidgetDbData(
    val id: Int = 0,
    var family: String = "",
    var type: String = "",
    var name: String = "",
    var cookie: String = "",
    var allaRia: String = "",
    var fromInternational: Boolean = false,
    var tipText: String = "",
    var uid: String = "",
    var region: String = "",
    var lastRecord: String = "",
)
