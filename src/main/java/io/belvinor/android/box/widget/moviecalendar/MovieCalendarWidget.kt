/*
 * Fetches one movie calendar entry per day, caches it, and draws it into the widget's RemoteViews
 * with today's Gregorian and lunar date, a poster and a click action. onRequest calls the server
 * only when the stored request date differs from today; on success it records the date and passes
 * the response to setCachedData. setCachedData writes both the in-memory widgetData and the JSON
 * copy in AppPrefs. cachedData reads back from prefs only while widgetData is null. Both render
 * entry points go through render, which uses cached data by default or the data passed in.
 */
package io.belvinor.android.box.widget.moviecalendar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.Size
import android.view.View
import android.widget.RemoteViews
import androidx.core.os.bundleOf
import auth.HttpFacade
import kotlinx.coroutines.rx2.await
import app.widget.action.GradientModel
import io.belvinor.android.box.R
import io.belvinor.android.box.data.MovieCalendarResponse
import io.belvinor.android.box.data.MovieCalendarWidgetData
import io.belvinor.android.box.main.AgreementActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import json.JsonUtils
import app.lunar.LunarCalendar
import lunar.LunarNames
import app.explore3.AppPrefs
import app.widget.moviecalendar.BaseMovieCalendarWidget
import resource.ResourceHelper
import util.DimenUtils
import app.widget9.BaseWidget

class MovieCalendarWidget(context: Context) :
    BaseWidget<MovieCalendarWidgetData>(
        context,
        BaseMovieCalendarWidget::class,
        R.layout.base_movie_calendar_widget,
        "movie-calendar"
    ) {

    /**
     * In-memory copy shared by cachedData and setCachedData, so prefs are parsed at most once
     * while it stays non-null.
     */
    private var widgetData: MovieCalendarWidgetData? = null
    /**
     * Formats a plain eight-digit year-month-day key, so two times on the same local calendar day
     * compare equal as strings.
     */
    private val simpleDateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())

    override suspend fun onRequest(appWidgetId: Int?) {
        val lastQueryDate = AppPrefs.getString("key_widget_movie_calendar_request_date", "")
        val today = simpleDateFormat.format(Calendar.getInstance().time)
        // Only request once per day
        if (lastQueryDate == today) {
            return
        }
        // Failures are swallowed, and the date key is written only on success, so a failed fetch
        // is retried on the next onRequest the same day.
        runCatching {
            val calendar = Calendar.getInstance()
            // Calendar.MONTH is zero-based, so adding one sends 1 through 12 to the server.
            val month = calendar.get(Calendar.MONTH) + 1
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            HttpFacade.getRequest("/v1/movieCalendar/get", MovieCalendarResponse::class)
                .addParam(month, "month").addParam(day, "day")
                .fetch()
                .firstOrError()
                .await()
        }.onSuccess {
            AppPrefs.putString("key_widget_movie_calendar_request_date", today)
            setCachedData(MovieCalendarWidgetData(it as MovieCalendarResponse))
        }
    }

    override val cachedData: MovieCalendarWidgetData? get() {
        // If parsing yields null, the field stays null and prefs are read again on the next
        // access.
        if (widgetData == null) {
            val json = AppPrefs.getString("key_widget_movie_calendar_data", "")
            widgetData = JsonUtils.gson().fromJson(json, MovieCalendarWidgetData::class.java)
        }
        return widgetData
    }

    override suspend fun onRenderDefault(views: RemoteViews, appWidgetId: Int) {
        render(views, appWidgetId, cachedData)
    }

    override suspend fun onRenderData(
        views: RemoteViews,
        data: MovieCalendarWidgetData,
        appWidgetId: Int
    ) {
        render(views, appWidgetId, data)
    }

    @SuppressLint("Range")
    suspend fun render(views: RemoteViews, appWidgetId: Int, data: MovieCalendarWidgetData?) {
        // Runs before the null check, so the loading view is hidden and the calendar shown even
        // when there is no data.
        views.setViewVisibility(R.id.highlight_picker_watching_loading, View.GONE)
        views.setViewVisibility(R.id.movie_calendar_view, View.VISIBLE)

        val movieData = data?.data ?: return
        views.setTextViewText(R.id.movie_title, "《${movieData.title}》")
        // The stored color has no leading '#'; parseColor throws if the value is not a valid hex
        // color.
        val mainColor = Color.parseColor("#${movieData.color}")
        views.setTextColor(R.id.movie_title, mainColor)
        views.setTextViewText(R.id.movie_info, "豆瓣评分 ${movieData.score}")
        views.setTextViewText(R.id.movie_desc, movieData.content)
        views.setTextColor(R.id.movie_desc, mainColor)

        val calendar = Calendar.getInstance()
        val lunarCalendar = LunarCalendar.fromCalendar(calendar)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val weekDay = when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> "星期日"
            Calendar.MONDAY -> "星期一"
            Calendar.TUESDAY -> "星期二"
            Calendar.WEDNESDAY -> "星期三"
            Calendar.THURSDAY -> "星期四"
            Calendar.FRIDAY -> "星期五"
            Calendar.SATURDAY -> "星期六"
            else -> "未知"
        }
        views.setTextViewText(R.id.movie_calendar_day, day.toString())
        views.setTextColor(R.id.movie_calendar_day, mainColor)

        // Gregorian names are indexed by the zero-based month directly, while lunar month and day
        // are one-based and need the minus one; for example, lunar day 1 reads index 0.
        val month = "${LunarNames.gregorianMonths[calendar.get(Calendar.MONTH)]}月"
        val lunarMonth = "${LunarNames.lunarMonths[lunarCalendar.lunarMonth - 1]}月"
        val lunarDay = LunarNames.lunarDays[lunarCalendar.lunarDay - 1]
        views.setTextViewText(
            R.id.movie_calendar_month,
            "$month | $weekDay\n农历$lunarMonth$lunarDay"
        )
        views.setTextColor(R.id.movie_calendar_month, mainColor)

        renderImage(views, appWidgetId, movieData.poster)

        // appWidgetId is used as the request code, so each widget instance passes a different code
        // and its own link.
        setClickAction(
            views, R.id.movie_calendar_view, AgreementActivity::class.java, requestCode = appWidgetId,
            appWidgetId = appWidgetId, extras = bundleOf(
                "url" to movieData.link,
                "home_main_tab_type" to "home_main_tab_type_movie_calendar"
            )
        )
    }

    /**
     * Asks for the poster at a 329 by 155 dp target with a dp_2 corner radius on a transparent
     * placeholder, plus a gradient spanning 62 dp from the 10% black color to full black.
     */
    private suspend fun renderImage(views: RemoteViews, appWidgetId: Int, url: String?) {
        renderRoundedImage(
            views, appWidgetId, R.id.movie_calendar_img,
            url, DimenUtils.dimenPx(context, R.dimen.dp_2),
            Size(
                DimenUtils.dpToPx(context, 329),
                DimenUtils.dpToPx(context, 155)
            ),
            R.color.transparent,
            arrayListOf(
                GradientModel(
                    DimenUtils.dpToPxFloat(context, 62),
                    listOf(
                        ResourceHelper.getColor(context, R.color.colorStaticGlobalBlack10),
                        ResourceHelper.getColor(context, R.color.colorStaticGlobalBlack)
                    )
                )
            )
        )
    }

    /**
     * A null argument clears the in-memory copy and stores the JSON form of null under the data
     * key.
     */
    fun setCachedData(data: MovieCalendarWidgetData?) {
        widgetData = data
        AppPrefs.putString("key_widget_movie_calendar_data", JsonUtils.toJson(data))
    }

    override fun widgetFamily(): String {
        return "medium"
    }

    /**
     * Returns the same type string passed to the base constructor.
     */
    override fun widgetType(): String {
        return "movie-calendar"
    }

}
