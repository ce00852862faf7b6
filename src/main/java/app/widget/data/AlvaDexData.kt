/*
 * Mutable widget record holding an id, family, type, name and image path list, all with defaults.
 */
package app.widget.data

data class AlvaDexData(
    var id: Int = 0,
    var family: String = "",
    var type: String = "",
    var name: String = "",
    var imagePaths: List<String> = emptyList()
)
