/*
 * Draws a weather home-screen widget and refreshes its data from a network endpoint keyed on the
 * device location. onRequest gets a location and skips the call when the location is unchanged and
 * the last request is younger than REQUEST_INTERVAL. Otherwise it fetches an entry, stores it
 * through setCachedData and redraws every widget through WidgetUpdater. render looks up the widget
 * rows by app widget id, merges the entry into the stored weather row, lets the subclass draw it
 * and sets the tap target. cachedData lazily reloads the entry from the database using the
 * widgetId that onRequest remembered.
 */
package io.belvinor.android.box.widget.weather

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RemoteViews
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import auth.HttpFacade
import app.db.migration.WidgetRepository as AppContainer2
import app.widget.data.WeatherWidgetData
import app.identity.IdentityStore
import io.belvinor.android.box.R
import io.belvinor.android.box.data.CatWeatherEntry
import io.belvinor.android.box.data.CatWeatherResponse
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.ExploreItemDefaultEntry
import io.belvinor.android.box.ui.CatWeatherDetailActivity
import io.belvinor.android.box.ui.weather.WeatherActivity
import io.belvinor.android.box.util.widget.hybrid.HybridPayloadCatWeather
import io.reactivex.Observable
import json.jsonParser
import json.toJson
import kotlinx.coroutines.rx2.awaitFirst
import app.alvadex.PictureCallbacks as LocationOnSubscribe
import io.belvinor.android.box.util.constants.Location
import logging.logFunc
import logging.logw
import app.ui.helpers2.DialogHelper
import app.common2.DimenUtils.getDimenPixelSize
import state.CatWeatherState
import app.explore3.AppPrefs
import app.explore3.setRemoteViewBackgroundResource
import weather.WeatherCardRenderer
import app.widget9.BaseWidget
import widget.WidgetUpdater
import kotlin.reflect.KClass

/**
 * Subclasses supply the clickable view id and the forecast and live layouts; the base passes the
 * fixed "weather" name to BaseWidget.
 */
abstract class BaseWeatherWidget(
  context: Context,
  provider: KClass<*>,
  @LayoutRes
  layoutId: Int
) : BaseWidget<CatWeatherEntry>(context, provider, layoutId, "weather") {

  companion object {

    /** The located-position log line of onRequest (LocationMessageSupplier's later stages print it). */
    @JvmStatic
    fun locationMessage(location: Location?): String = "LocationHelper-->$location"

    @JvmField
    val defaultWeatherExplore = ExploreItemData<ExploreItemDefaultEntry>(
        "widget",
        "猫猫天气 · 多日",
        "weather",
        "medium",
    )
    /**
     * 30 * 60 * 1000 = 1,800,000 ms, compared against the wall-clock gap since lastRequestTime.
     */
    const val REQUEST_INTERVAL = 30 * 60 * 1000L

    /** The weather request's error step (UiActionFunction 26), as onRequest's doOnError: redraw all widgets. */
    @JvmStatic
    fun handleWeatherError(error: Throwable) = WidgetUpdater.updateAll()

    /** The log lines of onRequest's fetched and throttled steps (WidgetInvoker 0 and 1 give them). */
    @JvmStatic
    fun logWeatherFetched(widget: BaseWeatherWidget): String = "LocationHelper-->获取到最新天气信息 ${widget.cachedData}"

    @JvmStatic
    fun logRefreshThrottled(widget: BaseWeatherWidget): String = "LocationHelper-->阻止频繁刷新组件 ${widget.cachedData}"

  }

  val catWeatherHelper by lazy { WeatherCardRenderer(context) }
  /**
   * The "lng,lat" string of the last successful fetch, kept in memory only, so a new instance
   * always fetches once because null never equals a location.
   */
  private var lastLoc: String? = null
  /**
   * Set by onRequest and read by cachedData to find the database rows; while it is null,
   * cachedData cannot load anything.
   */
  private var widgetId: Int? = null
  /**
   * In-memory entry behind cachedData; null means not loaded, so every cachedData read retries the
   * database until a value is found.
   */
  private var widgetData: CatWeatherEntry? = null
  private var location: String? = null

  private fun checkLocationPermission(): Boolean {
    return DialogHelper.hasAllPermissions(
        context,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )
  }

  /**
   * Persisted in AppPrefs so throttling survives process restarts; the default 0 makes the elapsed
   * time huge, so the first request is never throttled.
   */
  private var lastRequestTime: Long
    get() = AppPrefs.get(0L, "key_weather_request_time")
    set(value) = AppPrefs.put("key_weather_request_time", value)

  /**
   * Dropping the in-memory entry makes the next cachedData read reload it from the database.
   */
  override fun clearCache() {
    super.clearCache()
    setCachedData(null)
  }

  override suspend fun onRenderData(
    rv: RemoteViews, data: CatWeatherEntry, appWidgetId: Int
  ) {
    render(rv, appWidgetId, data)
  }

  /**
   * cachedData may be null here; render then falls back to the stored row JSON or
   * CatWeatherState.value.
   */
  override suspend fun onRenderDefault(rv: RemoteViews, widgetId: Int) {
    // === 获取默认天气
    render(rv, widgetId, cachedData)
  }

  /**
   * runCatching only guards the location step; errors from the network call inside onSuccess
   * propagate to the caller.
   */
  override suspend fun onRequest(widgetId: Int?) {
    this.widgetId = widgetId
    logFunc(null) { "BaseWeatherWidget $widgetId " }
    // 获取定位
    runCatching {
      // PictureCallbacks kind 11 emits the current or cached location, else requests one
      val weatherData = Observable.create(LocationOnSubscribe(11)).awaitFirst() as Location
      logw { locationMessage(weatherData) }
      "${weatherData.lng},${weatherData.lat}"
    }.onSuccess { lastLocation ->
      logw { "LocationHelper-->进入结果处理" }
      // Example: same location, last request 10 minutes ago (600,000 < 1,800,000 ms) returns
      // early; after 40 minutes, or with any new location, it fetches.
      if (lastLoc == lastLocation && (System.currentTimeMillis() - lastRequestTime) < REQUEST_INTERVAL) {
        logw { "LocationHelper-->阻止频繁刷新组件 ${cachedData}" }
        // onSuccess is inline, so this returns from onRequest itself.
        return
      }
      logw { "LocationHelper-->调用接口刷新组件" }
      // The time is stored before the request, so after a failed call at an already cached
      // location the next call within 30 minutes is still throttled.
      lastRequestTime = System.currentTimeMillis()
      val param = mapOf("location" to lastLocation)
      // The oaid falls back to the value stored under key_android_oaid when the identity store
      // gives an empty string.
      val extraHeaders = if (isMiui()) {
        val oaId = IdentityStore.identity.oaid
        mapOf(
            "x-miui-oaid" to if (oaId.isEmpty()) AppPrefs.get("", "key_android_oaid") else oaId,
            "x-miui-widgetId" to "$widgetId"
        )
      } else null
      // widgetType() makes this path end in "weather/get".
      val response = HttpFacade.getRequest(
          "/v1/widgets/${widgetType()}/get",
          CatWeatherResponse::class
      ).apply {
        extraHeaders?.forEach { (key, value) -> addHeader(key, value) }
        param.forEach { (key, value) -> addParam(value, key) }
      }.toObservable().doOnError { WidgetUpdater.updateAll() }.awaitFirst() as CatWeatherResponse
      // lastLoc changes only after a successful response, so a failed fetch at a new location is
      // retried on the next call.
      lastLoc = lastLocation
      location = lastLocation
      setCachedData(response.entry)
      logw { "LocationHelper-->获取到最新天气信息 ${cachedData}" }
      // The redraw runs render again, which reads the fresh entry through cachedData.
      WidgetUpdater.updateAll()
    }
  }

  private suspend fun render(
    rv: RemoteViews, appWidgetId: Int, data: CatWeatherEntry?
  ) {
    logw { "LocationHelper-->进入渲染流程data=$data" }
    val db = AppContainer2.get().db
    val info = db.desktopWidgetDao().getWidgetByAppWidgetId(appWidgetId)
    // With no desktop widget row for this id, the unauthorized image replaces the weather layouts.
    if (info == null) {
      showUnauthorized(rv, appWidgetId)
      return
    }
    // A missing weather row leaves the RemoteViews untouched.
    val widgetData = db.weatherWidgetDao().findById(info.position) ?: return
    if (data != null) {
      widgetData.data = data.toJson()
    }
    // The card style ("forecast" or "live") the weather page stores with the row.
    val type = widgetData.pattern
    // 有定位权限或已缓存定位时才渲染天气
    if (checkLocationPermission() || AppPrefs.get("", "key_location_cache").isNotEmpty()) {
      // Order of sources: the passed entry, then the row's stored JSON, then the global
      // CatWeatherState.value.
      val dataEntry = data ?: jsonParser().fromJson(CatWeatherEntry::class.java, widgetData.data)
      ?: CatWeatherState.value
      location = location ?: dataEntry.location ?: CatWeatherState.value.location
      widgetData.data = dataEntry.toJson()
      // Any other pattern draws no layout, yet the row is still saved and the click action still
      // set.
      if (type == "forecast") {
        layoutForecast(rv, dataEntry, widgetData, widgetData.isCentigrade, widgetData.isDarkTheme)
      } else if (type == "live") {
        layoutLive(rv, dataEntry, widgetData, widgetData.isCentigrade, widgetData.isDarkTheme)
      }
      // Saving here persists the merged JSON, so later renders without data reuse it.
      db.weatherWidgetDao().update(widgetData)
      val forcastTemp = dataEntry.forecasts?.get(0)
      if (forcastTemp != null) {
        // The key joins the first two elements of the first forecast's weatherCode and the row's
        // pattern with hyphens.
        val payload = HybridPayloadCatWeather(
            "${forcastTemp.weatherCode[0]}-${forcastTemp.weatherCode[1]}-${widgetData.pattern}",
            forcastTemp.weather
        )
        AppPrefs.put("key_widget_weather_payload", payload.toJson())
      }
      val position = db.desktopWidgetDao().getWidgetByAppWidgetId(appWidgetId)?.position
      // isTrusted is false whenever isMiui() is true.
      rv.setClickAction(
          clickLayoutId(),
          CatWeatherDetailActivity::class.java,
          appWidgetId = appWidgetId,
          dataId = position,
          extras = bundleOf(
              "url" to "https://www.baidu.com/s?wd=%E5%A4%A9%E6%B0%94",
              "web_share" to false,
              "web_tool_bar" to true,
              "web_hybrid" to true,
              "web_injection_code" to "cat.be693319.min.js"
          ),
          isTrusted = !isMiui()
      )
    } else {
      // Without permission and cached location, no entry is parsed and the row is not saved.
      showLocationPermissionMiss(rv, appWidgetId, info.position, widgetData.isDarkTheme)
    }
  }

  abstract fun clickLayoutId(): Int

  abstract fun layoutForecast(
    rv: RemoteViews,
    result: CatWeatherEntry,
    data: WeatherWidgetData,
    useCentigrade: Boolean,
    isDarkTheme: Boolean
  )

  abstract fun layoutLive(
    rv: RemoteViews,
    result: CatWeatherEntry,
    data: WeatherWidgetData,
    useCentigrade: Boolean,
    isDarkTheme: Boolean
  )

  /**
   * Hides both weather layouts, shows the permission image and makes it open WeatherActivity with
   * defaultWeatherExplore. Background is one of four resources chosen by isMiui() and the theme.
   */
  suspend fun showLocationPermissionMiss(
    rv: RemoteViews,
    widgetId: Int,
    hostPosition: Int?,
    isDarkTheme: Boolean
  ) {
    rv.setViewVisibility(R.id.iv_weather_layout_miss, View.VISIBLE)
    rv.setViewVisibility(R.id.flt_weather_forecast_layout, View.GONE)
    rv.setViewVisibility(R.id.linear_weather_live_layout, View.GONE)
    val image =
      if (isDarkTheme) R.drawable.vector_weather_miss_location_dark else R.drawable.vector_weather_miss_location_light
    if (isMiui()) {
      if (isDarkTheme) {
        rv.setRemoteViewBackgroundResource(android.R.id.background, R.color.bg_gif_widget_dark)
      } else {
        rv.setRemoteViewBackgroundResource(android.R.id.background, R.color.bg_gif_widget)
      }
    } else {
      if (isDarkTheme) {
        rv.setRemoteViewBackgroundResource(android.R.id.background, R.drawable.bg_l_widget_dark)
      } else {
        rv.setRemoteViewBackgroundResource(android.R.id.background, R.drawable.bg_l_widget)
      }
    }
    val rmax = getDimenPixelSize(context, R.dimen.widget_common_content_radius)
    rv.renderRoundedImage(widgetId, R.id.iv_weather_layout_miss, image, rmax, placeholder = image)

    rv.setClickAction(R.id.iv_weather_layout_miss,
        WeatherActivity::class.java,
        appWidgetId = widgetId,
        dataId = hostPosition,
        extras = bundleOf(
            "widget_data" to defaultWeatherExplore
        ),
        isTrusted = !isMiui()
    )
  }

  /**
   * The tap target opens a settings URI built from the widget id and schemeSuffix of the host
   * position, which is null when no row exists.
   */
  suspend fun showUnauthorized(
    rv: RemoteViews, widgetId: Int
  ) {
    rv.setViewVisibility(R.id.iv_weather_layout_miss, View.VISIBLE)
    rv.setViewVisibility(R.id.flt_weather_forecast_layout, View.GONE)
    rv.setViewVisibility(R.id.linear_weather_live_layout, View.GONE)
    val rmax = getDimenPixelSize(context, R.dimen.widget_common_content_radius)
    rv.renderRoundedImage(
        widgetId,
        R.id.iv_weather_layout_miss,
        R.drawable.vector_weather_unauthorized,
        rmax,
        placeholder = R.drawable.vector_weather_unauthorized
    )
    val context = context
    val info = AppContainer2.get().db.desktopWidgetDao().getWidgetByAppWidgetId(widgetId)
    val hostPosition = info?.position
    val uri = Uri.parse("ifbox://page.box/catWeatherSetting?appWidgetId=$widgetId${schemeSuffix(hostPosition)}")
    val intent = Intent(Intent.ACTION_VIEW, uri)
    // Using widgetId as the request code keeps one distinct PendingIntent per widget;
    // FLAG_UPDATE_CURRENT replaces the extras of an existing one.
    val pendingIntent = PendingIntent.getActivity(
        context,
        widgetId,
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        null
    )
    rv.setOnClickPendingIntent(clickLayoutId(), pendingIntent)
  }

  override val cachedData: CatWeatherEntry? get() {
    if (widgetData == null) {
      val db = AppContainer2.get().db
      val widgetId = widgetId
      if (widgetId != null) {
        val info = widgetId.let { db.desktopWidgetDao().getWidgetByAppWidgetId(it) }
        val hostPosition = info?.position
        // If the row has no JSON, parsing leaves widgetData null and the lookup repeats on the
        // next read.
        if (hostPosition != null) {
          val widgetData = db.weatherWidgetDao().findById(hostPosition)
          this.widgetData = jsonParser().fromJson(CatWeatherEntry::class.java, widgetData?.data)
        }
      }
    }
    return widgetData
  }

  /**
   * Open so subclasses can intercept; clearCache passes null and onRequest passes each fetched
   * entry.
   */
  open fun setCachedData(data: CatWeatherEntry?) {
    widgetData = data
  }

  override fun widgetFamily(): String {
    return "medium"
  }

  override fun widgetType(): String {
    return "weather"
  }

  /**
   * Returns the weather row's type, or an empty string when no row exists at hostPosition.
   */
  override fun pattern(hostPosition: Int): String {
    val info = AppContainer2.get().db.weatherWidgetDao().findById(hostPosition)
    return info?.type ?: ""
  }

}
