/*
 * Renders a medium-family widget showing a weather string with a matching icon, today's date, a
 * weekday line and six tap targets. onRequest fetches weather for the saved city and stores the
 * formatted text through setCachedData, which keeps it in the weatherStr field and in AppSettings;
 * cachedData reads that setting back lazily. onRenderData, onRenderDefault and onRequestPreview
 * all call onRender and differ only in the weather they pass: fresh data, null, or the cached
 * string. Each render rebuilds the background, date and click handlers from current settings, so
 * setting changes show on the next render.
 */
package io.belvinor.android.box.widget.shortcut

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf
import app.rallanex.AppSettings
import app.rallanex.AppState
import app.ui.helpers2.DialogHelper
import app.explore3.AppPrefs
import app.explore3.WidgetConstants
import json.parseJsonObject
import app.explore3.toJsonObject
import app.widget.WidgetUtils.alipayShortcutPendingIntent
import app.widget.WidgetUtils.scanCodePendingIntent
import logging.logDebug
import reactive.ApiSingleCall
import calendar.CalendarDate
import resources.DimenUtils
import json.JsonUtils
import io.belvinor.android.box.widget.common.Common4x2WidgetProvider
import app.widget9.BaseWidget
import auth.HttpFacade
import io.belvinor.android.box.R
import io.belvinor.android.box.data.HealthCodeResult
import io.belvinor.android.box.data.SearchResult
import io.belvinor.android.box.ui.ShortcutHistoryPriceActivity
import io.belvinor.android.box.ui.ShortcutSettingActivity
import io.belvinor.android.box.ui.TranslucentActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import org.json.JSONArray

class ShortcutWidget(context: Context) :
    BaseWidget<String>(context, Common4x2WidgetProvider::class, R.layout.widget_shortcut, "shortcut") {

    override fun widgetType(): String = "shortcut"
    override fun widgetFamily(): String = "medium"

    /**
     * In-memory copy of the weather text, shared by cachedData and setCachedData.
     */
    private var weatherStr: String? = null
    /**
     * Loads the persisted string only while the field is null, so later reads skip AppSettings
     * until setCachedData changes it.
     */
    override val cachedData: String? get() {
        if (weatherStr == null) {
            weatherStr = AppSettings.shortcutWeatherStr.get()
        }
        return weatherStr
    }

    override suspend fun onRenderData(views: RemoteViews, weather: String, id: Int) {
        onRender(views,id,weather)
    }
    override suspend fun onRenderDefault(views: RemoteViews, id: Int)
    {
        // A null weather leaves the weather text and icon views untouched, while everything else
        // is still drawn.
        onRender(views,id,null)
    }

    /** The settings page's in-page preview (ShortcutSettingFragment): drawn with the cached weather. */
    suspend fun onRequestPreview(views: RemoteViews, id: Int) {
        onRender(views, id, cachedData)
    }
    suspend fun onRender(views: RemoteViews, id: Int,weather: String?) {
        // Empty or null weather skips both weather views, so they keep whatever the layout or an
        // earlier render put there.
        if (!weather.isNullOrEmpty()) {
            views.setTextViewText(R.id.tv_weather, weather)
            // Checks are substring tests in this order and the first match wins, so text
            // containing two listed tokens gets the icon of the earlier branch. Text matching none
            // gets weather_unknown.
            val iconId = when {
                weather.contains("晴") -> R.drawable.weather_sun
                weather.contains("大雨") -> R.drawable.weather_rain_heavy
                weather.contains("中雨") -> R.drawable.weather_rain_middle
                weather.contains("小雨") -> R.drawable.weather_rain_light
                weather.contains("多云") -> R.drawable.weather_cloudy
                weather.contains("阴") -> R.drawable.weather_overcast
                weather.contains("冰雹") -> R.drawable.weather_hail
                weather.contains("雷阵雨") -> R.drawable.weather_thunder_rain
                weather.contains("霾") -> R.drawable.weather_haze
                weather.contains("雾") -> R.drawable.weather_fog
                weather.contains("大风") -> R.drawable.weather_wind_heavy
                weather.contains("大雪") -> R.drawable.weather_snow_heavy
                weather.contains("中雪") -> R.drawable.weather_snow_middle
                weather.contains("小雪") -> R.drawable.weather_snow_light
                weather.contains("闪电") -> R.drawable.weather_lightning
                else -> R.drawable.weather_unknown
            }
            views.setImageViewResource(R.id.iv_weather, iconId)
        }
        logDebug(null) { "ShortcutWidget $weather" }
        // Only style value 1 picks the night background; any other stored value falls back to the
        // light one.
        val bgId = if ((AppSettings.shortcutWidgetBgStyle.get()) == 1) R.drawable.shortcut_bg_night else R.drawable.shortcut_bg_light
        renderBackground(views, id, bgId)
        // Formats the current date with the default locale each time onRender runs.
        views.setTextViewText(R.id.tv_date, SimpleDateFormat("yyyy年 MM月dd日").format(Date()))
        val calendar = Calendar.getInstance()
        // Built from the current time; the label combines the weekday name with CalendarDate's
        // month and day names.
        val lunarDate = CalendarDate(calendar.time)
        views.setTextViewText(
            R.id.tv_day_of_lunar,
            "${WidgetConstants.weekdayName(context)} ${lunarDate.monthName()}月${lunarDate.dayName()}"
        )

        setClickAction(
            views,
            android.R.id.background,
            ShortcutSettingActivity::class.java,
            id,
            0,
            id
        )
        // The six handlers are rebuilt on every render, so each reflects the preferences and state
        // current at this moment.
        setFirstIconClick(views)
        setSecondIconClick(views)
        setThirdIconClick(views)
        setFourthIconClick(views)
        setFifthIconClick(views)
        setSixthIconClick(views)
    }
    private suspend fun renderBackground(views: RemoteViews, id: Int, @DrawableRes bgId: Int) {
        val size = DimenUtils.getDimenPx(context, R.dimen.daily_bg_size)
        // The night background is the placeholder whichever style was chosen.
        renderRoundedImage(views, id, R.id.iv_bg, bgId, size,placeholder = R.drawable.shortcut_bg_night)
    }
    override suspend fun onRequest(widgetId: Int?) {
        try {
            // Prefers the in-memory search result and otherwise parses the persisted city JSON; an
            // id missing at both levels becomes an empty string, which skips the request.
            val workStr=  (AppState.searchResult?:JsonUtils.getInstance().fromJson(SearchResult::class.java, AppSettings.shortcutWeatherCityJson.get()))?.id?:""
           logDebug(null) { "ShortcutWidget $workStr" }
            if (workStr.length>0) {
                workStr.apply {
                    val request = HttpFacade.getRequest(
                        System.getProperty("weather.list.url", "https://aider.meizu.com/app/weather/listWeather") + "?cityIds=${this}",
                        String::class
                    ).build()
                    // Blocks this coroutine until the single call completes; the result is cast
                    // straight to String.
                    val sessionJson = DialogHelper.awaitResult(ApiSingleCall<Any>(request).toObservable()) as String
                    val resultObj = parseJsonObject(sessionJson)
                    val code = resultObj.optString("code")
                    // Any other code leaves the cached weather unchanged.
                    if (code == "200") {
                        val value = resultObj.optString("value")
                        val valueArray = JSONArray(value)
                        // Only the first city and, below, the first three-hour entry are used. A
                        // missing array or element throws and is caught below. For example,
                        // weather "W" with highestTemperature "25" is stored as "W 25°".
                        val dayWeather = valueArray[0]
                        val data = dayWeather.toJsonObject()
                        val weatherDetailsInfos = data.optString("weatherDetailsInfo")
                        val weatherDetailsInfosObject = parseJsonObject(weatherDetailsInfos)
                        val pastWeather =
                            weatherDetailsInfosObject.optString("weather3HoursDetailsInfos")
                        val pastWeatherArr = JSONArray(pastWeather)
                        val pastWeatherItem = pastWeatherArr[0]
                        val item = pastWeatherItem.toJsonObject()
                        val weather = item.optString("weather")
                        val maxDegree = item.optString("highestTemperature")
                        setCachedData("$weather ${maxDegree}°")
                    }
                }
            }
        }
        catch (e:Throwable){
            e.printStackTrace()
        }
    }
    fun setCachedData(weatherStr:String?) {
        this.weatherStr = weatherStr;
        // A null value is persisted as an empty string, which onRender treats like no weather.
        AppSettings.shortcutWeatherStr.set(weatherStr?:"")
    }
    private fun setFirstIconClick(views: RemoteViews) {
        // The scheme_2 preference, default false, chooses between the two WidgetUtils pending
        // intents; row and icon share one intent so a tap on either fires it.
        if (AppPrefs.getPref(false, "key_shortcut_scheme_2")) {
            val intent = context.alipayShortcutPendingIntent(1)
            views.setOnClickPendingIntent(R.id.rl_first, intent)
            views.setOnClickPendingIntent(R.id.iv_first, intent)
        } else {

            val intent = context.scanCodePendingIntent(0)
            views.setOnClickPendingIntent(R.id.rl_first, intent)
            views.setOnClickPendingIntent(R.id.iv_first, intent)
        }
    }
    private fun setSecondIconClick(views: RemoteViews) {
        val intent = Intent(context, ShortcutHistoryPriceActivity::class.java)
        intent.putExtras(
            bundleOf(
                "url" to "https://app.example/priceHistory",
                "web_share" to false,
                "web_tool_bar" to true,
                "web_hybrid" to true
            )
        )
        // Request codes differ between the TranslucentActivity and other handlers because extras
        // alone do not make PendingIntents distinct; with FLAG_UPDATE_CURRENT a shared code and
        // equal intent would overwrite the other's extras.
        val pendingIntent =
            PendingIntent.getActivity(
                context, 1, intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        views.setOnClickPendingIntent(R.id.rl_second, pendingIntent)
        views.setOnClickPendingIntent(R.id.iv_second, pendingIntent)

    }
    private fun setFourthIconClick(views: RemoteViews) {
        // In this branch the external URI is set as data on an intent for ShortcutSettingActivity,
        // launched in a new task.
        if (AppPrefs.getPref(false, "key_shortcut_scheme_2")) {
            val data: Uri = Uri.parse("alipays://platformapi/startapp?appId=20000056")
            val intent: Intent = Intent(context, ShortcutSettingActivity::class.java)
            intent.data = data.buildUpon().build()
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            val pendingIntent =
                PendingIntent.getActivity(
                    context, 1, intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            views.setOnClickPendingIntent(R.id.rl_fourth, pendingIntent)
            views.setOnClickPendingIntent(R.id.iv_fourth, pendingIntent)
        } else {
            val intent: Intent
            // The AppState flag overrides the stored setting; only an explicit false takes the
            // package-targeted action, and true goes to the ACTION_VIEW branch.
            if ((AppState.flagB ?: AppSettings.shortcutPayUseAlipay.get()) == false) {
                intent= Intent("com.tencent.mm.action.BIZSHORTCUT")
                intent.putExtra("LauncherUI.Shortcut.LaunchType", "launch_type_offline_wallet");
                intent.setPackage("com.tencent.mm");
                // NO_HISTORY keeps the launched activity out of the back stack once the user
                // leaves it.
                intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
            } else {
                val data: Uri = Uri.parse("alipays://platformapi/startapp?appId=20000056")
                intent=Intent(Intent.ACTION_VIEW, data)
                intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
            }
            // Without FLAG_UPDATE_CURRENT, an existing matching PendingIntent keeps the extras it
            // was created with.
            val pendingIntent =
                PendingIntent.getActivity(
                    context, 0, intent,
                    PendingIntent.FLAG_IMMUTABLE
                );
            views.setOnClickPendingIntent(R.id.rl_fourth, pendingIntent)
            views.setOnClickPendingIntent(R.id.iv_fourth, pendingIntent)
        }
    }
    private fun setThirdIconClick(views: RemoteViews) {
        val result = AppState.healthCode
            ?: JsonUtils.getInstance().fromJson(
                HealthCodeResult::class.java,
                AppPrefs.getPref("", "key_shortcut_health_code_json")
            )
        // When neither in-memory nor persisted health code data exists, no click action is set
        // here for the third slot.
        result?: return
        val actionUrl = "ifbox://page.box/healthCode"
        val activityIntent = Intent(context, TranslucentActivity::class.java)
        // TranslucentActivity gets the target page as its url extra; the third, fifth and sixth
        // slots differ only in this value and their request codes 3, 5 and 1.
        activityIntent.putExtra("url", actionUrl)
        val pendingIntent =
            PendingIntent.getActivity(
                context, 3, activityIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        views.setOnClickPendingIntent(R.id.rl_third, pendingIntent)
        views.setOnClickPendingIntent(R.id.iv_third, pendingIntent)
    }
    private fun setSixthIconClick(views: RemoteViews) {
        val actionUrl = "ifbox://page.box/vehicleCode"
        val activityIntent = Intent(context, TranslucentActivity::class.java)
        activityIntent.putExtra("url", actionUrl)
        val pendingIntent =
            PendingIntent.getActivity(
                context, 1, activityIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        views.setOnClickPendingIntent(R.id.rl_sixth, pendingIntent)
        views.setOnClickPendingIntent(R.id.iv_sixth, pendingIntent)
    }
    private fun setFifthIconClick(views: RemoteViews) {
        val actionUrl = "ifbox://page.box/routeCode"
        val activityIntent = Intent(context, TranslucentActivity::class.java)
        activityIntent.putExtra("url", actionUrl)
        val pendingIntent =
            PendingIntent.getActivity(
                context, 5, activityIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        views.setOnClickPendingIntent(R.id.rl_fifth, pendingIntent)
        views.setOnClickPendingIntent(R.id.iv_fifth, pendingIntent)
    }

    companion object {
        /** The debug line onRender logs with the weather it draws (MessageSupplier 26, 28). */
        @JvmStatic
        fun shortcutTitleForRender(weather: String?): String = "ShortcutWidget $weather"

        /** The debug line onRequest logs with the city id it asks the weather for (MessageSupplier 27, 29). */
        @JvmStatic
        fun shortcutTitleForRequest(cityId: String?): String = "ShortcutWidget $cityId"
    }
}
