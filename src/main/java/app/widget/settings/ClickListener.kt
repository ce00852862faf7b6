package app.widget.settings

import app.db.migration.WidgetRepository
import app.viewbinding.MainSettingsBinding
import app.widget.dao.IpodMusicWidgetDaoImpl
import app.widget.data.WidgetEditState
import io.belvinor.android.box.data.ExploreItemData
import kotlin.coroutines.Continuation

/**
 * The update step of the widget setting page (SubmitWidget's onUpdate; SaveWidgetSuspendLambda is
 * the insert step): writes the edited pattern, click action, background and color onto the rows of
 * the widget being edited (the fragment's position is its id, as in loadWidgetFromDb). The caller
 * refreshes the widgets afterwards. The continuation argument is the compiled lambda's slot; the
 * caller passes null.
 */
class ClickListener(
    val fragment: WidgetEditFragment,
    val binding: MainSettingsBinding,
    val widgetData: ExploreItemData<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        val id = fragment.position
        val db = WidgetRepository.instance.db
        when (widgetData.widgetType) {
            "film-music" -> {
                val dao = db.filmMusicWidgetDao()
                val row = dao.findById(id)
                if (row != null) {
                    row.pattern = fragment.pattern
                    row.clickActionType = fragment.clickActionType
                    dao.update(row)
                }
            }
            "ipod-music" -> {
                val dao = db.ipodMusicWidgetDao() as IpodMusicWidgetDaoImpl
                val row = dao.getById(id)
                if (row != null) {
                    row.pattern = fragment.pattern
                    row.clickActionType = fragment.clickActionType
                    dao.update(row)
                }
            }
            else -> {
                // The pattern lives in the normal widget row's extra field (loadWidgetFromDb reads
                // it from there); a missing row is not created.
                val normalDao = db.normalWidgetDao()
                val normal = normalDao.findById(id)
                if (normal != null) {
                    normalDao.update(normal.copy(extraField = fragment.pattern))
                }
                // The style row keyed by widget id and type takes the background and color; one is
                // added when the widget has none yet.
                val styleDao = db.widgetStyleDao()
                val style = styleDao.findByWidgetAndType(id, widgetData.widgetType)
                if (style != null) {
                    style.style = fragment.background
                    style.colorRes = fragment.color
                    styleDao.update(style)
                } else {
                    val added = WidgetEditState()
                    added.dataId = id
                    added.style = fragment.background
                    added.label = widgetData.widgetType
                    added.colorRes = fragment.color
                    styleDao.insert(added)
                }
            }
        }
    }
}
