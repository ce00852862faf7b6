/*
 * Shared base for the nucleic-acid home-screen widgets. It looks up a widget id's stored desktop
 * record, loads that record's data through the subclass's queryDbData, and passes it to the
 * subclass's render. Both render entry points, onRenderData with supplied data and onRenderDefault
 * with data looked up from the database, end in render, so a missing record reaches render as
 * null. It also binds the health-code and site-scan click targets, whose view ids the subclass
 * supplies. Each PendingIntent request code is a fixed base multiplied by the widget id.
 */
package io.belvinor.android.box.widget.health

import android.content.Context
import android.widget.RemoteViews
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import app.widget9.BaseWidget
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.ExploreItemDefaultEntry
import io.belvinor.android.box.data.HealthCodeResult
import io.belvinor.android.box.ui.health.NucleicAcidActivity
import java.text.SimpleDateFormat
import java.util.Locale
import json.JsonUtils
import kotlin.reflect.KClass
import app.widget.WidgetUtils.healthCodePendingIntent
import app.widget.WidgetUtils.scanCodePendingIntent
import app.rallanex.AppState
import app.explore3.AppPrefs
import app.widget.data.WidgetEditState

abstract class BaseNucleicAcidWidget<T>(
    context: Context,
    provider: KClass<*>,
    @LayoutRes layoutRes: Int,
    widgetName: String = "nucleic-acid"
) : BaseWidget<T?>(context, provider, layoutRes, widgetName) {

    companion object {
        protected val defaultNucleicAcidExplore = ExploreItemData<ExploreItemDefaultEntry>(
            "widget", "核酸提醒 · 小", "nucleic-acid", "small"
        )
    }

    /**
     * Multipliers for click request codes: each target uses base times appWidgetId, so widget 5
     * gets refresh 10, health 15 and scan 20.
     */
    val commonClickRequestCodeBase = 1
    val refreshClickRequestCodeBase = 2
    val healthClickRequestCodeBase = 3
    val scanClickRequestCodeBase = 4
    val routeClickRequestCodeBase = 5
    val ridingClickRequestCodeBase = 6
    private val healthCodeSettingRequestBase = 7
    val initClickRequestBase = 8

    override var cachedData: T? = null

    /**
     * SimpleDateFormat copies characters outside A-Z and a-z literally, so only MM/dd HH:mm is
     * replaced by the date.
     */
    val nucleicAcidFormat = SimpleDateFormat("请在 MM/dd HH:mm 前进行采样", Locale.getDefault())

    override fun widgetType(): String = "nucleic-acid"

    override suspend fun onRequest(integer: Int?) {
    }

    override suspend fun onRenderData(views: RemoteViews, data: T?, i: Int) {
        render(views, i, data)
    }

    /**
     * With no desktop record for the id, render receives null and the database is not queried.
     */
    override suspend fun onRenderDefault(views: RemoteViews, appWidgetId: Int) {
        val desktopData = getDesktopDbData(appWidgetId)
        render(
            views,
            appWidgetId, desktopData?.let {
                queryDbData(it.position)
            }
        )
    }

    abstract fun queryDbData(position: Int): T

    override fun widgetFamily(): String = "small"


    override fun requestCachedData(id: Int): T? {
        return getDesktopDbData(id)?.position?.let {
            queryDbData(it)
        }
    }

    /**
     * Renamed for the JVM because, after erasure, setCachedData(T) would clash with the setter
     * generated for cachedData.
     */
    @JvmName("putCachedData")
    fun setCachedData(data: T) {
        cachedData = data
    }

    /**
     * The default widgetEditState is evaluated on each call from the widget's stored style, and it
     * is null when no style is stored. onRenderData and onRenderDefault both rely on these
     * defaults.
     */
    abstract fun render(
        views: RemoteViews,
        appWidgetId: Int,
        data: T?,
        widgetEditState: WidgetEditState? = getWidgetStyle(appWidgetId)?.let { WidgetEditState().apply { this.style = it } },
        isLightColor: Boolean = false
    )

    abstract fun getHealthCodeId(): Int

    abstract fun getSiteCodeId(): Int

    /**
     * 设置健康码点击：未配置健康码时进入设置页
     */
    fun setHealthCodeClick(
        remoteViews: RemoteViews,
        appWidgetId: Int,
        position: Int
    ) {
        // The health code is taken from in-memory app state first, then from the JSON saved in
        // preferences; null from both means none is configured.
        val healthCodeResult = AppState.healthCode ?: JsonUtils.getInstance().decode(
            HealthCodeResult::class.java,
            AppPrefs.get("", "key_shortcut_health_code_json")
        )

        if (healthCodeResult == null) {
            // When no health code is configured, the click starts NucleicAcidActivity directly
            // rather than as a broadcast, with the setting flag and request code appWidgetId*7,
            // e.g. 21 for widget 3.
            remoteViews.setClickAction(
                viewId = getHealthCodeId(),
                requestCode = appWidgetId * healthCodeSettingRequestBase,
                cls = NucleicAcidActivity::class.java,
                appWidgetId = appWidgetId,
                dataId = position,
                extras = bundleOf("widget_health_code_setting" to true),
                isBroadcast = false
            )
        } else {
            remoteViews.setOnClickPendingIntent(
                getHealthCodeId(),
                context.healthCodePendingIntent(requestCode = healthClickRequestCodeBase * appWidgetId)
            )
        }
    }

    /**
     * 设置扫场所二维码
     */
    fun setSiteCodeClick(
        remoteViews: RemoteViews,
        appWidgetId: Int
    ) {
        // Either value of this preference binds the scan intent with request code
        // scanClickRequestCodeBase*appWidgetId, e.g. 28 for widget 7.
        if (AppPrefs.get(false, "key_shortcut_scheme_2")) {
            remoteViews.setOnClickPendingIntent(
                getSiteCodeId(),
                context.scanCodePendingIntent(
                    requestCode = scanClickRequestCodeBase * appWidgetId
                )
            )
        } else {
            remoteViews.setOnClickPendingIntent(
                getSiteCodeId(),
                context.scanCodePendingIntent(
                    requestCode = scanClickRequestCodeBase * appWidgetId
                )
            )
        }
    }
}
