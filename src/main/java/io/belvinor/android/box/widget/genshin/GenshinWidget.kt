/*
 * Renders a game-stats home screen widget as a bitmap and keeps its data in the app database.
 * onRequest fetches fresh stats with the widget's stored cookie, uid and region, and the result
 * callbacks write either the stats JSON or a tip text back into the widget's stat row.
 * onRenderDefault, requestCachedData and render read that row through the desktop widget mapping,
 * keyed by app widget id. Subclasses supply the size and the two views, one for stats and one for
 * a tip or error, which createBitmapFromData measures, lays out and draws into the image view.
 */
package io.belvinor.android.box.widget.genshin

import json.JsonUtils
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Size
import android.view.View
import android.widget.RemoteViews
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.core.os.bundleOf
import app.db.migration.WidgetRepository
import app.allaria.fetch.AllaRiaFetcher
import app.debug.GlobalStateFlags
import app.explore3.AppPrefs
import app.explore3.DATE_TIME_FORMAT
import app.widget.data.WidgetEditState
import app.widget.data.CountWidgetData
import app.widget.data.GenshinWidgetDbData
import app.widget.data.MyLocalWidget
import app.widget9.BaseWidget
import io.belvinor.android.box.R
import io.belvinor.android.box.data.GenshinAllaRia
import io.belvinor.android.box.data.GenshinWidgetData
import io.belvinor.android.box.db.AppDb
import io.belvinor.android.box.main.AgreementActivity
import io.belvinor.android.box.ui.GenshinLoginActivity
import java.util.Date
import kotlin.reflect.KClass

abstract class GenshinWidget(
    context: Context,
    supportMode: KClass<*>,
    widgetContent: Int,
    widgetType: String
) : BaseWidget<GenshinWidgetData>(context, supportMode, widgetContent, widgetType) {

    /**
     * Created on the first onRequest call and reused by later requests on the same instance.
     */
    private lateinit var dataFetcher: AllaRiaFetcher

    abstract override fun getWidgetSize(): Size

    /**
     * Set by the fetch callbacks on the instance passed to them and read only by debugTime; a
     * failure resets it to false.
     */
    private var requestSuccess = false

    /**
     * Always null, so cached data has to come from requestCachedData, which reads the database.
     */
    override val cachedData: GenshinWidgetData? get() = null

    override fun requestCachedData(appWidgetId: Int): GenshinWidgetData? {
        val appDb = WidgetRepository.getInstance().appDb
        // Unlike onRenderDefault and onRequest, this path creates the mapping rows when the id has
        // none, so the lookup below never runs against a missing mapping.
        val existWidget = compatibleLowVersion(
            appDb,
            appWidgetId,
        )
        val widgetData = appDb.genshinWidgetDao().loadById(existWidget.position)
        // If the row is missing or its allaRia is empty, parsing yields null and the method
        // returns null rather than building data.
        val allaRia = JsonUtils.gson().fromJson(GenshinAllaRia::class.java, widgetData?.allaRia)
            ?: return null
        return GenshinWidgetData(allaRia)
    }

    /**
     * Ensures every app widget id has a mapping row. When none exists it inserts a
     * GenshinWidgetDbData, a MyLocalWidget row keyed by the new row id, and a CountWidgetData
     * whose position holds that row id and whose count holds the app widget id. Callers then read
     * the stat row through position.
     */
    private fun compatibleLowVersion(
        appDb: AppDb,
        id: Int
    ): CountWidgetData {
        val existWidget = appDb.desktopWidgetDao().getWidgetByAppWidgetId(id)
        return if (existWidget == null) {
            val widget = appDb.genshinWidgetDao().insert(GenshinWidgetDbData().apply {
                name = widgetName
                type = widgetType()
                family = widgetFamily()
                cookie = AppPrefs.get("", "key_widget_genshin_cookie")
            })
            //兼容低版本没有playlist配置数据库
            appDb.myLocalWidgetDao().insert(MyLocalWidget().apply {
                widgetDataId = widget.toInt()
                type = widgetType()
                family = widgetFamily()
            })
            CountWidgetData().apply {
                position = widget.toInt()
                count = id
                name = widgetFamily()
                type = widgetType()
            }.also { appDb.desktopWidgetDao().insertAndRefresh(it) }
        } else existWidget
    }

    /**
     * Only reads and never inserts. With no mapping, no stat row or unparseable stats, render gets
     * null and the tip or exception view is drawn.
     */
    override suspend fun onRenderDefault(views: RemoteViews, id: Int) {
        val appDb = WidgetRepository.getInstance().appDb
        val widgetConfig = appDb.desktopWidgetDao().getWidgetByAppWidgetId(id)
        var data: GenshinAllaRia? = null
        if (widgetConfig != null) {
            val dbData = appDb.genshinWidgetDao().loadById(widgetConfig.position)
            data = JsonUtils.gson().fromJson(GenshinAllaRia::class.java, dbData?.allaRia)
        }
        val renderData: GenshinWidgetData? =
            if (data != null) GenshinWidgetData(data) else null
        render(views, renderData, id)
    }

    override suspend fun onRequest(id: Int?) {
        // The isInitialized check keeps one fetcher per widget instance across repeated requests.
        if (!::dataFetcher.isInitialized) {
            dataFetcher = AllaRiaFetcher()
        }
        var dbData: GenshinWidgetDbData? = null
        val appDb = WidgetRepository.getInstance().appDb
        // With a null id or no mapping, dbData stays null. The fetch still runs, with a null
        // cookie and empty uid and region, and its handlers then only update requestSuccess.
        if (id != null) {
            val widgetConfig = appDb.desktopWidgetDao().getWidgetByAppWidgetId(id)
            if (widgetConfig != null) {
                dbData = appDb.genshinWidgetDao().loadById(widgetConfig.position)
            }
        }
        dataFetcher.fetch(
            dbData?.cookie,
            Pair(dbData?.uid ?: "", dbData?.region ?: ""),
            onSuccess = {
                handleRequestAllaRia(this, dbData, appDb, it)
            },
            onNeedAgreement = {
                handleRequestDefaultTip(this, dbData, appDb)
            },
            onNeedVerify = {
                handleRequestTip(this, dbData, appDb, it)
            },
            onFailure = {
                handleRequestFailure(this, it)
            },
            fromInternational = dbData?.fromInternational ?: false
        )
    }

    /**
     * Subclasses overriding this must call super, since it sets the background click target and
     * the bitmap.
     */
    @CallSuper
    open suspend fun render(
        views: RemoteViews,
        data: GenshinWidgetData?,
        appWidgetId: Int,
        style: WidgetEditState? = getWidgetStyle(appWidgetId)?.let { WidgetEditState().apply { this.style = it } },
        fromInternational: Boolean = false
    ) {
        val appDb = WidgetRepository.getInstance().appDb
        val widgetData = appDb.desktopWidgetDao().getWidgetByAppWidgetId(appWidgetId)?.let {
            appDb.genshinWidgetDao().loadById(it.position)
        }
        // Cookie and tip are re-read from the database here rather than taken from data, so a tip
        // saved by the last fetch is what viewForException shows.
        val cookie = widgetData?.cookie.orEmpty()
        val tip = widgetData?.tipText.orEmpty()
        views.setViewVisibility(R.id.tv_version, View.GONE)
        // No stored cookie sends a tap to the login screen. Otherwise the tap opens
        // AgreementActivity with the tab extra below.
        if (cookie.isEmpty()) {
            setClickAction(
                views,
                android.R.id.background,
                GenshinLoginActivity::class.java,
                appWidgetId,
                appWidgetId = appWidgetId
            )
        } else {
            setClickAction(
                views,
                android.R.id.background,
                AgreementActivity::class.java,
                appWidgetId,
                appWidgetId = appWidgetId,
                extras = bundleOf("home_main_tab_type" to "home_main_tab_type_genshin")
            )
        }
        val bitmap = createBitmapFromData(data, tip, style, fromInternational)
        views.setImageViewBitmap(R.id.iv_bg, bitmap)
    }

    suspend fun createBitmapFromData(
        data: GenshinWidgetData?,
        tip: String,
        style: WidgetEditState?,
        fromInternational: Boolean = false
    ): Bitmap {
        // A null data means no parsed stats, so the tip text is shown instead.
        val view: View = if (data == null) {
            viewForException(tip, style, fromInternational)
        } else {
             viewForCommon(data, style, fromInternational)
        }
        val size = getWidgetSize()
        // EXACTLY specs force the view to the subclass size. For example, a 400x200 size gives a
        // 400x200 bitmap whatever the layout asks for.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(size.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(size.height, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        // Bitmap.createBitmap throws if either dimension is zero, so getWidgetSize must return
        // positive values.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)

        return bitmap
    }

    abstract suspend fun viewForCommon(data: GenshinWidgetData, style: WidgetEditState?, fromInternational: Boolean = false): View
    abstract fun viewForException(tip: String, style: WidgetEditState?, fromInternational: Boolean): View

    override suspend fun onRenderData(views: RemoteViews, data: GenshinWidgetData, id: Int) {
        render(views, data, id)
    }

    private fun handleRequestFailure(
        widget: GenshinWidget,
        notice: String
    ) {
        // The stored row is left alone, so the previous stats or tip keep rendering after a failed
        // fetch.
        widget.requestSuccess = false
    }

    fun handleRequestAllaRia(
        widget: GenshinWidget,
        dbData: GenshinWidgetDbData?,
        appDb: AppDb,
        it: GenshinAllaRia
    ) {
        widget.requestSuccess = true
        if (dbData != null) {
            // Storing the new stats and clearing the tip means the next render takes the stats
            // view instead of the tip view.
            dbData.allaRia = JsonUtils.toJson(it)
            dbData.tipText = ""
            appDb.genshinWidgetDao().update(dbData)
        }
    }

    private fun handleRequestDefaultTip(
        widget: GenshinWidget,
        dbData: GenshinWidgetDbData?,
        appDb: AppDb
    ) {
        widget.requestSuccess = true
        if (dbData != null) {
            // Emptying the stats makes later parses yield null, so render falls back to the
            // exception view showing the no_sign text.
            dbData.allaRia = ""
            dbData.tipText = widget.context.getString(R.string.no_sign)
            appDb.genshinWidgetDao().update(dbData)
        }
    }

    fun handleRequestTip(
        widget: GenshinWidget,
        dbData: GenshinWidgetDbData?,
        appDb: AppDb,
        tip: String
    ) {
        widget.requestSuccess = true
        if (dbData != null) {
            // Same as the agreement case, but the tip comes from the fetcher's verify callback
            // instead of a string resource.
            dbData.allaRia = ""
            dbData.tipText = tip
            appDb.genshinWidgetDao().update(dbData)
        }
    }

    fun debugTime(textView: TextView) {
        // The text is the current time formatted with DATE_TIME_FORMAT, then success or fail from
        // the last callback on this instance.
        textView.text = "${DATE_TIME_FORMAT.format(Date())}:${if (requestSuccess) "success" else "fail"}"
        val globalFetchingStatus = GlobalStateFlags.pendingLoadFlag
        val globalSyncStatus = GlobalStateFlags.pendingSyncFlag
        // The view is shown only while GlobalStateFlags.pendingSyncFlag is true, whatever the
        // request result.
        textView.visibility = if (globalSyncStatus) View.VISIBLE else View.GONE
    }

    companion object {
        /** The fetch's onFailure callback as a static (drasadex LambdaDispatcher 1): same as handleRequestFailure. */
        @JvmStatic
        fun handleResult(widget: GenshinWidget, notice: String) {
            // It writes the private field of the widget passed in, which the companion can reach,
            // so no instance method is needed.
            widget.requestSuccess = false
        }
    }
}
