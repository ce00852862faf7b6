/*
 * Immutable folder widget record that pairs its shortcut list with count and radius levels.
 */
package app.widget.data

import io.belvinor.android.box.db.entity.FolderWidgetShortcutData

data class FolderWidgetData(
    val shortcuts: List<FolderWidgetShortcutData>,
    val id: Int,
    val countLevel: Int,
    val radiusLevel: Int,
)
