/*
 * Fetches a MaoxuanResponse at most once per day, keeps it in memory and in AppSettings, and draws
 * it onto a home-screen widget. onRequest fills cachedData. onRenderData and onRenderDefault both
 * go through onRender. onRender draws the rounded background, passes the text to the subclass's
 * renderUI, then attaches the click action. Before any data exists, onRenderDefault renders an
 * empty MaoxuanResponse. Subclasses supply the background drawable, the receiver and the text
 * formatting.
 */
package io.belvinor.android.box.widget.mao

import android.content.BroadcastReceiver
import android.content.Context
import android.widget.RemoteViews
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import auth.HttpFacade
import io.belvinor.android.box.R
import io.belvinor.android.box.data.MaoxuanResponse
import io.belvinor.android.box.ui.AdvanceSettingActivity
import kotlinx.coroutines.rx2.await
import resources.DimenUtils
import app.rallanex.AppSettings
import json.JsonUtils
import utils.isToday
import app.widget9.BaseWidget
import kotlin.reflect.KClass

abstract class BaseMaoxuanWidget(
    context: Context,
    provider: KClass<*>,
    @LayoutRes layoutId: Int,
    widgetName: String,
) : BaseWidget<MaoxuanResponse>(context, provider, layoutId, widgetName) {
    /**
     * In-memory copy behind cachedData. Null means not loaded yet, and that is what clearCache
     * sets it back to.
     */
    private var contentData: MaoxuanResponse? = null

    // Lazily restored from the persisted JSON; every assignment is persisted as well
    override var cachedData: MaoxuanResponse?
        get() {
            // Restores from AppSettings.maoxuanContent only on first access or after clearCache, so a
            // nonempty cache costs no parse per read.
            if (contentData == null) {
                contentData = JsonUtils.gson()
                    .fromJson(MaoxuanResponse::class.java, AppSettings.maoxuanContent.get())
            }
            return contentData
        }
        set(value) {
            contentData = value
            // Persisting on every assignment lets a new process, or a read after clearCache,
            // rebuild the same response from AppSettings.
            AppSettings.maoxuanContent.set(JsonUtils.toJson(value))
        }


    override suspend fun onRenderData(
        widgetView: RemoteViews,
        data: MaoxuanResponse,
        appWidgetId: Int,
    ) {
        onRender(widgetView, appWidgetId, data)
    }


    abstract fun broadcastReceiver(): BroadcastReceiver

    abstract fun backgroundRes(): Int

    abstract suspend fun renderUI(widgetView: RemoteViews, data: MaoxuanResponse)

    private suspend fun renderBackground(
        widgetView: RemoteViews,
        appWidgetId: Int,
        @DrawableRes backgroundRes: Int,
    ) {
        // The radius is corner_16 converted to pixels, and mao_default_bg is given as the
        // placeholder for this image.
        renderRoundedImage(
            widgetView, appWidgetId, R.id.background, backgroundRes,
            DimenUtils.getDimenPx(context, R.dimen.corner_16),
            placeholder = R.drawable.mao_default_bg,
        )
    }

    /**
     * The background is drawn first, then the subclass text, and the click action is set last on
     * the same RemoteViews.
     */
    suspend fun onRender(widgetView: RemoteViews, appWidgetId: Int, data: MaoxuanResponse) {
        renderBackground(widgetView, appWidgetId, backgroundRes())
        renderUI(widgetView, data)
        setClickAction(
            widgetView, android.R.id.background,
            AdvanceSettingActivity::class.java, appWidgetId
        )
    }

    override fun widgetFamily(): String = "medium"

    override fun onAppForeground() {}

    override fun onAppDestroy() {}

    override suspend fun onRenderDefault(widgetView: RemoteViews, appWidgetId: Int) {
        onRender(widgetView, appWidgetId, cachedData ?: MaoxuanResponse())
    }

    override suspend fun onRequest(appWidgetId: Int?) {
        val lastFetchTime = AppSettings.maoxuanContentLastUpdateTime.get()
        // Already fetched today: reload from the persisted JSON instead of requesting again
        if (lastFetchTime.isToday() && cachedData != null) {
            cachedData = JsonUtils.gson().fromJson(MaoxuanResponse::class.java,
                AppSettings.maoxuanContent.get())
        } else {
            // The timestamp is written before the request, so a second call on the same day skips
            // the fetch. It is put back on error (103) or on empty content (108). Example: if the
            // last fetch was yesterday and this request fails, the timestamp returns to yesterday,
            // so the next call fetches again.
            AppSettings.maoxuanContentLastUpdateTime.set(System.currentTimeMillis())
            val resp = HttpFacade.createNavigator(MaoxuanResponse::class.java, "/v1/widgets/mao/get")
                .firstOrError()
                .doOnError {
                    AppSettings.maoxuanContentLastUpdateTime.set(lastFetchTime)
                }.await() as MaoxuanResponse
            // Only a reply with nonempty entry content replaces the cache. An empty reply leaves
            // the previous response in place.
            if (!resp.entry?.content.isNullOrEmpty()) {
                cachedData = resp
            } else {
                AppSettings.maoxuanContentLastUpdateTime.set(lastFetchTime)
            }
        }
    }


    /**
     * Drops only the memory copy. The persisted JSON and the fetch timestamp stay, so the next
     * read reparses the stored JSON.
     */
    override fun clearCache() {
        contentData = null
    }
}
