/*
 * Keeps one hitokoto sentence for a family of home-screen widgets and draws it into RemoteViews.
 * It fetches a new sentence from the server at most once per calendar day. onRequest either reuses
 * the stored sentence or calls onRequestShici, which stores the result through setCachedData and
 * announces it with a package-only broadcast. Subclasses receive that broadcast through the
 * receiver that onAppForeground registers. The sentence is held in sentenceData and also saved as
 * JSON in AppSettings, so cachedData can rebuild it later. onRender merges the passed data with
 * the cache, sets click targets and the background, and leaves the text to subclasses.
 */
package io.belvinor.android.box.widget.hitokoto

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Size
import android.widget.RemoteViews
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import auth.HttpFacade
import app.widget9.BaseWidget
import app.explore3.AppPrefs as AppSettings
import config.VipStyles
// The built-in fallback quotes (AppState.hitokotoList).
import app.rallanex.AppState as HitokotoDefaults
import dimens.dimenPx
import dimens.pxOfDp
import core.ResourceHelper
import app.user.UserSession
import io.belvinor.android.box.R
import io.belvinor.android.box.data.HitokotoData
import io.belvinor.android.box.data.HitokotoResponse
import io.belvinor.android.box.main.AgreementActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import app.widget.data.WidgetStyle as BackgroundStyle
import app.widget.data.WidgetEditState as WidgetStyle
import time.TimeUtils as DateUtil
import json.JsonUtils as JsonUtil
import kotlin.reflect.KClass

@StabilityInferred(parameters = 0)
abstract class BaseHitokotoWidget(
    context: Context,
    provider: KClass<*>,
    @LayoutRes layoutId: Int,
    widgetName: String,
) : BaseWidget<HitokotoData>(context, provider, layoutId, widgetName) {

    /**
     * The value is kept in AppSettings, and the getter always reads it from there, so every
     * instance sharing those settings sees the same last request time.
     */
    private var lastRequestTime: Long = 0L
        set(value) {
            field = value
            AppSettings.put("key_hitokoto_last_request_time", value)
        }
        get() {
            return AppSettings.get(0L, "key_hitokoto_last_request_time") as Long
        }

    // 最新的一言数据
    private var sentenceData: HitokotoData? = null

    /**
     * Minimum gap in milliseconds between two network requests: a call 3000 ms after the last one
     * returns without requesting.
     */
    private val REQUEST_INTERVAL = 5000L

    /**
     * A null clears only the in-memory copy and keeps the stored JSON, so the next read of
     * cachedData parses the previous sentence again from AppSettings.
     */
    open fun setCachedData(data: HitokotoData?) {

        sentenceData = data
        data?.let {
            AppSettings.put("key_hitokoto_sentence", JsonUtil.toJson(data))
        }
    }

    /**
     * Fills sentenceData lazily: the first read after it becomes null parses the stored JSON and
     * keeps the result in memory.
     */
    override val cachedData: HitokotoData? get() {
        if (sentenceData == null) {
            val content = AppSettings.get("", "key_hitokoto_sentence") as String
            val data = JsonUtil.parser().parse(HitokotoData::class.java, content)
            sentenceData = data
        }
        return sentenceData
    }

    /** 一言 数据加载 */
    override suspend fun onRequest(appWidgetId: Int?) {
        // Only a successful fetch with a non-empty quotes list writes this time, so after a failed
        // or empty fetch the next onRequest goes to the network again, still subject to the
        // 5-second throttle.
        val lastUpdateTime = AppSettings.mmkv().decodeLong(KEY_HITOKOTO_SENTENCE_LAST_UPDATE_TIME, 0L)
        ResourceHelper.debugLog(null) { "onRequestShici $lastUpdateTime ${!DateUtil.isToday(lastUpdateTime)} $this " }
        // On the same day the stored sentence is reused: a sentence fetched at 09:00 serves a
        // request at 18:00, but the next morning a new one is fetched.
        if (DateUtil.isToday(lastUpdateTime)) {
            // 当前为同一天
            val content = AppSettings.get("", "key_hitokoto_sentence") as String
            val data = JsonUtil.parser().parse(HitokotoData::class.java, content)
            setCachedData(data)
        } else {
            onRequestShici()
        }
    }

    suspend fun onRequestShici() {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastRequestTime < REQUEST_INTERVAL) {
            return
        }
        // The time is stamped before the request starts, so a failed request also counts toward
        // the 5-second throttle.
        lastRequestTime = currentTime

        // firstOrError takes the first emission, and await rethrows an error after doOnError has
        // run, so the calling coroutine still sees the failure.
        HttpFacade.get(
            HitokotoResponse::class.java,
            "/v1/widgets/hitokoto-dark/get",
        )
            .firstOrError()
            .doOnError { e ->
                // 请求失败时使用内置的一言数据
                setCachedData(HitokotoDefaults.hitokotoList.random() as HitokotoData)
                // Receivers redraw with the built-in sentence that was just stored; random()
                // throws NoSuchElementException if the fallback list is empty.
                sendUpdateBroadcast()
                e.printStackTrace()
            }
            .await()
            .let {
                // The entry is the HitokotoData itself, which is passed unchanged to
                // setCachedData.
                val data = (it as HitokotoResponse).entry
                // An empty quotes list counts as no data: the stored sentence and update time are
                // kept, but a broadcast still makes widgets redraw from the cache.
                if (data.quotes.isNotEmpty()) {
                    ResourceHelper.debugLog(null) { "onRequestShici ${data.quotes} " }
                    val currentTime = System.currentTimeMillis()
                    AppSettings.mmkv().encode(KEY_HITOKOTO_SENTENCE_LAST_UPDATE_TIME, currentTime)
                    setCachedData(data)
                    sendUpdateBroadcast()
                } else {
                    // 当前没有数据，直接使用上一次缓存数据
                    sendUpdateBroadcast()
                }
            }
    }

    /**
     * The broadcast is limited to this package, and FLAG_INCLUDE_STOPPED_PACKAGES also reaches the
     * app while it is stopped; its action matches the filter registered in onAppForeground.
     */
    private fun sendUpdateBroadcast() {
        context.sendBroadcast(
            Intent()
                .setAction("io.belvinor.android.box.widget.ACTION_WIDGET_HITOKOTO_SENTENCE_UPDATE")
                .setPackage(context.packageName)
                .addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES),
        )
    }

    /**
     * The style defaults to the one saved for this widget id, and shouldUpdatePreviousStyleCache
     * is passed on as the isLoading flag of renderBackgroundFromStyle.
     */
    suspend fun onRender(
        remoteViews: RemoteViews,
        appWidgetId: Int,
        data: HitokotoData?,
        style: WidgetStyle? = getWidgetStyleData(appWidgetId),
        shouldUpdatePreviousStyleCache: Boolean = false,
    ) {
        // Each field falls back to the cache and then to an empty string, so the click extras
        // always hold non-null strings, even when data is null.
        val title = data?.title.takeIf { it != null } ?: cachedData?.title ?: ""
        val content = data?.content.takeIf { it != null } ?: cachedData?.content ?: ""
        val bundle =
            bundleOf(
                "title" to title,
                "content" to content,
                "home_main_tab_type" to "home_main_tab_type_hitokoto",
            )

        // 给整个组件设置点击事件
        remoteViews.setClickAction(
            viewId = R.id.hitokoto_ll_main,
            cls = AgreementActivity::class.java,
            appWidgetId = appWidgetId,
            requestCode = appWidgetId,
            extras = bundle,
        )
        // The system background view gets the same target and extras, so a tap outside the main
        // layout opens the same screen.
        remoteViews.setClickAction(
            viewId = android.R.id.background,
            cls = AgreementActivity::class.java,
            appWidgetId = appWidgetId,
            requestCode = appWidgetId,
            extras = bundle,
        )
        // Without a saved style, the subclass's default background is drawn.
        if (style != null) {
            remoteViews.renderBackgroundFromStyle(style.backgroundStyle, appWidgetId, shouldUpdatePreviousStyleCache)
        } else {
            remoteViews.renderBackground(appWidgetId, backgroundRes())
        }

        // Text is set only for non-null data; when onRenderDefault passes an empty cache, only the
        // click actions and the background are applied.
        data?.run {
            remoteViews.setTextViewText(
                appWidgetId = appWidgetId,
                data = data,
                textColor = style?.maxLines,
            )
        }
    }

    /**
     * The width follows widgetFamily while the height is always 155 dp: "small" gives 155×155 dp,
     * any other family gives 329×155 dp.
     */
    private suspend fun RemoteViews.renderBackground(
        appWidgetId: Int,
        @DrawableRes normalTypeBackgroundRes: Int,
        isLoading: Boolean = false,
    ) {
        ResourceHelper.debugLog(null) { "loadRoundedBitmap $isLoading" }
        val backgroundResId = normalTypeBackgroundRes
        renderRoundedImage(
            appWidgetId = appWidgetId,
            viewId = R.id.widget_iv_bg,
            image = backgroundResId,
            radius = context.dimenPx(R.dimen.widget_bg_round_radius),
            size = Size(if (widgetFamily() == "small") context.pxOfDp(155) else context.pxOfDp(329), context.pxOfDp(155)),
            placeholder = backgroundResId,
        )
    }

    /**
     * Only the VIP style branches. If the user is not logged in, has no token or is not VIP, the
     * style is among VipStyles.all and isLoading is false, the subclass background is drawn;
     * otherwise widget_normal_bg is drawn.
     */
    private suspend fun RemoteViews.renderBackgroundFromStyle(
        style: BackgroundStyle,
        appWidgetId: Int,
        isLoading: Boolean = false,
    ) {
        when (style) {
            BackgroundStyle.VIP -> {
                val user = UserSession.current().currentUser
                val isLogin = AppSettings.get(false, "key_user_wechat_is_login") as Boolean
                if ((
                        !isLogin || ResourceHelper.getUser() == null || HttpFacade.getCredentials().token.isEmpty() ||
                            user == null || !user.isVip || HttpFacade.getCredentials().token.isEmpty() ||
                            ResourceHelper.getUser() == null
                        ) &&
                    VipStyles.all.contains(style) && !isLoading
                ) {
                    // VIP图片但还不是VIP需要使用一般图片
                    renderBackground(appWidgetId, normalTypeBackgroundRes = backgroundRes(), isLoading = isLoading)
                } else {
                    renderBackground(appWidgetId, normalTypeBackgroundRes = R.drawable.widget_normal_bg, isLoading = isLoading)
                }
            }

            else -> renderBackground(appWidgetId, backgroundRes(), isLoading)
        }
    }

    /**
     * Subclasses fill the text views of their own layout; onRender calls this only when it has
     * non-null data.
     */
    abstract fun RemoteViews.setTextViewText(
        appWidgetId: Int,
        data: HitokotoData,
        textColor: Int?,
    )

    /**
     * The receiver is registered on the application context, not exported, for the action that
     * sendUpdateBroadcast sends.
     */
    override fun onAppForeground() {
        ContextCompat.registerReceiver(
            context.applicationContext,
            broadcastReceiver(),
            IntentFilter().apply { addAction("io.belvinor.android.box.widget.ACTION_WIDGET_HITOKOTO_SENTENCE_UPDATE") },
            ContextCompat.RECEIVER_NOT_EXPORTED,
        )
    }

    abstract fun backgroundRes(): Int

    abstract fun broadcastReceiver(): BroadcastReceiver

    override fun onAppDestroy() {
        context.applicationContext.unregisterReceiver(broadcastReceiver())
    }

    /**
     * Only the in-memory sentence is dropped; cachedData then reloads the stored JSON, and
     * loadDataAndRender redraws on scope.
     */
    override fun clearCache() {
        setCachedData(null)
        scope.launch {
            loadDataAndRender()
        }
    }

    override suspend fun onRenderDefault(
        remoteViews: RemoteViews,
        appWidgetId: Int,
    ) {
        val data = cachedData
        onRender(remoteViews, appWidgetId, data)
    }

    override suspend fun onRenderData(
        remoteViews: RemoteViews,
        data: HitokotoData,
        appWidgetId: Int,
    ) {
        onRender(remoteViews, appWidgetId, data)
    }

    /**
     * Each call starts another endless loop on scope. Every pass waits 30 minutes (1,800,000 ms);
     * a paused pass adds one second and then waits another 30 minutes.
     */
    fun requestData() {
        scope.launch {
            while (true) {
                delay(60000 * 30) // 每隔30分钟刷新一次一言数据
                ResourceHelper.debugLog(null) { "loadDataAndRender-->requestData: $isPaused ${this@BaseHitokotoWidget} " }
                if (!isPaused) {
                    // On the same day this only reloads the stored sentence, so most passes redraw
                    // the cached quote and a new fetch happens only after the day changes.
                    onRequest(null)
                    clearWidgetCache()
                    loadDataAndRender()
                } else {
                    // 每若干秒检查一次当前是否已暂停
                    // 已暂停的话将自动跳过刷新
                    delay(1000)
                }
            }
        }
    }

    companion object {
        /**
         * This key is read and written through the mmkv handle directly, not through
         * AppSettings.get or put.
         */
        private const val KEY_HITOKOTO_SENTENCE_LAST_UPDATE_TIME = "key_hitokoto_sentence_last_update_time"

        /** onRequest's debug line for a stored update time (DebugInfoSupplier 2): the time, whether it is not today, the widget. */
        @JvmStatic
        fun requestLogMessage(lastUpdateTime: Long, widget: BaseHitokotoWidget): String =
            "onRequestShici $lastUpdateTime ${!DateUtil.isToday(lastUpdateTime)} $widget "

        /** onRequestShici's doOnError as a static (drasadex LambdaDispatcher 4): a built-in sentence is shown instead. */
        @JvmStatic
        fun handleError(widget: BaseHitokotoWidget, e: Throwable) {
            widget.setCachedData(HitokotoDefaults.hitokotoList.random() as HitokotoData)
            widget.sendUpdateBroadcast()
            e.printStackTrace()
        }
    }
}
