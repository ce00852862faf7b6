package app.alvadex

import app.db.migration.WidgetRepository
import app.outline.Outlines
import app.ui.helpers2.DialogHelper
import app.widget.dao.AlvaDexDaoImpl
import app.widget.dao.LocalWidgetDaoImpl
import app.widget.data.AlvaDexData
import app.widget.data.LocalWidgetData
import io.belvinor.android.box.data.ExploreItemData

/**
 * Saves the selected photos as a GIF widget record and registers it as a local widget.
 */
class SaveWidgetDataCoroutine(
    val fragment: AlvaDexSettingFragment,
    val widgetData: ExploreItemData<*>
) {

    suspend fun save(): Any? {
        // creates the view model if it does not exist yet
        fragment.viewModel.value as PhotoViewModel
        val photoPaths = fragment.photoPaths
        // touches the repository's lazy instance
        WidgetRepository.lazyInstance
        val db = DialogHelper.dbHolder().appDb
        val alvaDexDao = db.alvaDexDao()
        val alvaDexData = AlvaDexData()
        alvaDexData.name = widgetData.name
        // The fragment's live list is assigned, not a copy made here.
        alvaDexData.imagePaths = photoPaths
        alvaDexData.widgetType = widgetData.widgetType
        alvaDexData.widgetFamily = widgetData.widgetFamily
        // The inserted row id links the local widget record to this GIF record, so the GIF data
        // must be inserted first.
        val insertedId = (alvaDexDao as AlvaDexDaoImpl).insert(alvaDexData)
        val localWidgetDao = db.localWidgetDao()
        val localWidgetData = LocalWidgetData()
        // Narrowing to Int loses information if the row id ever passes Int.MAX_VALUE.
        localWidgetData.dataId = insertedId.toInt()
        val dataId = localWidgetData.dataId
        localWidgetData.applyWidgetType(widgetData.widgetType)
        localWidgetData.applyWidgetFamily(widgetData.widgetFamily)
        return Outlines.insertLocalWidget(localWidgetDao as LocalWidgetDaoImpl, localWidgetData, dataId)
    }
}
