/*
 * Holds one circle folder widget's style, shortcuts, animation flag, center image path and folder
 * name by id.
 */
package app.widget.data

import io.belvinor.android.box.db.entity.FolderWidgetShortcutData

data class CircleFolderWidgetData(
    val id: Int,
    val style: Int,
    val shortcuts: List<FolderWidgetShortcutData>,
    val animatable: Boolean,
    val centerImagePath: String,
    val folderName: String,
) {
}
