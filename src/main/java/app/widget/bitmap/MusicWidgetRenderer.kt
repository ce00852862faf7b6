/*
 * Renders the share-music home-screen widget as bitmaps. loadShareMusic reads a widget's stored
 * row and, at most once every three seconds, fetches the current entry from the server, writes it
 * into every stored share-music row and asks WidgetManager to redraw. The build methods inflate
 * one of three layouts chosen by the entry's code, fill the song layout with text and Glide-loaded
 * images, and capture it as a bitmap. updateRemoteViews puts that bitmap into R.id.content, while
 * drawAlbumCover paints a background onto a caller's canvas.
 */
package app.widget.bitmap

import app.resources.ResourceHelper
import json.JsonUtils
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.util.Size
import android.view.LayoutInflater
import android.widget.RemoteViews
import androidx.core.graphics.drawable.toBitmap
import io.belvinor.android.box.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import io.belvinor.android.box.data.ShareMusicResponse
import io.belvinor.android.box.data.User
import app.viewbinding.WidgetImageCarouselBinding
import app.viewbinding.WidgetImageCarouselLargeBinding
import app.viewbinding.WidgetImageEmptyBinding
import app.viewbinding.WidgetImageEmptyLargeBinding
import app.viewbinding.WidgetMusicLargeBinding
import app.viewbinding.WidgetMusicSmallBinding
import app.user.UserSession
import app.widget9.WidgetManager
import app.explore3.ImageUtils
import app.explore3.AppPrefs
import app.glide.AppRequestManager
import app.image.transform.OverlayTransform
import app.widget.data.ShareMusicWidgetDbData
import app.db.migration.WidgetRepository
import auth.HttpFacade
import app.sharemusic.MusicShareHelper
import app.util.DimenUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MusicWidgetRenderer {

    /**
     * Loads the image at url, then runs the decoded bitmap through a second Glide request that
     * applies OverlayTransform, built from the target height, and keeps the result in the memory
     * and disk caches.
     */
    suspend fun loadBitmap(
        context: Context,
        url: String,
        size: Size
    ): Bitmap? = runCatching {
        // The first fetch blocks until the image is decoded, so it runs on the IO dispatcher.
        val bitmap: Bitmap? = withContext(Dispatchers.IO) {
            Glide.with(context).asBitmap().load(url).submit(size.width, size.height).get()
        }
        if (bitmap != null) {
            // The cast below throws if Glide.with does not return an AppRequestManager;
            // runCatching turns that into a null result like any other failure.
            val transforms = arrayListOf(OverlayTransform(size.height.toFloat()))
            (Glide.with(context) as AppRequestManager).asBitmap()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .load(bitmap)
                .transform(*transforms.toTypedArray())
                .submit(size.width, size.height)
                .get() as Bitmap?
        } else {
            null
        }
    }.getOrElse {
        // Any failure in either request is printed and reported as null, which drawAlbumCover
        // replaces with a fallback drawable.
        it.printStackTrace()
        null
    }

    /**
     * Returns the stored row for widgetId, possibly updated with the server's current entry, or
     * null if no row with that id exists.
     */
    suspend fun loadShareMusic(widgetId: Int): ShareMusicWidgetDbData? {
        val dao = WidgetRepository.getInstance().database.shareMusicWidgetDao()
        // The default of 0 makes the first call ever pass the throttle check. For example, a last
        // update at 10,000 ms and a call at 12,500 ms gives 2,500, which is under 3,000, so the
        // call returns the stored row.
        val lastUpdateTime = AppPrefs.get(0L, "key_share_music_update_time")
        var widgetData = dao.findById(widgetId)
        // Skip the remote refresh if the last one was less than three seconds ago
        if (System.currentTimeMillis() - lastUpdateTime < 3000) {
            return widgetData
        }
        // The timestamp is stored before the request is made, so a call within the next three
        // seconds skips the fetch even if this one fails.
        AppPrefs.put("key_share_music_update_time", System.currentTimeMillis())
        UserSession.instance.refreshSession()
        // The server is asked only when the login flag is set and a user is available. That user
        // comes from the cached user or, failing that, from JSON in prefs, where a parse error
        // gives null.
        val shareMusic = if (AppPrefs.get(false, "key_user_wechat_is_login")) {
            val user = ResourceHelper.cachedUser
                ?: runCatching {
                    JsonUtils.getInstance().fromJson(User::class.java, AppPrefs.get("", "key_user_data"))
                }.getOrNull()
            // A user alone is not enough; a non-empty token is also required, or no request is
            // sent.
            if (user != null && HttpFacade.getCredentials().token.isNotEmpty()) {
                // No runCatching wraps this call, so anything it throws leaves loadShareMusic
                // without writing the timestamp-guarded data.
                HttpFacade.getOrThrow<ShareMusicResponse>("/v1/widgets/share-music/get")
            } else {
                null
            }
        } else {
            null
        }
        val entry = shareMusic?.entry
        // When this widget has no stored row, nothing is written and null is returned even if the
        // server sent an entry.
        if (entry != null && widgetData != null) {
            widgetData = ShareMusicWidgetDbData(
                id = widgetData.id,
                song = entry.song,
                artist = entry.artist,
                cover = entry.cover?.picUrl,
                shareRef = entry.shareRef,
                user = entry.user,
                createdAt = entry.createdAt,
                code = entry.code
            )
            // Every non-null stored row gets the same entry but keeps its own id, so all
            // share-music widgets show the same song.
            dao.getAll().forEach { widget ->
                widget?.let {
                    dao.update(
                        ShareMusicWidgetDbData(
                            id = it.id,
                            song = entry.song,
                            artist = entry.artist,
                            cover = entry.cover?.picUrl,
                            shareRef = entry.shareRef,
                            user = entry.user,
                            createdAt = entry.createdAt,
                            code = entry.code
                        )
                    )
                }
            }
            // The redraw is requested only after every row is written, so an update reads the new
            // entry.
            WidgetManager.requestWidgetUpdate("share-music", null)
        }
        return widgetData
    }

    suspend fun buildSmallEntryView(
        context: Context,
        entry: ShareMusicWidgetDbData
    ): Bitmap {
        val imageUtils = ImageUtils
        // The two placeholder codes bypass the song layout and are captured with no data bound, at
        // the same 155 dp square as the song view.
        if (entry.code == "NO_FRIENDS") {
            val binding = WidgetImageCarouselBinding
                .inflate(LayoutInflater.from(context), null, false)
            val width = DimenUtils.dp(context, 155)
            return imageUtils.captureView(binding.root, width, width)
        }
        if (entry.code == "NO_MUSICS") {
            val binding = WidgetImageEmptyBinding
                .inflate(LayoutInflater.from(context), null, false)
            val width = DimenUtils.dp(context, 155)
            return imageUtils.captureView(binding.root, width, width)
        }

        // Any other code, including null, gets the small song layout.
        val binding = WidgetMusicSmallBinding
            .inflate(LayoutInflater.from(context), null, false)
        binding.music.text = entry.song
        binding.artist.text = entry.artist
        // With no cover, an empty URL is handed to Glide. A failed load leaves the image view
        // empty.
        val coverUrl = entry.cover.orEmpty()
        // Glide's submit takes pixels, so the 83 dp cover size is converted first.
        val coverSize = DimenUtils.dp(context, 83)
        binding.cover.setImageBitmap(
            withContext(Dispatchers.IO) {
                runCatching { Glide.with(context).asBitmap().load(coverUrl).submit(coverSize, coverSize).get() }.getOrNull()
            }
        )
        // Missing user or avatar gives an empty URL, handled like a missing cover.
        val avatarUrl = entry.user?.avatar?.thumbnailUrl.orEmpty()
        val avatarSize = DimenUtils.dp(context, 28)
        binding.avatar.setImageBitmap(
            withContext(Dispatchers.IO) {
                runCatching { Glide.with(context).asBitmap().load(avatarUrl).submit(avatarSize, avatarSize).get() }.getOrNull()
            }
        )
        binding.nickname.text = entry.user?.nickname

        val width = DimenUtils.dp(context, 155)
        // Layout, measurement and drawing to a bitmap happen inside captureView at 155 × 155 dp.
        return imageUtils.captureView(binding.root, width, width)
    }

    /**
     * Wide counterpart of buildSmallEntryView, captured at 329 × 155 dp. It uses a 131 dp cover
     * and also shows an icon chosen by shareRef.
     */
    suspend fun buildEntryView(
        context: Context,
        entry: ShareMusicWidgetDbData
    ): Bitmap {
        val imageUtils = ImageUtils
        if (entry.code == "NO_FRIENDS") {
            val binding = WidgetImageCarouselLargeBinding
                .inflate(LayoutInflater.from(context), null, false)
            val width = DimenUtils.dp(context, 329)
            val height = DimenUtils.dp(context, 155)
            return imageUtils.captureView(binding.root, width, height)
        }
        if (entry.code == "NO_MUSICS") {
            val binding = WidgetImageEmptyLargeBinding
                .inflate(LayoutInflater.from(context), null, false)
            val width = DimenUtils.dp(context, 329)
            val height = DimenUtils.dp(context, 155)
            return imageUtils.captureView(binding.root, width, height)
        }

        val binding = WidgetMusicLargeBinding
            .inflate(LayoutInflater.from(context), null, false)
        binding.music.text = entry.song
        binding.artist.text = entry.artist
        val avatarUrl = entry.user?.avatar?.thumbnailUrl.orEmpty()
        val avatarSize = DimenUtils.dp(context, 28)
        binding.avatar.setImageBitmap(
            withContext(Dispatchers.IO) {
                runCatching { Glide.with(context).asBitmap().load(avatarUrl).submit(avatarSize, avatarSize).get() }.getOrNull()
            }
        )
        binding.nickname.text = entry.user?.nickname
        val coverUrl = entry.cover.orEmpty()
        val coverSize = DimenUtils.dp(context, 131)
        binding.cover.setImageBitmap(
            withContext(Dispatchers.IO) {
                runCatching { Glide.with(context).asBitmap().load(coverUrl).submit(coverSize, coverSize).get() }.getOrNull()
            }
        )
        // A shareRef that is absent from the map, or null, falls back to a fixed drawable.
        val icon = MusicShareHelper.iconResByRef[entry.shareRef] ?: 2131231770
        binding.icon.setImageResource(icon)

        val width = DimenUtils.dp(context, 329)
        val height = DimenUtils.dp(context, 155)
        return imageUtils.captureView(binding.root, width, height)
    }

    suspend fun drawAlbumCover(
        context: Context,
        canvas: Canvas,
        entry: ShareMusicWidgetDbData?,
        size: String
    ) {
        // Only the else branches scale into this rect; the NO_FRIENDS drawable is drawn at its own
        // size from the top-left corner.
        val rect = Rect(0, 0, canvas.width, canvas.height)
        // Any size other than "small" takes the wide branch.
        if (size == "small") {
            when (entry?.code) {
                "NO_FRIENDS" -> {
                    val drawable = ResourceHelper.getDrawable(
                        context,
                        2131232509
                    )
                    canvas.drawBitmap(drawable.toBitmap(), 0f, 0f, null)
                }
                "NO_MUSICS" -> {
                    val backgroundColor = "#292929"
                    canvas.drawColor(Color.parseColor(backgroundColor))
                }
                else -> {
                    // A null entry also lands here with an empty URL. The load then fails and the
                    // fallback drawable is used. Size is in pixels, and the result is stretched to
                    // the canvas by the rect.
                    val bitmap = loadBitmap(
                        context,
                        entry?.cover.orEmpty(),
                        Size(155, 155)
                    ) ?: ResourceHelper.getDrawable(
                        context,
                        2131232509
                    ).toBitmap()
                    canvas.drawBitmap(bitmap, null, rect, null)
                }
            }
        } else {
            when (entry?.code) {
                "NO_FRIENDS" -> {
                    val drawable = ResourceHelper.getDrawable(
                        context,
                        2131232510
                    )
                    canvas.drawBitmap(drawable.toBitmap(), 0f, 0f, null)
                }
                "NO_MUSICS" -> {
                    val backgroundColor = "#292929"
                    canvas.drawColor(Color.parseColor(backgroundColor))
                }
                else -> {
                    val bitmap = loadBitmap(
                        context,
                        entry?.cover.orEmpty(),
                        Size(329, 155)
                    ) ?: ResourceHelper.getDrawable(
                        context,
                        2131232510
                    ).toBitmap()
                    canvas.drawBitmap(bitmap, null, rect, null)
                }
            }
        }
    }

    suspend fun updateRemoteViews(
        context: Context,
        shareMusic: ShareMusicWidgetDbData,
        rv: RemoteViews,
        size: String
    ) {
        // "small" selects the square view; any other value selects the wide one.
        if (size == "small") {
            rv.setImageViewBitmap(
                R.id.content,
                buildSmallEntryView(context, shareMusic)
            )
        } else {
            rv.setImageViewBitmap(
                R.id.content,
                buildEntryView(context, shareMusic)
            )
        }
    }

}
