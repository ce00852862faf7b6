/*
 * Renders a small home-screen widget showing the latest shared-album photo, with the creator's
 * avatar and nickname. onRequest fetches the latest album entry for a logged-in user and stores it
 * through setCachedData. The data is kept both in memory and as JSON in AppPrefs. onRenderDefault
 * and onRenderData both go through render, which draws either a placeholder message or the photo
 * content and always wires the tap to AlbumActivity. Requests are throttled twice: once by a
 * minute-based timestamp in prefs, and once by an in-memory 10-second gap.
 */
package io.belvinor.android.box.widget.album

import app.user.UserSession
import android.content.Context
import android.util.Size
import android.view.View
import android.widget.RemoteViews
import app.widget9.BaseWidget
import app.widget9.loadCircleBitmap
import helper.ResourceHelper
import app.widget.action.GradientModel
import io.belvinor.android.box.R
import io.belvinor.android.box.data.SharedAlbumLatestResponse
import io.belvinor.android.box.data.SharedAlbumWidgetData
import io.belvinor.android.box.ui.album.AlbumActivity
import io.belvinor.android.box.widget.common.Common2x2WidgetProvider
import kotlin.math.abs
import kotlin.math.min
import kotlinx.coroutines.rx2.await
// The app's API client (the default HttpFacade client's GET requests).
import auth.HttpFacade as Api
import app.explore3.AppPrefs
import ui.DimenUtils
import json.JsonUtils
import time.TimeUtils

class CommonSharedAlbumWidget(context: Context) :
    BaseWidget<SharedAlbumWidgetData>(context, Common2x2WidgetProvider::class, R.layout.view_widget_album_small, "shared-album") {

    companion object {
        /**
         * Minimum gap in milliseconds (10 s) between two requests from the same instance;
         * onRequest checks it against lastRequestTime.
         */
        const val REQUEST_INTERVAL = 10000L

        /** The debug line of a latest-album answer (album.AlbumLatestTask kind 0). */
        @JvmStatic
        fun formatResponseLog(response: SharedAlbumLatestResponse) = "shared album latest: $response"

        /** The debug line of the login state (album.AlbumThumbnailTask kind 0). */
        @JvmStatic
        fun formatLoginLog(session: UserSession) = "shared album login: ${session.isLogin}"
    }

    override fun widgetType(): String = "sharedAlbumEntry"
    override fun widgetFamily(): String = "small"

    /**
     * In-memory copy of the cached data; cachedData fills it lazily from prefs, and setCachedData
     * replaces it.
     */
    private var widgetData: SharedAlbumWidgetData? = null
    /**
     * Set in onRequest before the network call, so a request that fails still blocks retries for
     * REQUEST_INTERVAL.
     */
    private var lastRequestTime: Long = 0L

    suspend fun loadAvatar(rv: RemoteViews, url: String) {
        // A 2 dp ring, painted in the white card color, is padded around the circular crop.
        val size = DimenUtils.dpToPxInt(context, 2)
        val color = context.getColor(R.color.card_bg_white)
        val result = loadCircleBitmap(url = url, crop = true, padding = size, paddingColor = color)
        if (result != null) {
            rv.setImageViewBitmap(R.id.iv_widget_album_small_avatar, result)
        } else {
            // A null bitmap from loadCircleBitmap falls back to the gray placeholder avatar.
            rv.setImageViewResource(R.id.iv_widget_album_small_avatar, R.drawable.ic_partner_letter_gray)
        }
    }

    private suspend fun renderImage(rv: RemoteViews, appWidgetId: Int, url: String) {
        val widgetSize = getWidgetSize(appWidgetId)
        // The bitmap is square, sized from the widget's shorter side; for example, a 300×200
        // widget with a bitmapRatio of 0.8 gives a 160×160 bitmap.
        val size = Size(
            (min(widgetSize.width, widgetSize.height) * bitmapRatio).toInt(),
            (min(widgetSize.width, widgetSize.height) * bitmapRatio).toInt(),
        )
        val radius = DimenUtils.getPixelSize(context, R.dimen.photo_wall_item_radius)
        val height = DimenUtils.dpToPx(context, 50)
        // The gradient runs from fully transparent gray_light to gray_light_gray, with its start
        // placed 50 dp (converted to px) into the image.
        val start = ResourceHelper.withAlpha(0f, ResourceHelper.getColor(context, R.color.gray_light))
        val end = ResourceHelper.getColor(context, R.color.gray_light_gray)
        val gradientModel = GradientModel(
            gradientStart = height.toFloat(),
            gradientColors = listOf(start, end),
        )
        renderRoundedImage(
            rv,
            appWidgetId,
            R.id.iv_widget_album_small,
            url,
            radius,
            size,
            R.color.grey_lighter,
            listOf(gradientModel),
        )
    }

    override suspend fun onRenderDefault(rv: RemoteViews, appWidgetId: Int) {
        // With no fresh data, render uses the prefs-backed cache, which may be null and then
        // produces a placeholder.
        render(rv, appWidgetId, cachedData)
    }

    override suspend fun onRenderData(rv: RemoteViews, data: SharedAlbumWidgetData, appWidgetId: Int) {
        render(rv, appWidgetId, data)
    }

    override suspend fun onRequest(appWidgetId: Int?) {
        val now = System.currentTimeMillis()
        // Elapsed time since the last recorded request, measured in 60000 ms units; a missing pref
        // defaults to 0.
        val timeDelta = TimeUtils.diffInUnit(
            60000,
            AppPrefs.get(0L, "key_widget_shared_album_data_last_request"),
        )
        // The minute gate applies only when the no_lock pref is explicitly false, since it
        // defaults to true. For example, a request 5 units ago with no_lock false returns here.
        if (abs(timeDelta) < 8 && !AppPrefs.get(true, "key_widget_shared_album_data_last_request_no_lock")) {
            return
        }
        // This second gate works even when the minute gate is off: a call 4000 ms after the last
        // one is dropped because 4000 < 10000.
        if (now - lastRequestTime < REQUEST_INTERVAL) {
            return
        }
        lastRequestTime = now
        // The timestamp is written before the login check, so logged-out calls still reset the
        // minute gate.
        AppPrefs.put("key_widget_shared_album_data_last_request", now)

        if (UserSession.Instance().isLogin) {
            val api = Api.get(SharedAlbumLatestResponse::class.java, "/v1/sharedAlbums/latest")
            // firstOrError takes only the first emission; an error or an empty stream makes await
            // throw out of onRequest, and the cache then stays unchanged.
            val response = api.firstOrError().await() as SharedAlbumLatestResponse
            setCachedData(SharedAlbumWidgetData(response))
        }
    }

    suspend fun render(rv: RemoteViews, appWidgetId: Int, data: SharedAlbumWidgetData?) {
        try {
            // Any failure while drawing content is only printed, so the click action below is
            // still set.
            renderContent(rv, appWidgetId, data)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        setClickAction(rv, android.R.id.background, AlbumActivity::class.java, appWidgetId)
    }

    private suspend inline fun renderContent(
        rv: RemoteViews,
        appWidgetId: Int,
        data: SharedAlbumWidgetData?,
    ) {
        val userInstance = UserSession.Instance()

        ResourceHelper.submit(null) { "SharedAlbumWidget userInstance.isLogin ${userInstance.isLogin}" }

        // Checks run in order: login, missing data, no friend, no photos, then content. Each
        // placeholder branch shows the container, hides the content layout and stops.
        if (!userInstance.isLogin) {
            rv.setViewVisibility(R.id.album_widget_small_container, View.VISIBLE)
            rv.setViewVisibility(R.id.layout_widget_album_small_content, View.GONE)
            rv.setImageViewResource(R.id.iv_widget_album_small_icon, R.drawable.ic_widget_album_login_to_see2)
            rv.setTextViewText(R.id.album_widget_small_container_text, "点击登录\n和好友共享生活瞬间")
            return
        }

        if (data == null) {
            // With no cached data, the friend check decides between the add-friend prompt and the
            // "no photos uploaded yet" message.
            if (!UserSession.hasFriend()) {
                rv.setViewVisibility(R.id.album_widget_small_container, View.VISIBLE)
                rv.setViewVisibility(R.id.layout_widget_album_small_content, View.GONE)
                rv.setImageViewResource(R.id.iv_widget_album_small_icon, R.drawable.ic_widget_album_add_friend2)
                rv.setTextViewText(R.id.album_widget_small_container_text, "添加好友\n将展示对方发送的照片")
            } else {
                rv.setViewVisibility(R.id.album_widget_small_container, View.VISIBLE)
                rv.setViewVisibility(R.id.layout_widget_album_small_content, View.GONE)
                rv.setImageViewResource(R.id.iv_widget_album_small_icon, R.drawable.ic_widget_album_auto_sync2)
                rv.setTextViewText(R.id.album_widget_small_container_text, "啊哦\n好友尚未上传过照片")
            }
            return
        }

        val latestResponse = data.data
        ResourceHelper.submit(null) { "SharedAlbumWidget ${latestResponse.item.photo.picUrl}" }

        // The server's message text is shown as-is for the no-friend and no-photos states.
        if (latestResponse.isNoFriend) {
            rv.setViewVisibility(R.id.album_widget_small_container, View.VISIBLE)
            rv.setViewVisibility(R.id.layout_widget_album_small_content, View.GONE)
            rv.setImageViewResource(R.id.iv_widget_album_small_icon, R.drawable.ic_widget_album_add_friend2)
            rv.setTextViewText(R.id.album_widget_small_container_text, latestResponse.message)
            return
        }

        if (latestResponse.isNoPhotos) {
            rv.setViewVisibility(R.id.album_widget_small_container, View.VISIBLE)
            rv.setViewVisibility(R.id.layout_widget_album_small_content, View.GONE)
            rv.setImageViewResource(R.id.iv_widget_album_small_icon, R.drawable.ic_widget_album_auto_sync2)
            rv.setTextViewText(R.id.album_widget_small_container_text, latestResponse.message)
            return
        }

        // Only at this point is the content layout made visible, replacing any placeholder.
        rv.setViewVisibility(R.id.album_widget_small_container, View.GONE)
        rv.setViewVisibility(R.id.layout_widget_album_small_content, View.VISIBLE)

        renderImage(rv, appWidgetId, latestResponse.item.photo.picUrl)

        // The avatar is loaded only when the creator has an avatar URL; otherwise this step is
        // skipped.
        latestResponse.item.creator.avatar?.picUrl?.let {
            loadAvatar(rv, it)
        }

        rv.setTextViewText(R.id.tv_widget_album_small_nick, latestResponse.item.creator.nickname)
    }

    override val cachedData: SharedAlbumWidgetData? get() {
        // While widgetData stays null, every read parses the stored JSON again.
        if (widgetData == null) {
            val json = AppPrefs.get("", "key_widget_shared_album_data")
            widgetData = JsonUtils.getDefault().fromJson(SharedAlbumWidgetData::class.java, json)
        }
        return widgetData
    }

    fun setCachedData(data: SharedAlbumWidgetData?) {
        widgetData = data
        // The in-memory value and the prefs copy are updated together, so later instances read the
        // same data.
        AppPrefs.put("key_widget_shared_album_data", JsonUtils.toJson(data))
    }
}
