/*
 * Creates a new text widget from the activity's widget data and the view model's current text. It
 * first inserts the text row. It then inserts a MyLocalWidget settings row that points at the new
 * row through widgetDataId and copies its type, family and name. execute returns whatever
 * UiHelpers.insertAndReturnColor returns.
 */
package app.invocation.setting

import app.db.migration.WidgetRepository
import app.language.ui.UiHelpers
import app.widget.data.MyLocalWidget
import app.widget.data.InvocationTextDbData
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.ui.invocation.InvocationTextSettingActivity

class TextWidgetInsertJob(
    private val viewModel: TextSettingViewModel,
    private val activity: InvocationTextSettingActivity,
) {
    fun execute(): Any? {

        // Without widget data from the activity, a default ExploreItemData supplies the type,
        // family and name.
        val arg = activity.widgetData ?: ExploreItemData<Nothing>()
        return InvocationTextDbData(
            type = arg.widgetType,
            family = arg.widgetFamily,
            name = arg.name,
            text = viewModel.getText()).let { data ->

            // The inserted row id is used as the widget id
            val appWidgetId = WidgetRepository.instanceLazy
                .db.invocationTextDao().insert(data).toInt()

            UiHelpers.insertAndReturnColor(
                dao = WidgetRepository.instanceLazy.db.myLocalWidgetDao(),
                settings = MyLocalWidget().apply {
                    // This links the settings row to the text row just inserted, with the insert
                    // result converted by toInt().
                    widgetDataId = appWidgetId
                    type = data.type
                    // The settings row carries the data's family and name.
                    family = data.family
                    name = data.name
                },
                appWidgetId = appWidgetId)
        }
    }
}
