/*
 * Draws a small "alive" home-screen widget. queryWidgetData starts a throttled fetch and returns
 * the stored row for the widget id. onRenderContent inflates a binding layout, fills it from Alive
 * JSON kept in preferences, or from built-in sample values, and colours it by the status. It then
 * snapshots the layout into a bitmap and hands that bitmap and a click action to the RemoteViews.
 * The stored row supplies only the theme and the row id; the shown values come from preferences.
 */
package io.belvinor.android.box.widget.alive

import compat.ResourceHelper
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.LayoutInflater
import android.widget.RemoteViews
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.db.migration.WidgetRepository
import app.explore3.ImageHelper
import app.explore3.ImageUtils
import app.explore3.JsonConverter
import app.explore3.AppPrefs
import app.throttle.RequestThrottle
import app.widget.alive.AliveFetcher
import app.widget.alive.WidgetDrawer
import app.widget.dao.AliveWidgetDaoImpl
import app.widget.data.AliveWidgetDbData
import app.widget8.BackgroundFactory
import app.widget8.WidgetRenderData
import app.widget9.BaseWidget
import util.DimenUtils
import weather.WeatherIcons
import io.belvinor.android.box.R
import io.belvinor.android.box.data.Alive
import io.belvinor.android.box.data.CatWeatherLives
import io.belvinor.android.box.data.Radiation
import io.belvinor.android.box.databinding.ContainerCommon22Binding
import io.belvinor.android.box.ui.AliveDetailActivity
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider

/**
 * Binds the widget to Common2x2WidgetProvider and passes the base class a layout resource and the
 * "alive" tag.
 */
class CommonAlive2x2Widget(context: Context) : BaseWidget<AliveWidgetDbData>(
    context, Common2x2WidgetProvider::class, 2131558439, "alive"
) {

    override fun isSupportWidgetAppearance(): Boolean {
        return true
    }

    override val defaultBackgroundBitmapFactory: BackgroundFactory = WidgetDrawer(this, context, 0)
    /**
     * Returns the stored theme as a string; when no row exists for the id, toString on the null
     * result yields "null".
     */
    override fun pattern(widgetId: Int): String {
        return (WidgetRepository.getInstance().database.aliveWidgetDao() as AliveWidgetDaoImpl).getById(widgetId)?.theme.toString()
    }

    override suspend fun onRenderData(remoteViews: RemoteViews, widgetData: AliveWidgetDbData, widgetId: Int) {
    }

    override val cachedData: AliveWidgetDbData? = null

    override suspend fun onRequest(widgetId: Int?) {
    }

    /**
     * The key and the 5000 ms window are handed to RequestThrottle, so rapid refreshes share one
     * fetch timestamp. The row is read after the fetch call either way, so a skipped or failed
     * fetch still returns whatever row is already stored.
     */
    override suspend fun queryWidgetData(widgetId: Int): AliveWidgetDbData? {
        RequestThrottle.throttleRequest(
            "key_last_alive_request_time", 5 * 1000L,
            { AliveFetcher.fetch() }
        )
        return (WidgetRepository.getInstance().database.aliveWidgetDao() as AliveWidgetDaoImpl).getById(widgetId)
    }

    // Status text -> (status color, status icon)
    private val statusMap = mapOf(
        "舒适" to (2131099688 to 2131231967),
        "艰苦" to (2131099686 to 2131231968),
        "一般" to (2131099689 to 2131231969),
        "惬意" to (2131099687 to 2131231966),
        "恶劣" to (2131099690 to 2131231970)
    )

    override fun widgetType() = "alive"

    override fun widgetFamily() = "small"

    override suspend fun onRenderDefault(remoteViews: RemoteViews, appWidgetId: Int) {
    }


    override suspend fun onRenderContent(remoteViews: RemoteViews, renderData: WidgetRenderData<AliveWidgetDbData>) {
        val widgetData = renderData.data ?: return
        val theme = widgetData.theme
        val itemContentBinding = ContainerCommon22Binding.inflate(LayoutInflater.from(context))
        // The sample is used when the preference is missing, fails to parse, or parses with a null
        // city.
        with(itemContentBinding) {
            // Sample data is shown while no data with a city has been stored
            val alive: Alive = (JsonConverter.fromJson(
                Alive::class.java,
                AppPrefs.getPref("", "key_alive_data") as String?
            ) as Alive?)?.takeIf { it.city != null } ?: Alive(
                "杭州市",
                1,
                152.0,
                Radiation(
                    199.0,
                    "nGy/h"
                ),
                CatWeatherLives(
                    "大雨-特大暴雨", "", "", "", "", "", "12", "23", "318"
                )
            )

            val status = alive.status()
            // status() must return one of the five keys in statusMap, or the non-null assertion
            // throws and nothing is drawn. The same colour is then reused for the text and the AQI
            // outline.
            val (statusColor, statusIcon) = statusMap[status]!!
            ivEmoji.setImageResource(statusIcon)
            tvImportText.text = "${alive.city}生存体验"
            // The typeface is loaded from assets on every render, and only the status text uses
            // it.
            val typeface = Typeface.createFromAsset(
                context.assets,
                "fonts/Muyao-Softbrush.ttf"
            )
            tvStatus.paint.typeface = typeface
            tvStatus.text = status
            // When the live weather has no code mapping, the fixed code "318" picks the icon
            // instead.
            ivWeather.setImageResource(WeatherIcons.iconFor(alive.liveWeather.hfWeatherCodeMap ?: "318"))
            tvWeather.text = alive.liveWeather.weather
            // toInt truncates, so the sample's 152.0 shows as "AQI 152".
            tvAqi.text = "AQI " + alive.aqi.toInt()
            tvAqi.background = ImageHelper.createRoundedDrawable(
                2131100793,
                statusColor,
                4f,
                1f
            )
            tvStatus.setTextColor(ResourceHelper.getColor(context, statusColor))
            tvAqi.setTextColor(ResourceHelper.getColor(context, statusColor))
            tvImportText.setTextColor(ResourceHelper.getColor(context, statusColor))

            // Themes 1 and 0 differ only in the tint colour and the ear image. Any other theme
            // value leaves the layout's own colours and ear image unchanged.
            if (theme == 1) {
                val primaryColor = context.getColor(2131099872)
                listOf(tvImportText, tvWeather, tvWeatherRange,
                    tvRadation,tvUnit).forEach {
                    it.setTextColor(primaryColor)
                }
                listOf(ivWarning, ivWeather, ivCatDecoration).forEach {
                    it.imageTintList = ColorStateList.valueOf(primaryColor)
                }
                ivCatEar.setImageResource(2131231082)
            } else if (theme == 0) {
                val primaryColor = context.getColor(2131099817)
                listOf(tvImportText, tvWeather, tvWeatherRange,
                    tvRadation,tvUnit).forEach {
                    it.setTextColor(primaryColor)
                }
                listOf(ivWarning, ivWeather, ivCatDecoration).forEach {
                    it.imageTintList = ColorStateList.valueOf(primaryColor)
                }
                ivCatEar.setImageResource(2131231083)
            }

            // With the sample data this reads "12~23℃", because mintemp and maxtemp are joined as
            // plain strings.
            tvWeatherRange.text = alive.liveWeather.mintemp + "~" + alive.liveWeather.maxtemp + "℃"

            // The warning appears at 100 or above in the radiation value's own unit, so the
            // sample's 199.0 shows it.
            ivWarning.isVisible = alive.radiation.value >= 100

            tvRadation.text = alive.radiation.value.toInt().toString()
            tvUnit.text = alive.radiation.unit
            // The view is laid out and captured at 155 by 155 dp, converted to pixels for this
            // device. The RemoteViews then carry only this bitmap, not live views.
            val bitmap = ImageUtils.captureView(
                root,
                DimenUtils.dpToPx(context, 155), DimenUtils.dpToPx(context, 155)
            )
            remoteViews.setImageViewBitmap(R.id.content, bitmap)
            // A tap opens AliveDetailActivity with the widget id, the stored row id and web-view
            // flags passed as extras.
            remoteViews.setClickAction(
                R.id.content,
                AliveDetailActivity::class.java,
                appWidgetId = renderData.widgetId,
                dataId = widgetData.id,
                extras = bundleOf(
                    "url" to "https://data.rmtc.org.cn/gis/PubIndex.html",
                    "web_share" to false,
                    "web_tool_bar" to true,
                    "web_hybrid" to true
                )
            )

        }


    }
}
