/*
 * Base for medium nucleic-acid widgets, where subclasses supply queryDbData and the
 * RemoteViews.render extension. onRenderData draws the data it is given. onRenderDefault and
 * requestCachedData both look up the desktop row for the widget id, query by its position and
 * either render or return the result. The click helpers bind sub-views to pending intents, each
 * with a request code of widgetId times a per-action base. For widget 5, for example, the health
 * code tap uses 15, scan uses 20, route 25 and pay 45.
 */
package io.belvinor.android.box.widget.health

import android.content.Context
import android.widget.RemoteViews
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import app.rallanex.AppState
import io.belvinor.android.box.R
import io.belvinor.android.box.data.HealthCodeResult
import io.belvinor.android.box.ui.health.NucleicAcidActivity
import json.JsonUtils
import app.explore3.AppPrefs
import app.widget9.BaseWidget
import app.widget.data.WidgetEditState
import app.widget.WidgetUtils
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.reflect.KClass

abstract class BaseNucleicAcid2Widget<T>(
    context: Context,
    provider: KClass<*>,
    @LayoutRes layoutRes: Int
) : BaseWidget<T>(context, provider, layoutRes, "nucleic-acid") {

    companion object {
        /** Lengths of a minute, an hour and a day in ms, for the countdown to the test's expiry. */
        const val MINUTE_MILLS = 60 * 1000L
        /**
         * 60 × 60,000 gives 3,600,000 ms.
         */
        const val HOUR_MILLS = 60 * MINUTE_MILLS
        /**
         * 24 × 3,600,000 gives 86,400,000 ms.
         */
        const val DAY_MILLS = 24 * HOUR_MILLS
    }

    override var cachedData: T? = null


    override suspend fun onRenderData(
        views: RemoteViews,
        data: T,
        widgetId: Int,
    ) {
        views.render(widgetId, data)
    }

    override suspend fun onRenderDefault(
        views: RemoteViews,
        widgetId: Int,
    ) {
        // A widget with no desktop row, or a row with no position, renders with null data, so
        // render must accept null.
        val itemPosition = getDesktopDbData(widgetId)
        val latest = itemPosition?.position?.let { queryDbData(it) }
        views.render(widgetId, latest)
    }

    override suspend fun onRequest(data: Int?) {

    }

    /**
     * Reads the database afresh on each call, by the same lookup as onRenderDefault, rather than
     * returning the cachedData field.
     */
    override fun requestCachedData(widgetId: Int): T? {
        return getDesktopDbData(widgetId)?.position?.let { queryDbData(it) }
    }

    @JvmName("putCachedData")
    fun setCachedData(cachedData: T?) {
        this.cachedData = cachedData
    }

    override fun widgetFamily(): String {
        return "medium"
    }

    override fun widgetType(): String {
        return "nucleic-acid-2"
    }

    /**
     * Loads the record stored under the given desktop position, or null if there is none.
     */
    abstract fun queryDbData(position: Int): T?

    abstract fun RemoteViews.render(
        widgetId: Int,
        data: T?,
        style: WidgetEditState? = getWidgetStyle(widgetId)?.let { WidgetEditState().apply { this.style = it } },
        updateOnly: Boolean = false
    )

    /**
     * Formats a time as month/day and 24-hour hour:minute inside fixed text, using the device's
     * default locale.
     */
    val format: SimpleDateFormat = SimpleDateFormat("请在 MM/dd HH:mm 前进行采样", Locale.getDefault())

    /**
     * The request code bases below are each multiplied by the widget id to give that action's
     * request code.
     */
    val commonClickRequestCodeBase = 1

    val refreshClickRequestCodeBase = 2

    val healthClickRequestCodeBase = 3

    val scanClickRequestCodeBase = 4

    val routeClickRequestCodeBase = 5

    val ridingClickRequestCodeBase = 6

    private val healthCodeSettingRequestBase = 7

    val initClickRequestBase = 8

    private val payCodeSettingRequestBase = 9

    /**
     * The health code comes from AppState when it is set; otherwise it is parsed from JSON kept
     * under key_shortcut_health_code_json. With a result, a tap opens the health code intent with
     * request code 3 × widgetId. Without one, the tap opens NucleicAcidActivity with the
     * widget_health_code_setting extra set to true, using request code 7 × widgetId and the
     * widget's position as dataId.
     */
    fun RemoteViews.setHealthCodeClick(widgetId: Int, position: Int, idVisible: Int = R.id.qr_container){
        val healthCodeResult =
            AppState.healthCode
                ?: (AppPrefs.getPref<String>("", "key_shortcut_health_code_json").let {
                    JsonUtils.gson()
                        .fromJson(HealthCodeResult::class.java, it)
                })
        if (healthCodeResult != null) {
            this.setOnClickPendingIntent(
                idVisible, WidgetUtils.healthCodePendingIntent(
                    context,
                    healthClickRequestCodeBase * widgetId
                )
            )

        } else {
            this.setClickAction(
                idVisible, NucleicAcidActivity::class.java,
                widgetId * healthCodeSettingRequestBase, appWidgetId = widgetId, dataId = position,
                extras = bundleOf("widget_health_code_setting" to true)
            )
        }
    }

    /**
     * Unlike the other helpers, this passes the raw widget id and the position to the lock screen
     * intent, with no base multiplier.
     */
    fun RemoteViews.setLockClick(widgetId: Int,position: Int,idVisible: Int = R.id.lock_container){
        this
            .setOnClickPendingIntent(
                idVisible,
                WidgetUtils.lockScreenPendingIntent(
                    context,
                    widgetId,
                    position
                )
            )

    }

    /**
     * Either value of the key_shortcut_scheme_2 flag attaches the same pay code intent, with
     * request code 9 × widgetId.
     */
    fun RemoteViews.setPayCodeClick(widgetId: Int,idVisible: Int = R.id.pay_container){
        if (AppPrefs.getPref(false, "key_shortcut_scheme_2")) {
            this
                .setOnClickPendingIntent(
                    idVisible,
                    WidgetUtils.payCodePendingIntent(
                        context,
                        widgetId * payCodeSettingRequestBase
                    )
                )
        } else {
            this
                .setOnClickPendingIntent(
                    idVisible,
                    WidgetUtils.payCodePendingIntent(
                        context,
                        widgetId * payCodeSettingRequestBase
                    )
                )
        }
    }

    /**
     * Either value of the key_shortcut_scheme_2 flag attaches the same scan intent, with request
     * code 4 × widgetId.
     */
    fun RemoteViews.setSiteCodeClick(widgetId: Int,idVisible: Int = R.id.scan_container){
        if (AppPrefs.getPref(false, "key_shortcut_scheme_2")) {
            this
                .setOnClickPendingIntent(
                    idVisible,
                    WidgetUtils.scanCodePendingIntent(
                        context,
                        widgetId * scanClickRequestCodeBase
                    )
                )
        } else {
            this
                .setOnClickPendingIntent(
                    idVisible,
                    WidgetUtils.scanCodePendingIntent(
                        context,
                        widgetId * scanClickRequestCodeBase
                    )
                )
        }
    }

    /**
     * There is no default view id here, so the caller names the view that takes the route code
     * tap, which uses request code 5 × widgetId.
     */
    fun RemoteViews.setRouteCodeClick(widgetId: Int,idVisible: Int){
        this.setOnClickPendingIntent(
            idVisible,
            WidgetUtils.routeCodePendingIntent(
                context,
                widgetId * routeClickRequestCodeBase
            )
        )
    }

    /**
     * The vehicle code tap uses the riding base, giving request code 6 × widgetId on the view the
     * caller names.
     */
    fun RemoteViews.setVehicleCodeClick(widgetId: Int,idVisible: Int){
        this.setOnClickPendingIntent(
            idVisible, WidgetUtils.vehicleCodePendingIntent(
                context, widgetId * ridingClickRequestCodeBase
            )
        )
    }

}
