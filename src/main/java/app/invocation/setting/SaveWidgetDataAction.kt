package app.invocation.setting

import app.language.ui.insertAndReturnColor
import app.db.migration.WidgetRepository
import app.widget.dao.InvocationImageWidgetDaoImpl
import app.widget.dao.LocalWidgetDaoImpl
import app.widget.data.ImageWidgetSettings
import app.widget.data.InvocationImageDbData
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.ui.invocation.InvocationImageSettingActivity

class SaveWidgetDataAction(
    private val settings: ImageSettingViewModel,
    private val activity: InvocationImageSettingActivity
) : suspend () -> Any? {

    /**
     * Inserts the image widget row, then inserts settings keyed by that insert's result. The block
     * returns insertAndReturnColor's value.
     */
    override suspend fun invoke(): Any? {
        // Without widgetData, a default ExploreItemData supplies family, type and name.
        val widget = activity.widgetData ?: ExploreItemData()

        return WidgetRepository.getInstanceLazy().let { store ->

            val dao = store.db.widgetDao

            val invocationWidget = InvocationImageDbData(
                widget.widgetFamily,
                widget.widgetType,
                widget.name,
                settings.imageId,
                1
            ).let {
                (dao as InvocationImageWidgetDaoImpl).insert(it)
            }

            val settingsDao = store.db.playlistDao

                ImageWidgetSettings().apply {
                    // The id returned by the first insert links the settings row to the widget
                    // row.
                    count = invocationWidget.toInt()
                    setType(widget.widgetType)
                    setName(widget.widgetFamily)
                }.let { data ->
                    (settingsDao as LocalWidgetDaoImpl).insertAndReturnColor(data, invocationWidget.toInt())
                }
        }

    }
}
