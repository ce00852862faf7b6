/*
 * Fills a medium widget with up to three countdown events read from the countdown event DAO.
 * onRequest loads the first three events and stores them through setCachedData. onRenderDefault
 * draws that cached list, and onRenderData draws a list it is handed; both go through render.
 * render picks the background from the renderer's theme, lets CommonMultipleCountDownDayWidget
 * draw the rows from the events' ids, and makes the background view open AgreementActivity on the
 * event tab.
 */
package io.belvinor.android.box.widget.countdown

import android.content.Context
import android.widget.RemoteViews
import androidx.core.os.bundleOf
import widget.countdown.CountDownItemRenderer
import countdownwidget.CountDownWidgetProvider
import app.db.migration.WidgetRepository
import io.belvinor.android.box.R
import app.widget.dao.CountDownEventDaoImpl
import app.widget.data.CountDownEventDbData
import app.widget.data.CountDownWidgetDbData
import app.widget8.WidgetRenderData
import io.belvinor.android.box.main.AgreementActivity
import app.explore3.WidgetConstants
import app.widget9.BaseWidget

/**
 * Renders the countdown event list into the medium widget; the list comes from the stored events
 * (where the events once kept in AppPrefs are moved) and is held in memory between the request and
 * default render.
 */
class CountDownDayWidget(context: Context) : BaseWidget<List<CountDownEventDbData>>(
    context,
    CountDownWidgetProvider::class,
    R.layout.widget_count_down_day,
    "count_down_day"
) {

    /**
     * Its theme is read both for the background drawable and for the theme handed on with the
     * rows.
     */
    private val countDownWidgetHelper = CountDownItemRenderer(context)
    override var cachedData: List<CountDownEventDbData>? = null

    override fun widgetType(): String {
        return "countdown"
    }

    override fun pattern(widgetId: Int): String {
        // When no widget record exists for the id, the safe call gives null and toString turns it
        // into the string "null".
        return WidgetRepository.instanceLazy.db.countDownWidgetDao().getCountDownWidget(widgetId)?.theme.toString()
    }

    override suspend fun onRequest(widgetId: Int?) {
        // The first three stored events, as many as the medium widget shows.
        val events = (WidgetRepository.instanceLazy.db.countDownEventDao() as CountDownEventDaoImpl).getAllEvents().take(3)
        setCachedData(events)
    }

    override suspend fun onRenderData(
        appWidgetViews: RemoteViews,
        data: List<CountDownEventDbData>,
        widgetId: Int
    ) {
        render(appWidgetViews, widgetId, data)
    }

    private suspend fun render(views: RemoteViews, widgetId: Int, data: List<CountDownEventDbData>?) {
        // A null list leaves the views untouched, as when onRenderDefault runs before onRequest
        // has cached anything.
        data?.let {

            // Only themes 0, 1 and 2 set a background; any other value keeps whatever background
            // the layout already has.
            when (countDownWidgetHelper.theme) {
                0 -> {
                    views.setImageViewResource(R.id.iv_background, R.drawable.widget_couting_card_default)
                }
                1 -> {
                    views.setImageViewResource(R.id.iv_background, R.drawable.widget_couting_card_dark)
                }
                2 -> {
                    views.setImageViewResource(R.id.iv_background, R.drawable.widget_couting_card_reeder)
                }
            }

            // The events' names and days left, drawn as the medium countdown widget draws them.
            CommonMultipleCountDownDayWidget(context).onRenderContent(
                views,
                WidgetRenderData(widgetId, CountDownWidgetDbData(0, it.map { event -> event.id }, countDownWidgetHelper.theme))
            )

            // The stored desktop record supplies the position sent with the click; without a
            // record the position is null.
            val desktopDbData = getDesktopDbData(widgetId)
            val appWidgetId = WidgetConstants.DEFAULT_VALUE
            val position = desktopDbData?.position

            setClickAction(
                views,
                android.R.id.background,
                AgreementActivity::class.java,
                widgetId,
                469762048,
                widgetId,
                position,
                bundleOf(
                    "home_main_tab_type" to "home_main_tab_type_event"
                )
            )
        }
    }

    override suspend fun onRenderDefault(views: RemoteViews, widgetId: Int) {
        render(views, widgetId, cachedData)
    }

    override fun widgetFamily(): String {
        return "medium"
    }


    /**
     * Renamed on the JVM because the var cachedData already generates a setCachedData setter with
     * the same signature, which would clash.
     */
    @JvmName("putCachedData")
    fun setCachedData(data: List<CountDownEventDbData>?) {
        this.cachedData = data
    }
}
