/*
 * Draws the medium daily-mood widget as one bitmap and links today's area and seven day cells to
 * daily-mood pages. Data arrives through queryWidgetData from a lazily built
 * DailyMoodWidgetUpdater. onRenderContent renders that data with MoodWidgetRenderer, passing false
 * where the small widget passes true. The today area opens the page for the current date, while
 * tv_day_1 to tv_day_7 open the pages for Monday through Sunday of the current week. The
 * onRequest, onRenderData and onRenderDefault hooks do nothing here.
 */
package io.belvinor.android.box.widget.dailymood

import android.content.Context
import android.widget.RemoteViews
import app.db.migration.WidgetRepository
import app.widget.dao.MoodDao
import io.belvinor.android.box.R
import io.belvinor.android.box.widget.common.Common4x2WidgetProvider
import app.links.WebUrls
import app.render.CanvasBackground
import app.render.DailyMoodWidgetUpdater
import app.render.MoodWidgetRenderer
import app.explore3.DateHelper
import app.widget9.BaseWidget
import app.widget.data.DailyMoodWidgetDbData
import app.widget8.BackgroundFactory
import app.widget8.WidgetRenderData
import app.widget.WidgetUtils
import java.net.URLEncoder
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

class DailyMood4x2Widget(context: Context) : BaseWidget<DailyMoodWidgetDbData>(
    context,
    Common4x2WidgetProvider::class,
    R.layout.widget_daily_mood_4x2,
    "daily-mood"
) {

    override var cachedData: DailyMoodWidgetDbData? = null
    /**
     * Created on the first queryWidgetData call and then reused by this instance.
     */
    private val distanceRequester: DailyMoodWidgetUpdater by lazy { DailyMoodWidgetUpdater() }

    override fun widgetType() = "daily-mood"

    override fun isSupportWidgetAppearance(): Boolean =
        true

    override val defaultBackgroundBitmapFactory: BackgroundFactory = CanvasBackground(1)

    /**
     * Yields the string "null" when no mood widget is stored under this id.
     */
    override fun pattern(widgetId: Int) = (WidgetRepository.instanceLazy.db.dailyMoodWidgetDao() as MoodDao).getWidgetById(widgetId)?.theme.toString()

    override suspend fun queryWidgetData(widgetId: Int) = distanceRequester.fetchWeekMoods(widgetId)

    override fun widgetFamily() = "medium"

    override suspend fun onRequest(widgetId: Int?) {

    }

    override suspend fun onRenderData(
        appWidgetViews: RemoteViews,
        data: DailyMoodWidgetDbData,
        widgetId: Int
    ) {

    }

    /**
     * Wraps a page URL in the in-app webview scheme with the toolbar off; the encoding keeps the
     * page's own query characters from splitting the outer query.
     */
    private fun getWebViewScheme(url: String) =
        "ifbox://page.box/webview?web_tool_bar=false&url=${URLEncoder.encode(url, "UTF-8")}"

    override suspend fun onRenderContent(views: RemoteViews, renderData: WidgetRenderData<DailyMoodWidgetDbData>) {
        views.setImageViewBitmap(
            R.id.iv_daily_mood_widget,
            MoodWidgetRenderer.renderWidget(context, renderData, false),
        )

        // A null setting makes the id handed to every click intent null as well.
        val desktopDbData = renderData.setting as DailyMoodWidgetDbData?

        val widgetId = renderData.widgetId
        val appWidgetId = desktopDbData?.id

        val path = WebUrls.paymentAgreementUrl
        views.setOnClickPendingIntent(
            R.id.layout_today,
            WidgetUtils.schemePendingIntent(
                this,
                context,
                widgetId,
                appWidgetId,
                getWebViewScheme(WebUrls.getDailyMoodUrl(DateHelper.currentDate()))
            )
        )

        // Each date is formatted as a four-digit year, two-digit month and two-digit day joined by
        // hyphens, the form passed to getDailyMoodUrl for each cell.
        val patterns = DateTimeFormatter.ofPattern("yyyy-MM-dd").withLocale(Locale.ENGLISH)
        val list = mutableListOf<String>()
        // LocalDate.now() reads the device's default time zone, so the week follows the local
        // calendar.
        var date = LocalDate.now()

        // Step back to the Monday of the current week
        while (date.dayOfWeek.value != 1) {
            // A dayOfWeek value of 1 is Monday in java.time. From a Thursday the loop runs three
            // times, and on a Monday it does not run at all.
            date = date.minusDays(1)
        }

        // Builds seven consecutive dates from that Monday, so list holds Monday to Sunday in order
        // and always has seven entries.
        for (i in 0 until 7) {
            val day = date.format(patterns)
            list.add(day)
            date = date.plusDays(1)
        }

        val days = list.toTypedArray()

        // Indexes 0 to 6 map to tv_day_1 to tv_day_7, so the first cell is Monday and the last is
        // Sunday. Each cell gets its own intent built from the same widget and app widget ids.
        views.setOnClickPendingIntent(
            R.id.tv_day_1,
            WidgetUtils.schemePendingIntent(
                this,
                context,
                widgetId,
                appWidgetId,
                getWebViewScheme(WebUrls.getDailyMoodUrl(days[0]))
            )
        )
        views.setOnClickPendingIntent(
            R.id.tv_day_2,
            WidgetUtils.schemePendingIntent(
                this,
                context,
                widgetId,
                appWidgetId,
                getWebViewScheme(WebUrls.getDailyMoodUrl(days[1]))
            )
        )
        views.setOnClickPendingIntent(
            R.id.tv_day_3,
            WidgetUtils.schemePendingIntent(
                this,
                context,
                widgetId,
                appWidgetId,
                getWebViewScheme(WebUrls.getDailyMoodUrl(days[2]))
            )
        )
        views.setOnClickPendingIntent(
            R.id.tv_day_4,
            WidgetUtils.schemePendingIntent(
                this,
                context,
                widgetId,
                appWidgetId,
                getWebViewScheme(WebUrls.getDailyMoodUrl(days[3]))
            )
        )
        views.setOnClickPendingIntent(
            R.id.tv_day_5,
            WidgetUtils.schemePendingIntent(
                this,
                context,
                widgetId,
                appWidgetId,
                getWebViewScheme(WebUrls.getDailyMoodUrl(days[4]))
            )
        )
        views.setOnClickPendingIntent(
            R.id.tv_day_6,
            WidgetUtils.schemePendingIntent(
                this,
                context,
                widgetId,
                appWidgetId,
                getWebViewScheme(WebUrls.getDailyMoodUrl(days[5]))
            )
        )
        views.setOnClickPendingIntent(
            R.id.tv_day_7,
            WidgetUtils.schemePendingIntent(
                this,
                context,
                widgetId,
                appWidgetId,
                getWebViewScheme(WebUrls.getDailyMoodUrl(days[6]))
            )
        )
    }

    override suspend fun onRenderDefault(views: RemoteViews, widgetId: Int) {

    }



    /**
     * Each call returns a new updater, independent of the lazily held distanceRequester.
     */
    companion object {
        /** The initializers of the widget's lazy helpers (the R8-merged WidgetMessageSupplier kinds). */
        @JvmStatic
        fun createDistanceRequester(): DailyMoodWidgetUpdater = DailyMoodWidgetUpdater()
    }
}
