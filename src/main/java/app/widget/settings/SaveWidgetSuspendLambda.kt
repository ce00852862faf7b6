/*
 * Saves a widget being edited on the settings screen as database rows and yields a row id, running
 * as a suspend function object. The branch is chosen by the widget's type string. Three type
 * groups are handed to WidgetRepository helpers, while ipod-music and the nucleic-acid types build
 * their rows here. Every branch reads the fragment's current background, color, pattern or click
 * action, so those fields must hold the user's choices before invoke runs.
 */
package app.widget.settings

import io.belvinor.android.box.data.ExploreItemData

import app.db.migration.WidgetRepository

import app.widget.data.IpodMusicWidgetData
import app.widget.data.NucleicAcidDBData
import app.widget.data.MyLocalWidget as WidgetItemRecord
import app.widget.data.WidgetEditState

import app.viewbinding.MainSettingsBinding

class SaveWidgetSuspendLambda(val viewModel: WidgetEditFragment, val binding: MainSettingsBinding, val widgetData: ExploreItemData<*>) : suspend () -> Int {
    // Stores the edited widget and returns the id of its new row
    public override suspend operator fun invoke(): Int {
        val data = widgetData
        val fragment = viewModel
        // Type strings are matched exactly, and any type not listed, including an empty one, falls
        // through to insertWidgetWithStyle.
        return when (data.widgetType) {
            "genshin-resin", "genshin-note" ->
                WidgetRepository.instance.insertWidgetWithBackground(data, fragment.background, fragment.color)
            "film-music" ->
                WidgetRepository.instance.insertWidgetForClick(data, fragment.pattern, fragment.clickActionType)
            "ipod-music" -> {
                val pattern = fragment.pattern
                val clickActionType = fragment.clickActionType
                val db = WidgetRepository.instance.db
                val ipodMusicDao = db.ipodMusicWidgetDao()
                val ipodMusicData = IpodMusicWidgetData()
                ipodMusicData.name = data.name
                ipodMusicData.type = data.widgetType
                ipodMusicData.family = data.widgetFamily
                ipodMusicData.pattern = pattern
                ipodMusicData.clickActionType = clickActionType
                // The music row goes in first because the local widget record needs its generated
                // id.
                val insertId = ipodMusicDao.insert(ipodMusicData)
                val recordDao = db.myLocalWidgetDao()
                val record = WidgetItemRecord()
                // The id is narrowed to Int and that same value is both stored in the record and
                // returned, so callers get the music row's id, not the record's.
                val id = insertId.toInt()
                record.widgetDataId = id
                record.family = data.widgetFamily
                record.type = data.widgetType
                recordDao.insert(record)
                id
            }
            "nucleic-acid", "nucleic-acid-2" -> {
                val background = fragment.background
                val color = fragment.color
                val db = WidgetRepository.instance.db
                val nucleicAcidDao = db.nucleicAcidDao()
                val nucleicAcidData = NucleicAcidDBData(family = data.widgetFamily, type = data.widgetType, name = data.name, time = System.currentTimeMillis())
                // Order matters here: the data row's id feeds the style row, and the style row's
                // id then feeds the record.
                val insertId = nucleicAcidDao.insert(nucleicAcidData)
                val styleDao = db.widgetStyleDao()
                val styleData = WidgetEditState()
                val id = insertId.toInt()
                styleData.dataId = id
                styleData.style = background
                styleData.label = data.widgetType
                styleData.colorRes = color
                val styleId = styleDao.insert(styleData)
                val recordDao = db.myLocalWidgetDao()
                val record = WidgetItemRecord()
                record.widgetDataId = id
                record.family = data.widgetFamily
                record.type = data.widgetType
                // Unlike the ipod-music branch, this record also carries the style row's id.
                record.widgetStyleId = styleId.toInt()
                recordDao.insert(record)
                id
            }
            else ->
                WidgetRepository.instance.insertWidgetWithStyle(data, fragment.background, fragment.color, fragment.pattern)
        }
    }
}
