/*
 * Renders the 4x2 "skyline-clock" widget. queryWidgetData loads its stored NormalWidgetDbData row
 * by id. onRenderContent draws the clock into the RemoteViews and makes the content area open the
 * home tab. The default background comes from a DayPeriodBitmapRenderer built over six drawable
 * ids, and one ClockWidgetRenderer is created per widget instance and reused on every render.
 */
package io.belvinor.android.box.widget.clock

import android.content.Context
import android.widget.RemoteViews
import app.db.migration.WidgetRepository
import app.widget.WidgetUtils
import app.widget.dao.NormalWidgetDaoImpl
import app.widget.data.NormalWidgetDbData
import app.widget7.ClockWidgetRenderer
import app.widget7.DayPeriodBitmapRenderer
import app.widget8.WidgetRenderData
import io.belvinor.android.box.R

class SkylineClock4x2Widget(
    context: Context,
) : Base4x2Widget<NormalWidgetDbData>(
    context = context,
    layoutId = 2131558582,
    widgetType = "skyline-clock",
) {

    override fun isSupportWidgetAppearance() = true

    /**
     * An ordered list of six drawable ids passed to DayPeriodBitmapRenderer. Which id is shown at
     * a given moment is decided inside that renderer.
     */
    override val defaultBackgroundBitmapFactory = DayPeriodBitmapRenderer(
        context = context,
        resources = listOf(
            2131232535,
            2131232536,
            2131232537,
            2131232538,
            2131232539,
            2131232540,
        )
    )

    private val render = ClockWidgetRenderer(context = context)


    override suspend fun onRenderContent(views: RemoteViews, renderData: WidgetRenderData<NormalWidgetDbData>) {
        // The clock is drawn before the click intent is set. Both calls write into the same
        // RemoteViews.
        render.renderInto(views, 32)

        // The intent carries this widget's id. localId is the setting row's id, or null when the
        // render data has no setting.
        views.setOnClickPendingIntent(
            R.id.content,
            WidgetUtils.homeTabPendingIntent(
                context = this,
                appWidgetId = renderData.widgetId,
                localId = renderData.setting?.id,
                liveTabIndex = 4,
            )
        )
    }

    /**
     * The lookup goes through the normal-widget DAO by id. A null result from findById is returned
     * as is.
     */
    override suspend fun queryWidgetData(id: Int): NormalWidgetDbData? {
        return (WidgetRepository.getInstance().database.normalWidgetDao() as NormalWidgetDaoImpl).findById(id)
    }
}
