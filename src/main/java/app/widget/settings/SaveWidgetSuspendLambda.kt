package app.widget.settings

import io.belvinor.android.box.data.ExploreItemData

import app.db.migration.WidgetRepository

import app.widget.data.IpodMusicWidgetData
import app.widget.data.NucleicAcidDBData
import app.widget.data.WidgetItemRecord
import app.widget.data.WidgetStyleDbData

import app.viewbinding.MainSettingsBinding

/**
 * Collects the edited style from the fragment and writes it to the table that matches the widget
 * type, then returns the new widget id.
 */
class SaveWidgetSuspendLambda(val viewModel: WidgetEditFragment, val binding: MainSettingsBinding, val widgetData: ExploreItemData<*>) {
    // Stores the edited widget and returns the id of its new row
    public suspend operator fun invoke(): Int {
        val data = widgetData
        val fragment = viewModel
        // Types without a dedicated branch fall through to the generic normal-widget save with
        // background, color and pattern.
        return when (data.widgetType) {
            "genshin-resin", "genshin-note" ->
                WidgetRepository.instance.saveGenshinWidget(data, fragment.background, fragment.color)
            "film-music" ->
                WidgetRepository.instance.saveFilmMusicWidget(data, fragment.pattern, fragment.clickActionType)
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
                // The music row is inserted first because its generated id becomes the record's
                // widget id.
                val insertId = ipodMusicDao.insert(ipodMusicData)
                val recordDao = db.widgetItemRecordDao()
                val record = WidgetItemRecord()
                // Room row ids are Long; the record and the return value keep them as Int, so an
                // id above Int.MAX_VALUE would wrap.
                val id = insertId.toInt()
                record.widgetId = id
                record.family = data.widgetFamily
                record.type = data.widgetType
                // Every branch written here ends with a record row tying the widget id to its
                // family and type.
                recordDao.insert(record)
                id
            }
            "nucleic-acid", "nucleic-acid-2" -> {
                val background = fragment.background
                val color = fragment.color
                val db = WidgetRepository.instance.db
                val nucleicAcidDao = db.nucleicAcidDao()
                // The current time in milliseconds is stored with the row.
                val nucleicAcidData = NucleicAcidDBData(1, System.currentTimeMillis(), data.widgetFamily, data.widgetType, data.name)
                val insertId = nucleicAcidDao.insert(nucleicAcidData)
                val styleDao = db.widgetStyleDao()
                val styleData = WidgetStyleDbData()
                val id = insertId.toInt()
                // The style row points back to the widget row, so it can only be built after the
                // widget insert returns an id.
                styleData.widgetId = id
                styleData.style = background
                styleData.type = data.widgetType
                styleData.color = color
                // The style id is kept so the record below can reference this exact style row.
                val styleId = styleDao.insert(styleData)
                val recordDao = db.widgetItemRecordDao()
                val record = WidgetItemRecord()
                record.widgetId = id
                record.family = data.widgetFamily
                record.type = data.widgetType
                record.styleId = styleId.toInt()
                recordDao.insert(record)
                id
            }
            else ->
                WidgetRepository.instance.saveNormalWidget(data, fragment.background, fragment.color, fragment.pattern)
        }
    }
}
