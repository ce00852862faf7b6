/*
 * Mutable watermark photo record with image and icon paths; every field has a default.
 */
package app.widget.data

data class WatermarkPhotoDBData(
    var id: Int = 0,
    var family: String = "",
    var type: String = "",
    var name: String = "",
    var imagePath: String = "",
    var iconImagePath: String = ""
)
