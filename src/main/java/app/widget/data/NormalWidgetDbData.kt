/*
 * Plain widget record: a fixed id, editable text fields, and two nullable strings that default to
 * null.
 */
package app.widget.data

data class NormalWidgetDbData(
    val id: Int = 0,
    var family: String = "",
    var type: String = "",
    var name: String = "",
    var pattern: String? = null,
    var extraField: String? = null
)
