/*
 * Renders a weather card off-screen into a Bitmap. It inflates one of two card layouts without
 * attaching it, colours the views from a day or night CardTheme, and fills city, current
 * temperature, date and up to four forecast days from a CatWeatherEntry. It then measures, lays
 * out and draws the view at the requested size. Before choosing icons, both renderers call
 * updateWeatherState, which moves the persisted WeatherWidgetData from today into yesterday when
 * the stored update time fails TimeUtils.isToday. Temperatures arrive as strings and are converted
 * only when isCelsius is false.
 */
package weather

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import io.belvinor.android.box.data.CatWeatherEntry
import io.belvinor.android.box.R
import java.util.Calendar
import app.misc.CallbackHandler
import app.sentry.AppContextHolder
import app.viewbinding.FrameSwitchBinding
import app.callback2.AppCallbackAdapter
import app.explore3.ImageHelper
import app.explore3.dateFormat
import app.logging.DateUtils
import app.widget.data.WeatherWidgetData
import ui.DimenUtils
import time.TimeUtils
import app.util4.wrapFailure
import theme.CardTheme

/**
 * Every render inflates a fresh view, so no views are reused between calls; the state that lasts
 * across renders lives in the WeatherWidgetData the caller passes in.
 */
class WeatherCardRenderer(private val context: Context) {

    /**
     * Chosen per call by isDarkTheme. backgroundColor() fills the rounded card background, and
     * textColor() colours every label and, on the detailed card, tints the forecast icons.
     */
    val nightTheme = CardTheme(this, 5)
    val dayTheme = CardTheme(this, 6)
    private val iconResolver = CallbackHandler(this, 12)
    private val rangeFormatter = AppCallbackAdapter(this, 8)

    // The card layouts' views in the shared binding (it keeps only the root).
    private val FrameSwitchBinding.tvCity get() = rootView.findViewById<TextView>(R.id.tv_city)!!
    /**
     * Each of these getters searches the view tree again on every access and throws if the
     * inflated layout lacks the id. So each layout must contain every view that its renderer
     * touches.
     */
    private val FrameSwitchBinding.tvTemperature get() = rootView.findViewById<TextView>(R.id.tv_temperature)!!
    private val FrameSwitchBinding.tvWeather get() = rootView.findViewById<TextView>(R.id.tv_weather)!!
    private val FrameSwitchBinding.tvDate get() = rootView.findViewById<TextView>(R.id.tv_date)!!
    private val FrameSwitchBinding.tvHumidity get() = rootView.findViewById<TextView>(R.id.tv_humidity)!!
    private val FrameSwitchBinding.tvDay0 get() = rootView.findViewById<TextView>(R.id.tv_day0)!!
    private val FrameSwitchBinding.tvDay1 get() = rootView.findViewById<TextView>(R.id.tv_day1)!!
    private val FrameSwitchBinding.tvDay2 get() = rootView.findViewById<TextView>(R.id.tv_day2)!!
    private val FrameSwitchBinding.tvDay3 get() = rootView.findViewById<TextView>(R.id.tv_day3)!!
    private val FrameSwitchBinding.tvDay1Temp get() = rootView.findViewById<TextView>(R.id.tv_day1_temp)!!
    private val FrameSwitchBinding.tvDay2Temp get() = rootView.findViewById<TextView>(R.id.tv_day2_temp)!!
    private val FrameSwitchBinding.tvDay3Temp get() = rootView.findViewById<TextView>(R.id.tv_day3_temp)!!
    private val FrameSwitchBinding.ivTodayIcon get() = rootView.findViewById<ImageView>(R.id.iv_today_icon)!!
    private val FrameSwitchBinding.ivDay0 get() = rootView.findViewById<ImageView>(R.id.iv_day0)!!
    private val FrameSwitchBinding.ivDay1 get() = rootView.findViewById<ImageView>(R.id.iv_day1)!!
    private val FrameSwitchBinding.ivDay2 get() = rootView.findViewById<ImageView>(R.id.iv_day2)!!
    private val FrameSwitchBinding.ivDay3 get() = rootView.findViewById<ImageView>(R.id.iv_day3)!!

    // Indexed by weather code, sub-code and repeat count
    val iconResIds: Array<Array<IntArray>> = arrayOf(
        arrayOf(intArrayOf(2131232929, 2131232930, 2131232931, 2131232932)),
        arrayOf(intArrayOf(2131232933, 2131232934, 2131232935, 2131232936)),
        arrayOf(intArrayOf(2131232937, 2131232937, 2131232937, 2131232937)),
        arrayOf(intArrayOf(2131232938, 2131232938, 2131232938, 2131232938)),
        arrayOf(intArrayOf(2131232939, 2131232939, 2131232939, 2131232939)),
        arrayOf(
            intArrayOf(2131232940, 2131232940, 2131232940, 2131232940),
            intArrayOf(2131232941, 2131232941, 2131232941, 2131232941),
            intArrayOf(2131232942, 2131232942, 2131232942, 2131232942)
        ),
        arrayOf(
            intArrayOf(2131232943, 2131232944, 2131232945, 2131232946),
            intArrayOf(2131232947, 2131232947, 2131232947, 2131232947),
            intArrayOf(R.drawable.ill_weather_6_2_0, R.drawable.ill_weather_6_2_0, R.drawable.ill_weather_6_2_0, R.drawable.ill_weather_6_2_0)
        ),
        arrayOf(intArrayOf(R.drawable.ill_weather_7_0_0, R.drawable.ill_weather_7_0_0, R.drawable.ill_weather_7_0_0, R.drawable.ill_weather_7_0_0)),
        arrayOf(intArrayOf(R.drawable.ill_weather_8_0_0, R.drawable.ill_weather_8_0_0, R.drawable.ill_weather_8_0_0, R.drawable.ill_weather_8_0_0)),
        arrayOf(intArrayOf(R.drawable.ill_weather_9_0_0, R.drawable.ill_weather_9_0_0, R.drawable.ill_weather_9_0_0, R.drawable.ill_weather_9_0_0))
    )

    /**
     * Every day here takes its icon from iconResIds, and the variant index runs as one streak from
     * yesterday through day 3. Each day whose first weather code matches the previous one advances
     * the index by one, capped at 3, and a change resets it to 0. Example: yesterday at code 5,
     * index 1, then days with codes 5, 5, 5, 2 give indexes 2, 3, 3, 0.
     */
    fun renderSimpleCard(
        weatherEntry: CatWeatherEntry,
        weatherData: WeatherWidgetData,
        isCelsius: Boolean,
        isDarkTheme: Boolean,
        widthDp: Int = DimenUtils.dp2px(AppContextHolder.context, 329),
        heightDp: Int = DimenUtils.dp2px(AppContextHolder.context, 155),
        lowMemory: Boolean = false
    ): Bitmap {
        val theme = if (isDarkTheme) nightTheme else dayTheme
        // Inflating against a throwaway FrameLayout with attachToRoot false gives the root
        // FrameLayout layout params but leaves it detached. renderBitmap then measures and draws
        // it as a standalone view.
        val view = LayoutInflater.from(context).inflate(2131558824, FrameLayout(context), false)
        val binding = FrameSwitchBinding.bind(view)

        // Setting the background in code replaces any background the layout declares, so the theme
        // colour and rounded corners always apply.
        view.background = ImageHelper.roundRectDrawable(theme.backgroundColor(), 0, DimenUtils.scalePx(context, DimenUtils.dimenPx(context, 2131165308)), 0.0f, 28)

        binding.tvWeather.setTextColor(theme.textColor())
        binding.tvDate.setTextColor(theme.textColor())
        binding.tvTemperature.setTextColor(theme.textColor())
        binding.tvDay0.setTextColor(theme.textColor())
        binding.tvDay1.setTextColor(theme.textColor())
        binding.tvDay2.setTextColor(theme.textColor())
        binding.tvDay3.setTextColor(theme.textColor())
        binding.tvCity.setTextColor(theme.textColor())

        val temp = weatherEntry.live?.temperature?.toDisplayTemperature(isCelsius)
        binding.tvTemperature.text = "$temp°"
        binding.tvCity.text = weatherEntry.city

        val todayForecast = weatherEntry.forecasts?.get(0)
        // forecasts[0] is treated as today. When it is absent, -1 is passed on and recorded as
        // today's code.
        val todayWeatherCode = todayForecast?.weatherCode?.get(0) ?: -1

        // This must run before the yesterday fields are read. On a render where the stored time
        // fails TimeUtils.isToday, it moves the stored today values into those fields first.
        updateWeatherState(weatherData, todayWeatherCode)
        var weatherType = weatherData.yesterdayWeatherCode
        var weatherIndex = weatherData.yesterdayWeatherDay

        if (todayForecast != null) {
            binding.tvDay0.text = todayForecast.week.weekdayLabel()
            binding.tvWeather.text = "${todayForecast.weather} ${todayForecast.maxtemp.toDisplayTemperature(isCelsius)}/${todayForecast.mintemp.toDisplayTemperature(isCelsius)}${if (isCelsius) "℃" else "℉"}"
            binding.tvDate.text = formatDateLabel(todayForecast.date)
            // A present forecast needs a non-null weatherCode with at least two entries. Entry [0]
            // selects the outer row (0..9), and entry [1] selects a sub-row that the row has: rows
            // 5 and 6 have three, the others one. This uses the same min(+1, 3) rule that
            // updateWeatherState applies to todayWeatherDay.
            if (weatherType == todayForecast.weatherCode!![0]) {
                weatherIndex = Math.min(weatherIndex + 1, 3)
            } else {
                weatherType = todayForecast.weatherCode!![0]
                weatherIndex = 0
            }
            binding.ivDay0.setImageResource(iconResIds[todayForecast.weatherCode!![0]][todayForecast.weatherCode!![1]][weatherIndex])
        }

        // Days 1 to 3 continue the same streak, so each day's icon variant depends on the codes of
        // all earlier days, not only its own.
        weatherEntry.forecasts?.get(1)?.let {
            binding.tvDay1.text = it.week.weekdayLabel()
            if (weatherType == it.weatherCode!![0]) {
                weatherIndex = Math.min(weatherIndex + 1, 3)
            } else {
                weatherType = it.weatherCode!![0]
                weatherIndex = 0
            }
            binding.ivDay1.setImageResource(iconResIds[it.weatherCode!![0]][it.weatherCode!![1]][weatherIndex])
        }

        weatherEntry.forecasts?.get(2)?.let {
            binding.tvDay2.text = it.week.weekdayLabel()
            if (weatherType == it.weatherCode!![0]) {
                weatherIndex = Math.min(weatherIndex + 1, 3)
            } else {
                weatherType = it.weatherCode!![0]
                weatherIndex = 0
            }
            binding.ivDay2.setImageResource(iconResIds[it.weatherCode!![0]][it.weatherCode!![1]][weatherIndex])
        }

        weatherEntry.forecasts?.get(3)?.let {
            binding.tvDay3.text = it.week.weekdayLabel()
            if (weatherType == it.weatherCode!![0]) {
                weatherIndex = Math.min(weatherIndex + 1, 3)
            } else {
                weatherIndex = 0
            }
            binding.ivDay3.setImageResource(iconResIds[it.weatherCode!![0]][it.weatherCode!![1]][weatherIndex])
        }

        return renderBitmap(view, widthDp, heightDp, lowMemory)
    }

    /**
     * The width and height are used as pixel counts; the defaults already convert 329×155 dp
     * through DimenUtils.dp2px.
     */
    private fun renderBitmap(view: View, widthDp: Int, heightDp: Int, lowMemory: Boolean): Bitmap {
        // EXACTLY specs force the card to the given size whatever the layout requests. layout()
        // must follow measure() so that width and height are set before the bitmap is created from
        // them.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(widthDp, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(heightDp, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        // ARGB_4444 stores 2 bytes per pixel instead of 4. At 900×425 px that is about 0.77 MB
        // rather than 1.53 MB, at the cost of coarser colour.
        val bitmap = Bitmap.createBitmap(
            view.width,
            view.height,
            if (lowMemory) Bitmap.Config.ARGB_4444 else Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    /**
     * Only today's icon comes from iconResIds, using yesterday's stored code and index, and no
     * streak is carried into later days. Days 1 to 3 take icons from DateUtils.weatherIconRes
     * applied to hfWeatherCodeMap, tinted with the theme text colour.
     */
    fun renderDetailedCard(
        weatherEntry: CatWeatherEntry,
        weatherData: WeatherWidgetData,
        isCelsius: Boolean,
        isDarkTheme: Boolean,
        widthDp: Int = DimenUtils.dp2px(AppContextHolder.context, 329),
        heightDp: Int = DimenUtils.dp2px(AppContextHolder.context, 155),
        lowMemory: Boolean = false
    ): Bitmap {
        val view = LayoutInflater.from(context).inflate(2131558825, FrameLayout(context), false)
        val binding = FrameSwitchBinding.bind(view)

        val theme = if (isDarkTheme) nightTheme else dayTheme
        view.background = ImageHelper.roundRectDrawable(theme.backgroundColor(), 0, DimenUtils.scalePx(context, DimenUtils.dimenPx(context, 2131165308)), 0.0f, 28)

        binding.tvTemperature.setTextColor(theme.textColor())
        binding.tvDate.setTextColor(theme.textColor())
        binding.tvWeather.setTextColor(theme.textColor())
        binding.tvHumidity.setTextColor(theme.textColor())
        binding.tvCity.setTextColor(theme.textColor())
        binding.tvDay1.setTextColor(theme.textColor())
        binding.tvDay1Temp.setTextColor(theme.textColor())
        // The tint covers only the three forecast icons; today's icon keeps the colours of its
        // drawable.
        binding.ivDay1.imageTintList = ColorStateList.valueOf(theme.textColor())
        binding.tvDay2.setTextColor(theme.textColor())
        binding.tvDay2Temp.setTextColor(theme.textColor())
        binding.ivDay2.imageTintList = ColorStateList.valueOf(theme.textColor())
        binding.tvDay3.setTextColor(theme.textColor())
        binding.tvDay3Temp.setTextColor(theme.textColor())
        binding.ivDay3.imageTintList = ColorStateList.valueOf(theme.textColor())

        val temperatureUnit = if (isCelsius) "℃" else "℉"

        val temp = weatherEntry.live?.temperature?.toDisplayTemperature(isCelsius)
        binding.tvTemperature.text = "$temp°"

        val todayForecast = weatherEntry.forecasts?.get(0)
        val todayWeatherCode = todayForecast?.weatherCode?.get(0) ?: -1
        updateWeatherState(weatherData, todayWeatherCode)

        todayForecast?.let {
            binding.tvDate.text = formatDateLabel(it.date)
            // This line holds the weather text followed by the range, for example "30/22℃" in
            // Celsius.
            binding.tvWeather.text = "${it.weather} ${formatTempRangeChecked(this, isCelsius, temperatureUnit, it.maxtemp, it.mintemp)}"
            val previousWeatherCode = weatherData.yesterdayWeatherCode
            val previousIndex = weatherData.yesterdayWeatherDay
            // This is the same rule as the simple card's first day. A code matching yesterday's
            // advances yesterday's index by one up to 3; otherwise variant 0 is used.
            if (previousWeatherCode == it.weatherCode!![0]) {
                val index = Math.min(previousIndex + 1, 3)
                binding.ivTodayIcon.setImageResource(iconResIds[it.weatherCode!![0]][it.weatherCode!![1]][index])
            } else {
                binding.ivTodayIcon.setImageResource(iconResIds[it.weatherCode!![0]][it.weatherCode!![1]][0])
            }
        }

        // The label is the humidity caption, then the live humidity value, then a percent sign.
        binding.tvHumidity.text = "空气湿度 ${weatherEntry.live?.humidity}%"
        binding.tvCity.text = weatherEntry.city

        weatherEntry.forecasts?.get(1)?.let {
            binding.tvDay1.text = it.week.weekdayLabel()
            binding.ivDay1.setImageResource(DateUtils.weatherIconRes(it.hfWeatherCodeMap))
            binding.tvDay1Temp.text = formatTempRangeChecked(this, isCelsius, temperatureUnit, it.maxtemp, it.mintemp)
        }

        weatherEntry.forecasts?.get(2)?.let {
            binding.tvDay2.text = it.week.weekdayLabel()
            binding.ivDay2.setImageResource(DateUtils.weatherIconRes(it.hfWeatherCodeMap))
            binding.tvDay2Temp.text = formatTempRangeChecked(this, isCelsius, temperatureUnit, it.maxtemp, it.mintemp)
        }

        weatherEntry.forecasts?.get(3)?.let {
            binding.tvDay3.text = it.week.weekdayLabel()
            binding.ivDay3.setImageResource(DateUtils.weatherIconRes(it.hfWeatherCodeMap))
            binding.tvDay3Temp.text = formatTempRangeChecked(this, isCelsius, temperatureUnit, it.maxtemp, it.mintemp)
        }

        return renderBitmap(view, widthDp, heightDp, lowMemory)
    }

    /**
     * The forecast's week field, "1" through "7", selects a string resource. Any other value, null
     * included, gives an empty label, so that day's text view is blank.
     */
    fun String?.weekdayLabel(): String {
        return when (this) {
            "1" -> context.getString(2131887435)
            "2" -> context.getString(2131888339)
            "3" -> context.getString(2131888426)
            "4" -> context.getString(2131888104)
            "5" -> context.getString(2131887178)
            "6" -> context.getString(2131887767)
            "7" -> context.getString(2131887879)
            else -> ""
        }
    }

    /** [weekdayLabel] for callers outside the renderer (the MIUI weather widget's day labels). */
    @JvmName("weekdayLabelOf")
    fun weekdayLabel(week: String?): String = week.weekdayLabel()

    /**
     * Example with max "30" and min "22": Celsius gives "30/22℃", and Fahrenheit gives "86/71℉",
     * because each bound is converted and truncated separately.
     */
    fun formatTempRange(isCelsius: Boolean, unit: String, maxTemp: String?, minTemp: String?): String {
        return "${maxTemp.toDisplayTemperature(isCelsius)}/${minTemp.toDisplayTemperature(isCelsius)}$unit"
    }

    /**
     * Lets the render code write value.toDisplayTemperature(isCelsius) by delegating to the
     * companion function.
     */
    private fun String?.toDisplayTemperature(isCelsius: Boolean): String? = toDisplayTemperature(this, isCelsius)

    /**
     * Both renderers format the today date label here; the companion holds the actual parsing.
     */
    private fun formatDateLabel(date: String?): String = formatDateWithWeekday(date)

    companion object {
        // Shifts today's weather into yesterday's slot; the icon variant advances while the weather code repeats
        fun updateWeatherState(state: WeatherWidgetData, weatherCode: Int) {
            // The function returns without changes while the stored update time passes
            // TimeUtils.isToday. Otherwise it stamps the current time, copies today's code and
            // index into yesterday, and then either starts the new code at 0 or continues the
            // streak. Example: stored today code 3 at index 1 with new code 3 gives yesterday 3/1
            // and today 3/2; new code 4 instead gives today 4/0.
            if (TimeUtils.isToday(state.updateTimeInMillis)) {
                return
            }
            state.updateTimeInMillis = System.currentTimeMillis()
            state.yesterdayWeatherCode = state.todayWeatherCode
            val previousIndex = state.todayWeatherDay
            state.yesterdayWeatherDay = previousIndex
            state.todayWeatherCode = weatherCode
            state.todayWeatherDay = if (weatherCode != state.yesterdayWeatherCode) 0 else Math.min(previousIndex + 1, 3)
        }

        // Celsius is passed through; Fahrenheit is converted and truncated to a whole number
        fun toDisplayTemperature(value: String?, isCelsius: Boolean): String? {
            // For Fahrenheit, "20" becomes 20*1.8+32 = 68.0, shown as "68". "-3" becomes 26.6,
            // shown as "26", because toInt truncates toward zero. parseInt throws on null or
            // non-integer text such as "20.5". In Celsius the input is returned as is, null
            // included.
            return if (isCelsius) value else ((Integer.parseInt(value) * 1.8 + 32).toInt().toString())
        }

        // This static form of formatTempRange is for callers that hold a renderer reference rather
        // than calling from inside one.
        fun formatTempRange(renderer: WeatherCardRenderer, isCelsius: Boolean, unit: String, maxTemp: String?, minTemp: String?): String =
            renderer.formatTempRange(isCelsius, unit, maxTemp, minTemp)

        fun formatDateWithWeekday(date: String?): String {
            // The calendar starts at the current time, so it falls back to that time whenever
            // parsing below fails.
            val calendar = Calendar.getInstance()
            try {
                // If parsing throws, the error is handed to wrapFailure and the calendar keeps the
                // current time, so the label shows today's date.
                calendar.time = dateFormat.parse(date)
            } catch (error: Throwable) {
                wrapFailure(error)
            }
            // Fields 7, 2 and 5 are DAY_OF_WEEK, MONTH and DAY_OF_MONTH.
            val weekdayText = when (calendar.get(7)) {
                Calendar.MONDAY -> "星期一"
                Calendar.TUESDAY -> "星期二"
                Calendar.WEDNESDAY -> "星期三"
                Calendar.THURSDAY -> "星期四"
                Calendar.FRIDAY -> "星期五"
                Calendar.SATURDAY -> "星期六"
                Calendar.SUNDAY -> "星期日"
                else -> "未知"
            }
            // MONTH is zero-based, hence the +1. A month index of 2 with day 5 gives "3月5日"
            // followed by the weekday name.
            return "${calendar.get(2) + 1}月${calendar.get(5)}日 $weekdayText"
        }
    }

    /**
     * Produces the same max/min text as formatTempRange. The detailed card uses it for today's
     * weather line and for each forecast label.
     */
    private fun formatTempRangeChecked(renderer: WeatherCardRenderer, isCelsius: Boolean, unit: String, maxTemp: String?, minTemp: String?): String {
        return "${maxTemp.toDisplayTemperature(isCelsius)}/${minTemp.toDisplayTemperature(isCelsius)}$unit"
    }

    /** The simple card as the in-app setting screens preview it: the widget's card at its default size. */
    fun renderSimpleCardInApp(
        weatherEntry: CatWeatherEntry,
        weatherData: WeatherWidgetData,
        isCelsius: Boolean,
        isDarkTheme: Boolean
    ): Bitmap = renderSimpleCard(weatherEntry, weatherData, isCelsius, isDarkTheme)

    /** The detailed card as the in-app setting screens preview it: the widget's card at its default size. */
    fun renderDetailedCardInApp(
        weatherEntry: CatWeatherEntry,
        weatherData: WeatherWidgetData,
        isCelsius: Boolean,
        isDarkTheme: Boolean
    ): Bitmap = renderDetailedCard(weatherEntry, weatherData, isCelsius, isDarkTheme)
}
