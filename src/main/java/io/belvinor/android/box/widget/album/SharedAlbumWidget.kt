/*
 * Fetches the newest shared-album entry for the logged-in user and draws it into a small
 * home-screen widget, or shows a hint when no photo can be shown. onRequest throttles calls,
 * checks login, fetches the entry and stores it with setCachedData, which keeps it in memory and
 * as JSON in app prefs. onRenderData and onRenderDefault both pass to render; the latter uses
 * cachedData, which loads the prefs copy on first use. render picks a hint or photo layout, fills
 * it through renderImage and loadAvatar, and always attaches the click action.
 */
package io.belvinor.android.box.widget.album

import album.AlbumWidgetBase
import android.content.Context
import android.util.Size
import android.view.View
import android.widget.RemoteViews
import helper.ResourceHelper
import io.belvinor.android.box.R
import io.belvinor.android.box.data.SharedAlbumLatestResponse
import io.belvinor.android.box.data.SharedAlbumWidgetData
import io.belvinor.android.box.ui.album.AlbumActivity
import kotlinx.coroutines.rx2.await
import app.widget.action.GradientModel
import auth.HttpFacade
import app.explore3.AppPrefs
import app.language.ui.UiHelpers
import app.user.UserSession
import json.JsonUtils
import time.TimeUtils
import app.widget9.BaseWidget
import app.widget9.loadCircleBitmap
import kotlin.math.abs

/**
 * Supplies AlbumWidgetBase, the widget_shared_album layout and the "shared-album" key to
 * BaseWidget; the overrides below are its hooks.
 */
class SharedAlbumWidget(context: Context) :
    BaseWidget<SharedAlbumWidgetData>(
        context,
        AlbumWidgetBase::class,
        R.layout.widget_shared_album,
        "shared-album"
    ) {

    companion object {
        /** The debug line of a latest-album answer (album.AlbumLatestTask). */
        @JvmStatic
        fun describeLatestResponse(response: SharedAlbumLatestResponse) = "shared album latest: $response"

        /** The debug line of the login state (album.AlbumThumbnailTask). */
        @JvmStatic
        fun describeLoginState(session: UserSession) = "shared album login: ${session.isLogin}"
    }

    /**
     * Time of the last attempted request in milliseconds, held only by this instance, so the
     * 10-second guard covers repeated calls on the same object.
     */
    private var lastRequestTime = 0L

    /**
     * Memory copy of the cached data; while it is null, cachedData reads prefs again.
     */
    private var widgetData: SharedAlbumWidgetData? = null

    override suspend fun onRenderData(views: RemoteViews, data: SharedAlbumWidgetData, widgetId: Int) {
        render(views, widgetId, data)
    }

    /**
     * With no fresh data, draws whatever the cache holds; a null cache leads render to a hint
     * layout.
     */
    override suspend fun onRenderDefault(views: RemoteViews, widgetId: Int) {
        render(views, widgetId, cachedData)
    }

    override fun widgetFamily() = "small"

    override fun widgetType() = "sharedAlbumEntry"

    override suspend fun onRequest(widgetId: Int?) {
        // Skip while the last request is less than 8 minutes old (unless the lock is off),
        // and always within 10 seconds of the previous attempt.
        val recentlyUpdate = abs(
            TimeUtils.elapsedUnitsSince(
                60000,
                AppPrefs.getPref(0L, "key_widget_shared_album_data_last_request")
            )
        ) < 8
        // Defaults to true, so the 8-minute check above only blocks when this flag has been stored
        // as false.
        val remoteConfigEnable = AppPrefs.getPref(true, "key_widget_shared_album_data_last_request_no_lock")
        if (recentlyUpdate && !remoteConfigEnable) return
        // A call 5,000 ms after the previous attempt returns here without changing any state.
        if (System.currentTimeMillis() - lastRequestTime < 10_000) return
        lastRequestTime = System.currentTimeMillis()
        // Both timestamps are written before the login check and the fetch, so a logged-out or
        // failed attempt still counts toward the throttles.
        AppPrefs.putPref("key_widget_shared_album_data_last_request", System.currentTimeMillis())

        // Refreshes the session before checking login; a logged-out user gets no request, and the
        // cache keeps its old value.
        UserSession.Instance.refreshSession()
        if (!UserSession.isPhoneLoggedIn()) {
            return
        }

        // Awaits the first item of the Rx stream; if it errors or completes empty, the exception
        // leaves onRequest and setCachedData is skipped.
        val resp = HttpFacade.get<SharedAlbumLatestResponse>("/v1/sharedAlbums/latest")
            .firstOrError().await() as SharedAlbumLatestResponse

        // Stores the answer in memory and prefs; drawing it is left to the render hooks.
        setCachedData(SharedAlbumWidgetData(resp))
    }

    /**
     * Checks login before any data is read, then the cache, then the response flags, choosing one
     * of four hint states or the photo state; it only writes into views.
     */
    suspend fun render(views: RemoteViews, widgetId: Int, albumWidgetData: SharedAlbumWidgetData?) {
        // Any exception while filling views is printed and swallowed, so the click action below is
        // still attached.
        runCatching {
            UserSession.Instance.refreshSession()
            ResourceHelper.logDebug(null) {
                "SharedAlbumWidget userInstance.isLogin ${UserSession.isPhoneLoggedIn()}"
            }
            if (!UserSession.isPhoneLoggedIn()) {
                views.setViewVisibility(R.id.layout_hint, View.VISIBLE)
                views.setViewVisibility(R.id.layout_shared_album, View.GONE)
                views.setImageViewResource(R.id.iv_hint, R.drawable.widget_shared_album)
                views.setTextViewText(R.id.tv_hint, "点击登录\n和好友共享生活瞬间")
            } else {
                // Without cached data, the friend flag from the session decides between the
                // no-friend and no-photo hints.
                if (albumWidgetData == null) {
                    if (!UserSession.hasFriend()) {
                        views.setViewVisibility(R.id.layout_hint, View.VISIBLE)
                        views.setViewVisibility(R.id.layout_shared_album, View.GONE)
                        views.setImageViewResource(R.id.iv_hint, R.drawable.widget_shared_album_no_friend)
                        views.setTextViewText(R.id.tv_hint, "添加好友\n将展示对方发送的照片")
                    } else {
                        views.setViewVisibility(R.id.layout_hint, View.VISIBLE)
                        views.setViewVisibility(R.id.layout_shared_album, View.GONE)
                        views.setImageViewResource(R.id.iv_hint, R.drawable.widget_shared_album_no_photo)
                        views.setTextViewText(R.id.tv_hint, "啊哦\n好友尚未上传过照片")
                    }
                } else {
                    val sharedAlbumLatestResponse = albumWidgetData.data
                    ResourceHelper.logDebug(null) {
                        "SharedAlbumWidget ${sharedAlbumLatestResponse.item.photo.picUrl}"
                    }
                    // No-friend is checked before no-photos, and either shows the server's message
                    // instead of fixed text.
                    if (sharedAlbumLatestResponse.isNoFriend) {
                        views.setViewVisibility(R.id.layout_hint, View.VISIBLE)
                        views.setViewVisibility(R.id.layout_shared_album, View.GONE)
                        views.setImageViewResource(R.id.iv_hint, R.drawable.widget_shared_album_no_friend)
                        views.setTextViewText(R.id.tv_hint, sharedAlbumLatestResponse.message)
                    } else if (sharedAlbumLatestResponse.isNoPhotos) {
                        views.setViewVisibility(R.id.layout_hint, View.VISIBLE)
                        views.setViewVisibility(R.id.layout_shared_album, View.GONE)
                        views.setImageViewResource(R.id.iv_hint, R.drawable.widget_shared_album_no_photo)
                        views.setTextViewText(R.id.tv_hint, sharedAlbumLatestResponse.message)
                    } else {
                        views.setViewVisibility(R.id.layout_hint, View.GONE)
                        views.setViewVisibility(R.id.layout_shared_album, View.VISIBLE)
                        val photo = sharedAlbumLatestResponse.item.photo
                        val url = photo.picUrl
                        // Draws the background photo sized to the widget, then the creator's
                        // avatar; with no avatar URL, iv_avatar is left as it was.
                        renderImage(views, widgetId, url)
                        val avatar = sharedAlbumLatestResponse.item.creator.avatar?.picUrl
                        if (avatar != null) {
                            loadAvatar(views, avatar)
                        }
                        views.setTextViewText(
                            R.id.tv_name,
                            sharedAlbumLatestResponse.item.creator.nickname
                        )
                    }
                }
            }
        }.onFailure {
            it.printStackTrace()
        }
        // Runs after runCatching, so every render, failed ones included, makes the widget
        // background open AlbumActivity.
        setClickAction(
            views,
            android.R.id.background,
            AlbumActivity::class.java,
            requestCode = 0,
            newTask = false
        )
    }

    /**
     * Passes 2 dp and color_eeeeee to loadCircleBitmap; when it returns null, the mask_avatar
     * drawable is shown instead.
     */
    suspend fun loadAvatar(views: RemoteViews, avatarUrl: String) {
        val bitmap = loadCircleBitmap(
            avatarUrl,
            true,
            UiHelpers.dpToPx(context, 2),
            context.getColor(R.color.color_eeeeee)
        )
        if (bitmap != null) {
            views.setImageViewBitmap(R.id.iv_avatar, bitmap)
        } else {
            views.setImageViewResource(R.id.iv_avatar, R.drawable.mask_avatar)
        }
    }

    private suspend fun renderImage(views: RemoteViews, widgetId: Int, url: String) {
        val widgetSize = getWidgetSize(widgetId)
        // Uses the shorter side so both image sides are equal: a 300 x 200 px widget gives size
        // 200, and each side becomes (200 * bitmapRatio).toInt().
        val size = (if (widgetSize.width > widgetSize.height) widgetSize.height else widgetSize.width).toFloat()
        val imageWidth = (size * bitmapRatio).toInt()
        val imageHeight = (size * bitmapRatio).toInt()
        val imageSize = Size(imageWidth, imageHeight)
        val cornerSize = UiHelpers.dimenRes(context, R.dimen.widgetCornerSize)
        // The gradient takes a 50 dp radius value and runs from widget_mask_top at alpha 0.0 to
        // color_212121; it goes to renderRoundedImage with the corner size and widget_default_bg.
        val blurRadius = UiHelpers.dpToPxFloat(context, 50)
        val maskTop =
            ResourceHelper.withAlpha(0.0f, ResourceHelper.getColor(context, R.color.widget_mask_top))
        val maskBottom = ResourceHelper.getColor(context, R.color.color_212121)
        val gradient = GradientModel(blurRadius, listOf(maskTop, maskBottom))
        renderRoundedImage(
            views,
            widgetId,
            R.id.iv_bg,
            url,
            cornerSize.toInt(),
            imageSize,
            R.color.widget_default_bg,
            listOf(gradient)
        )
    }

    /**
     * Reads prefs only while widgetData is null; after a successful load the memory copy is
     * returned until setCachedData replaces it.
     */
    override val cachedData: SharedAlbumWidgetData? get() {
        if (widgetData == null) {
            val json = AppPrefs.getPref("", "key_widget_shared_album_data")
            widgetData = JsonUtils.parser().fromJson(SharedAlbumWidgetData::class.java, json)
        }
        return widgetData
    }

    /**
     * Writes memory and prefs together so a new instance reads the same value; a null argument
     * clears the memory copy, so the next cachedData read goes back to prefs.
     */
    fun setCachedData(widgetData: SharedAlbumWidgetData?) {
        this.widgetData = widgetData
        AppPrefs.putPref("key_widget_shared_album_data", JsonUtils.toJson(widgetData))
    }
}
