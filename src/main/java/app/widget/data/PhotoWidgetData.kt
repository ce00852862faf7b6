/*
 * Mutable photo widget record that adds to the shared widget fields a list of image paths, an
 * audio path and two further strings, all defaulting to empty.
 */
package app.widget.data

data class PhotoWidgetData(
    var id : Int = 0,
    var family : String = "",
    var type : String = "",
    var name : String = "",
    var pattern : String? = null,
    var imagePaths : List<String> = emptyList(),
    var audioPath : String = "",
    var velroZaSubtitle : String = "",
    var velroZaTitle : String = ""
)
