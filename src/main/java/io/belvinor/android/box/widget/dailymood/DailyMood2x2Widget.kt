/*
 * Draws the small daily-mood widget as one bitmap and makes it open today's daily-mood page. Data
 * comes from queryWidgetData, which asks a lazily built DailyMoodWidgetUpdater for the week's
 * moods. onRenderContent turns that data into the bitmap with MoodWidgetRenderer and attaches the
 * click. The onRequest, onRenderData and onRenderDefault hooks do nothing here.
 */
package io.belvinor.android.box.widget.dailymood

import android.content.Context
import android.widget.RemoteViews
import app.db.migration.WidgetRepository
import app.widget.dao.MoodDao
import io.belvinor.android.box.R
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider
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

class DailyMood2x2Widget(context: Context) : BaseWidget<DailyMoodWidgetDbData>(
    context,
    Common2x2WidgetProvider::class,
    R.layout.widget_daily_mood,
    "daily-mood"
) {

    override var cachedData: DailyMoodWidgetDbData? = null
    /**
     * Built on the first queryWidgetData call and reused by later calls on this instance.
     */
    private val distanceRequester: DailyMoodWidgetUpdater by lazy { DailyMoodWidgetUpdater() }

    override fun widgetType() = "daily-mood"

    override fun isSupportWidgetAppearance(): Boolean =
        true

    override val defaultBackgroundBitmapFactory: BackgroundFactory = CanvasBackground(0)

    /**
     * Gives the string "null" when no mood widget is stored under this id.
     */
    override fun pattern(widgetId: Int) = (WidgetRepository.instanceLazy.db.dailyMoodWidgetDao() as MoodDao).getWidgetById(widgetId)?.theme.toString()

    override suspend fun queryWidgetData(widgetId: Int) = distanceRequester.fetchWeekMoods(widgetId)

    override fun widgetFamily() = "small"

    override suspend fun onRequest(widgetId: Int?) {

    }

    override suspend fun onRenderData(
        appWidgetViews: RemoteViews,
        data: DailyMoodWidgetDbData,
        widgetId: Int
    ) {

    }

    override suspend fun onRenderContent(views: RemoteViews, renderData: WidgetRenderData<DailyMoodWidgetDbData>) {
        views.setImageViewBitmap(
            R.id.iv_daily_mood_widget,
            MoodWidgetRenderer.renderWidget(context, renderData, true),
        )

        // The setting may be null, in which case the id passed to the click intent is null too.
        val desktopDbData = renderData.setting as DailyMoodWidgetDbData?

        val widgetId = renderData.widgetId
        val appWidgetId = desktopDbData?.id
        val path = WebUrls.paymentAgreementUrl
        val dailyMood = WebUrls.getDailyMoodUrl(DateHelper.currentDate())
        // The page URL is URL-encoded so its own ?, & and = characters stay inside the url
        // parameter instead of splitting the outer scheme's query.
        views.setOnClickPendingIntent(
            R.id.iv_daily_mood_widget,
            WidgetUtils.schemePendingIntent(
                this,
                context,
                widgetId,
                appWidgetId,
                "ifbox://page.box/webview?web_tool_bar=false&url=${URLEncoder.encode(dailyMood, "UTF-8")}"
            )
        )

    }

    override suspend fun onRenderDefault(views: RemoteViews, widgetId: Int) {

    }



    /**
     * Each call returns a new updater, separate from the instance held by distanceRequester.
     */
    companion object {
        /** The initializers of the widget's lazy helpers (the R8-merged WidgetMessageSupplier kinds). */
        @JvmStatic
        fun createDistanceRequester(): DailyMoodWidgetUpdater = DailyMoodWidgetUpdater()
    }
}
