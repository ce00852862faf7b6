/*
 * Saves the widget being set up as two database rows. The first is an image widget row with the
 * widget's family, type and name and the image picked in the view model; the second is a local
 * widget row that points at it. The order matters because the first insert's returned id becomes
 * the second row's widgetDataId. The suspend call returns whatever insertAndReturnColor gives
 * back.
 */
package app.invocation.setting

import app.language.ui.insertAndReturnColor
import app.db.migration.WidgetRepository
import app.widget.dao.InvocationImageWidgetDaoImpl
import app.widget.dao.LocalWidgetDaoImpl
import app.widget.data.MyLocalWidget
import app.widget.data.InvocationImageDbData
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.ui.invocation.InvocationImageSettingActivity

class SaveWidgetDataAction(
    private val settings: ImageSettingViewModel,
    private val activity: InvocationImageSettingActivity
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        // When the activity has no widgetData, a default ExploreItemData supplies the family, type
        // and name.
        val widget = activity.widgetData ?: ExploreItemData<Nothing>()

        return WidgetRepository.instanceLazy.let { store ->

            val dao = store.db.invocationImageDao()

            val invocationWidget = InvocationImageDbData(
                widget.widgetFamily,
                widget.widgetType,
                widget.name,
                // The picked image is the row's style (an index into imageResIds).
                settings.imageId.value
            ).let {
                (dao as InvocationImageWidgetDaoImpl).insert(it)
            }

            val settingsDao = store.db.myLocalWidgetDao()

                MyLocalWidget().apply {
                    widgetDataId = invocationWidget.toInt()
                    type = widget.widgetType
                    family = widget.widgetFamily
                }.let { data ->
                    (settingsDao as LocalWidgetDaoImpl).insertAndReturnColor(data, invocationWidget.toInt())
                }
        }

    }
}
