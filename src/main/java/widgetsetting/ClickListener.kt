/*
 * Returns a suspending action that, when run, saves the widget settings page's current choices to
 * the database and then announces the change. The widget id, pattern, click action, background and
 * page number are read from the fragment only when the action runs, so a later run picks up any
 * newer choices. The pattern goes to a type-specific table: the two music types each have their
 * own table, and every other type goes to the normal widget table plus the item record. Next, the
 * style row for that id and type is created or updated with background and page number. Events are
 * posted only after all database writes finish.
 */
package widgetsetting

import org.greenrobot.eventbus.EventBus as EventDispatcher
import databinding.FragmentCommonWidgetSettingBinding
import app.widget.data.FilmMusicWidgetData
import app.widget.data.IpodMusicWidgetData
import entity.WidgetItemRecord
import app.widget.data.WidgetStyle
import event.ShortcutChangedEvent
import event.WidgetChangedEvent
import io.belvinor.android.box.data.ExploreItemData
import app.db.migration.WidgetRepository

/**
 * Stores the pattern, click action and background chosen on the settings page,
 * then tells listeners that the widget changed.
 */
internal fun clickListener(
    self: WidgetEditFragment,
    binding: FragmentCommonWidgetSettingBinding,
    widget: ExploreItemData<*>
): suspend () -> Unit = {
    val widgetId = self.widgetId
    val pattern = self.pattern
    val db = WidgetRepository.instance.db
    when (widget.widgetType) {
        "film-music" -> {
            // A fresh object is built rather than loaded, so only id, type, family, click action
            // and pattern are set on what is passed to update; every other field keeps the
            // object's defaults.
            val data = FilmMusicWidgetData()
            data.id = widgetId
            data.widgetType = "film-music"
            data.widgetFamily = widget.widgetFamily
            data.clickActionType = self.clickActionType
            data.pattern = pattern
            db.filmMusicWidgetDao().update(data)
        }
        "ipod-music" -> {
            val data = IpodMusicWidgetData()
            data.id = widgetId
            data.widgetType = "ipod-music"
            data.widgetFamily = widget.widgetFamily
            data.clickActionType = self.clickActionType
            data.pattern = pattern
            db.ipodMusicWidgetDao().update(data)
        }
        else -> {
            // Rows are only updated when they already exist; a missing normal widget or item
            // record is skipped, and nothing is inserted here.
            val normal = db.normalWidgetDao().findById(widgetId)
            if (normal != null) {
                db.normalWidgetDao().update(normal.copy(pattern = pattern))
            }
            val item = db.widgetItemDao().find(widgetId, widget.widgetType)
            if (item != null) {
                // Extra is carried over here and again in the style-linking update below, so that
                // later write keeps it.
                val record = WidgetItemRecord()
                record.id = item.id
                record.widgetId = widgetId
                record.name = item.name
                record.type = item.type
                record.styleId = item.styleId
                record.extra = item.extra
                // Only the pattern changes; every other field is copied from the stored record.
                record.pattern = pattern
                db.widgetItemDao().update(record)
            }
        }
    }

    val background = self.background
    val pageNumber = self.pageNumber
    val style = db.widgetStyleDao().find(widgetId, widget.widgetType)
    if (style == null) {
        // There is no style for this widget id and type yet, so one is inserted; insert returns
        // the new row id as a Long, which becomes the item record's style id.
        val newStyle = WidgetStyle()
        newStyle.widgetId = widgetId
        newStyle.background = background
        newStyle.widgetType = widget.widgetType
        newStyle.pageNumber = pageNumber
        val styleId = db.widgetStyleDao().insert(newStyle)
        // Link the freshly inserted style to the widget's item record
        val item = db.widgetItemDao().find(widgetId, widget.widgetType)
        // The item is read again after the pattern write above, so for types handled by the
        // generic branch, item.pattern already holds the new pattern and copying it keeps that
        // write.
        if (item != null) {
            val record = WidgetItemRecord()
            record.id = item.id
            record.widgetId = widgetId
            record.name = item.name
            record.type = item.type
            // The Long row id is narrowed with toInt to fit the record's style id field.
            record.styleId = styleId.toInt()
            record.extra = item.extra
            record.pattern = item.pattern
            db.widgetItemDao().update(record)
        }
    } else {
        // The update is keyed by the existing style's id and replaces its background and page
        // number.
        val updated = WidgetStyle()
        updated.id = style.id
        updated.widgetId = widgetId
        updated.background = background
        updated.widgetType = widget.widgetType
        updated.pageNumber = pageNumber
        db.widgetStyleDao().update(updated)
    }

    if (self.widgetType == "shortcut") {
        // This test uses the fragment's widget type, not the item's. A shortcut gets its own
        // event, posted before the general change event.
        EventDispatcher.getDefault().post(ShortcutChangedEvent())
    }
    EventDispatcher.getDefault().post(WidgetChangedEvent())
}
