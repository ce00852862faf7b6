/*
 * Shows a daily movie card as a medium home-screen widget with today's Gregorian date, weekday and
 * lunar date. onRequest fetches the current day's movie at most once per calendar day and stores
 * it through setCachedData, both in memory and as JSON in preferences. Both render entry points go
 * through render: onRenderData with fresh data, onRenderDefault with whatever cachedData yields.
 * render sizes text and padding to the widget's width, fills in the text, draws the poster twice
 * via renderImage and sets the tap action.
 */
package io.belvinor.android.box.widget.moviecalendar

import android.annotation.SuppressLint
import android.content.Context
import android.util.Size
import android.util.TypedValue
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.RemoteViews
import androidx.core.os.bundleOf
import app.widget9.BaseWidget
import dimen.DimenUtils
import io.belvinor.android.box.R
import io.belvinor.android.box.data.MovieCalendarResponse
import io.belvinor.android.box.data.MovieCalendarWidgetData
import io.belvinor.android.box.main.AgreementActivity
import io.belvinor.android.box.widget.common.Common4x2WidgetProvider
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import json.JsonUtils
import kotlinx.coroutines.rx2.await
import app.lunar.LunarCalendar as Lunar
import lunar.LunarNames.lunarDays as lunarDayNames
import lunar.LunarNames.lunarMonths as lunarMonthNames
import lunar.LunarNames.gregorianMonths as monthNames
import auth.HttpFacade
import app.explore3.AppPrefs
import transform.BlurTransform
import app.transform.glide.RoundedCornersTransform

class CommonMovieCalendarWidget(context: Context) : BaseWidget<MovieCalendarWidgetData>(
    context,
    Common4x2WidgetProvider::class,
    R.layout.widget_common_movie_calendar,
    "movie-calendar"
) {

    /**
     * Produces the eight-digit year-month-day key that onRequest compares and stores to limit
     * fetching to one successful request per day.
     */
    private val simpleDateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())

    /**
     * In-memory copy of the latest data; setCachedData writes it, and cachedData fills it from
     * preferences when it is null.
     */
    private var widgetData: MovieCalendarWidgetData? = null

    override suspend fun onRenderData(views: RemoteViews, data: MovieCalendarWidgetData, widgetId: Int) {
        render(views, widgetId, data)
    }

    override suspend fun onRenderDefault(views: RemoteViews, widgetId: Int) {
        // Reading cachedData here may trigger a preferences read and JSON parse; a null result
        // still lets render apply layout and sizing.
        render(views, widgetId, cachedData)
    }

    override fun widgetType(): String = "movie-calendar"

    override fun widgetFamily(): String = "medium"

    override suspend fun onRequest(widgetId: Int?) {
        // Fetch at most once per day
        val lastRequestDate: String = AppPrefs.pref("", "key_widget_movie_calendar_request_date")
        val requestDate = simpleDateFormat.format(Calendar.getInstance().time)
        // A date match means today's data was already fetched successfully, so no request is sent.
        if (lastRequestDate == requestDate) {
            return
        }

        val response = try {
            val calendar = Calendar.getInstance()
            val month = calendar[Calendar.MONTH] + 1
            val day = calendar[Calendar.DAY_OF_MONTH]
            HttpFacade.getRequest("/v1/movieCalendar/get", MovieCalendarResponse::class)
                .addParam(month, "month")
                .addParam(day, "day").asSingle().firstOrError().await()
        } catch (e: Throwable) {
            // Any failure returns before the date is saved, so the next onRequest on the same day
            // tries again.
            return
        }

        // The date is saved only after a successful response, right before the data is cached.
        AppPrefs.putPref("key_widget_movie_calendar_request_date", requestDate)
        setCachedData(MovieCalendarWidgetData(response as MovieCalendarResponse))
    }

    /**
     * Loads the same poster URL into two views: a blurred full-size background and a smaller
     * poster with 8dp rounded corners.
     */
    suspend fun renderImage(views: RemoteViews, widgetId: Int, url: String?) {
        renderRoundedImage(
                views, widgetId, R.id.backgroundImage, url, DimenUtils.dimenPx(context, 2131165308),
                Size(DimenUtils.dpToPx(context, 329), DimenUtils.dpToPx(context, 155)),
                placeholder = R.color.transparent,
                transforms = listOf(BlurTransform(DimenUtils.dpToPx(context, 30)))
        )
        renderRoundedImage(
                views, widgetId, R.id.ivPoster, url, DimenUtils.dpToPx(context, 8),
                Size(DimenUtils.dpToPx(context, 82), DimenUtils.dpToPx(context, 123)),
                placeholder = R.color.transparent,
                transforms = listOf(RoundedCornersTransform(DimenUtils.dpToPxRounded(context, 8).toFloat()))
        )
    }

    @SuppressLint("Range")
    suspend fun render(views: RemoteViews, widgetId: Int, data: MovieCalendarWidgetData?) {
        // Hides the retry view and shows the main content before the null checks, so missing data
        // still leaves the main layout visible with sizes applied but no text filled in.
        views.setViewVisibility(R.id.widgetRetryRoot, GONE)
        views.setViewVisibility(R.id.widgetMainRoot, VISIBLE)

        // Shrink text and spacing when the widget is narrower than its 329dp design width
        val widgetWidth = getWidgetSize(widgetId).width.takeIf { it > 0 }
        val selectsWidth = 329f
        val baseSelectsWidth = widgetWidth ?: DimenUtils.floatDpToPx(context, selectsWidth)
        // Scale is the widget width divided by the design width in pixels, capped at 1 so large
        // widgets keep design sizes. For example, a widget of 494px against a 658px design width
        // gives about 0.75.
        var scale = baseSelectsWidth / DimenUtils.dpToPxOther(context, selectsWidth)
        if (scale > 1) {
            scale = 1F
        }

        val movieNameMaxWidthPx = DimenUtils.dpToPx(context, 205)

        val titleTextSize = 18 * 2f * scale
        val scoreTextSize = 5 * 2f * scale
        val verticalBarTextSize = 7 * 2f * scale
        val movieScoreTextSize = 4 * 2f * scale
        val comingSoonTextSize = 11f * scale


        views.setTextViewTextSize(R.id.tvDay, TypedValue.COMPLEX_UNIT_DIP, titleTextSize)
        views.setTextViewTextSize(R.id.tvMonth, TypedValue.COMPLEX_UNIT_DIP, scoreTextSize)
        views.setTextViewTextSize(R.id.tvMovieName, TypedValue.COMPLEX_UNIT_DIP, verticalBarTextSize)
        views.setTextViewTextSize(R.id.tvInLine, TypedValue.COMPLEX_UNIT_DIP, verticalBarTextSize)
        views.setTextViewTextSize(R.id.tvLunar, TypedValue.COMPLEX_UNIT_DIP, verticalBarTextSize)
        views.setTextViewTextSize(R.id.tvMovieScore, TypedValue.COMPLEX_UNIT_DIP, movieScoreTextSize)

        views.setTextViewTextSize(
                R.id.tvComingSoon,
                TypedValue.COMPLEX_UNIT_DIP,
                comingSoonTextSize
        )

        // Caps the movie title width at 205dp times scale.
        views.setInt(R.id.tvMovieName, "setMaxWidth", (movieNameMaxWidthPx * scale).toInt())


        // Padding uses the same scale, so a 15dp gap at scale 0.75 rounds down to about 11dp in
        // pixels.
        val posterGapMarginPx = (DimenUtils.dpToPx(context, 15) * scale).toInt()
        val verticalBarMarginPx = (DimenUtils.dpToPx(context, 6) * scale).toInt()
        views.setViewPadding(R.id.tvCareer, 0, posterGapMarginPx, 0, 0)
        views.setViewPadding(R.id.tvComingSoon, 0, verticalBarMarginPx, 0, posterGapMarginPx)

        views.setViewPadding(
                R.id.llContent, posterGapMarginPx, posterGapMarginPx, posterGapMarginPx,
                posterGapMarginPx
        )

        // Sizing is applied even when there is no data; only the content below needs a response.
        data ?: return
        val calendarMovie = data.data ?: return

        views.setTextViewText(R.id.tvMovieName, calendarMovie.title)
        views.setTextViewText(R.id.tvMovieScore, "豆瓣评分 ${calendarMovie.score}")
        views.setTextViewText(R.id.tvComingSoon, calendarMovie.content)

        val calendar = Calendar.getInstance()

        val lunar: Lunar = Lunar.fromCalendar(calendar)

        // Calendar months are zero-based, so this value indexes monthNames directly, while the
        // lunar month and day below are one-based and need minus one.
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]

        // Maps Calendar weekday constants to Chinese weekday labels; the else branch covers any
        // other value.
        val weekString = when (calendar[Calendar.DAY_OF_WEEK]) {
            Calendar.MONDAY -> "星期一"
            Calendar.TUESDAY -> "星期二"
            Calendar.WEDNESDAY -> "星期三"
            Calendar.THURSDAY -> "星期四"
            Calendar.FRIDAY -> "星期五"
            Calendar.SATURDAY -> "星期六"
            Calendar.SUNDAY -> "星期日"
            else -> "未知"
        }

        views.setTextViewText(R.id.tvDay, day.toString())
        views.setTextViewText(
                R.id.tvMonth, buildString {
            append(monthNames[month])
            append("月")
            append(" | ")
            append(weekString)

            append("\n")
            append("农历")
            append(lunarMonthNames[lunar.lunarMonth - 1])
            append("月")
            append(lunarDayNames[lunar.lunarDay - 1])
        }
        )

        val movieImage = calendarMovie.poster
        renderImage(views, widgetId, movieImage)

        // Tapping the card opens AgreementActivity with the movie link and a tab type as extras.
        val bundleEntries = arrayOf(
                "url" to calendarMovie.link,
                "home_main_tab_type" to "home_main_tab_type_movie_calendar"
        )
        views.setClickAction(
                R.id.widgetMainRoot,
                AgreementActivity::class.java,
                appWidgetId = widgetId,
                requestCode = widgetId,
                extras = bundleOf(*bundleEntries)
        )
    }

    /**
     * Accepts null, stores it in memory and writes its JSON form to preferences, replacing the
     * previous entry.
     */
    fun setCachedData(widgetData: MovieCalendarWidgetData?) {
        this.widgetData = widgetData
        AppPrefs.putPref("key_widget_movie_calendar_data", JsonUtils.toJson(widgetData))
    }

    override val cachedData: MovieCalendarWidgetData? get() {
        // Parses from preferences only while the in-memory copy is null; if the parse also yields
        // null, the next access reads and parses again.
        if (widgetData == null) {
            val cachedJson: String = AppPrefs.pref("", "key_widget_movie_calendar_data")
            widgetData = JsonUtils.parser().fromJson(MovieCalendarWidgetData::class.java, cachedJson)
        }
        return widgetData
    }
}
