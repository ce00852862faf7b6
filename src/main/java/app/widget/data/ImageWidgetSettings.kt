/*
 * Mutable image widget settings, with position starting at -1.
 */
package app.widget.data

class ImageWidgetSettings {
    var name: Int = 0
    var count: Int = 0
    /**
     * Reading either lateinit path before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imagePath: String
    lateinit var iconImagePath: String
    var name2:String=""
    var type:String=""
    var position = -1
}
