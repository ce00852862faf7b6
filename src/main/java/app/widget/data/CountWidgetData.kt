/*
 * Mutable counter widget state; as a plain class, it has no generated equals, hashCode or copy.
 */
package app.widget.data

class CountWidgetData {
    var id: Int = 0
    var count: Int = 0
    var position: Int = 0
    var type: String = ""
    var name:String=""
}
