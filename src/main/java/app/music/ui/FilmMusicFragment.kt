/*
 * Shows details of the music now playing, read from AppPrefs values under the notification music
 * keys, and switches one binding between a playing layout, an empty layout and a pay layout.
 * showMusicOrEmpty picks the layout from the stored name. bindMusicInfo fills the playing layout
 * and starts loadNotificationCover on Dispatchers.IO, and the cover comes back through
 * applyCoverPalette and setCoverBitmap. isEmptyState carries over from the empty and pay layouts,
 * so the next bind shows controlBlurView again. A MusicEvent reloads the page, and
 * createDataSource fetches the widget named by widgetId.
 */
package app.music.ui

import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.bluetooth.ui2.RxMapper
import app.explore.ui.MusicEvent
import app.explore3.AppPrefs
import app.explore3.ImageHelper
import app.explore3.setClickListenerSafe
import app.island.LyricFetcher
import app.measurement.PlaybackTracker
import app.ui.binding.BaseBindingFragment
import io.belvinor.android.box.databinding.FragmentFilmMusicPlayDetailBinding
import android.os.Bundle
import auth.HttpFacade
import app.language.ui.LocaleUtils
import coroutines.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.Subscribe
import app.image.ImageLoader
import io.belvinor.android.box.R
import io.belvinor.android.box.data.ExploreDefaultEntryItemData
import io.reactivex.Observable
import app.observable.MappedObservable
import app.widget.content.PageType
import pl.droidsonroids.gif.GifDrawable
import defaults.DefaultCropSettings
import resources.ResourceHelper
import statusbar.StatusBarHelper
import app.callback2.ActionThunk

class FilmMusicFragment : BaseBindingFragment<FragmentFilmMusicPlayDetailBinding>() {
    override fun pageType() = true

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> Any? = PlayDetailBindingInflater

    @Subscribe
    fun onEvent(event: MusicEvent) {
        // Every MusicEvent forces a reload through loadData(true), and the event's fields are
        // never read.
        loadData(true)
    }

    /**
     * Holds the last bound music name. While it is empty, bindMusicInfo treats the next bind as
     * the first load.
     */
    var currentMusicName = ""
    var isLyricMode = false
    var widgetId = ""
    /**
     * Set by the empty and pay layouts, which both hide controlBlurView. bindMusicInfo reads the
     * flag to show the view again and then clears it.
     */
    var isEmptyState = false
    /**
     * Gate for bindMusicInfo: while it is false, a call changes nothing.
     */
    var needsUpdate = false
    /**
     * Stays null until applyCoverPalette stores a colour int here.
     */
    var playbackStatus: Int? = null
    var nameCache = ""
    var timeCache = ""

    var notificationImagePath = ""
    var notificationMusicName = ""

    var subtitleCache = ""
    var titleCache = ""

    /** The song whose cover load last started (the cover loader sets timeCache); the receiver reloads it. */
    var loadedSong: String
        get() = timeCache
        set(value) { timeCache = value }

    /** The song an image-update broadcast belongs to (the cover loader compares titleCache). */
    var imageSong: String
        get() = titleCache
        set(value) { titleCache = value }

    /** Log text of the cover loader, as ActivityInfo2 kinds 1/2 build it. */
    fun timelineFrom(): String =
        "FilmMusicPlayDetailFragment NOTIFICATION_MUSIC_ACTION_URL_IMAGE_UPDATE " + notificationImagePath

    /** The cover's dominant colour becomes the placeholder colour (PlayDetailClickHandler 7), then the cover is shown. */
    fun applyCoverPalette(binding: FragmentFilmMusicPlayDetailBinding, palette: androidx.palette.graphics.Palette?, bitmap: Bitmap?) {
        // getDominantColor(0) returns 0 when the palette has no dominant swatch, so the field
        // becomes 0 rather than staying null.
        palette?.let { playbackStatus = it.getDominantColor(0) }
        if (bitmap != null) setCoverBitmap(binding, bitmap)
    }
    var musicReceiver: io.belvinor.android.box.ui.music.FilmMusicPlaybackReceiver? = null

    override fun onResume() {
        super.onResume()
        StatusBarHelper.applyStatusBarStyle(requireActivity(), true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops any exception from unregisterReceiver, for example when musicReceiver is null or
        // was never registered.
        runCatching {
            requireActivity().unregisterReceiver(musicReceiver)
        }
    }

    override fun isLazyLoad(): Boolean = false

    override fun defaultPageName(): PageType = PageType.FILM_MUSIC_DETAIL
    override fun isSpecialPage(): Boolean = true

    override fun createBindingCallback(): (FragmentFilmMusicPlayDetailBinding) -> Any? = PlayDetailClickHandler(this, 9)
    override fun createAltTrackingParams(): (Bundle) -> Any? = PlayDetailClickHandler(this, 10)
    override fun createDataSource(): Observable<ExploreDefaultEntryItemData> {
        // widgetId is inserted into the request path as it stands.
        val request: Observable<ExploreDefaultEntryItemData> = HttpFacade.createNavigator(
            ExploreDefaultEntryItemData::class.java,
            "/v1/widgets/$widgetId/get"
        ).dataObservable().cast(ExploreDefaultEntryItemData::class.java)
        // Wraps the request so that each item goes through RxMapper with PlayDetailClickHandler
        // kind 0, using the empty crop-settings consumer and action.
        val mapped: Observable<ExploreDefaultEntryItemData> = MappedObservable(
            request,
            RxMapper(PlayDetailClickHandler(this, 0), 20),
            DefaultCropSettings.emptyConsumer,
            DefaultCropSettings.emptyAction
        )
        // doOnError only observes the error: handler kind 8 sees it, and the error still reaches
        // subscribers.
        return mapped.doOnError(RxMapper(PlayDetailClickHandler(this, 8), 21))
    }

    fun bindMusicInfo(binding: FragmentFilmMusicPlayDetailBinding) {
        if (!needsUpdate) return
        // The empty and pay layouts hide controlBlurView, so returning to the playing layout has
        // to show it again.
        if (isEmptyState) binding.controlBlurView.setVisibility(View.VISIBLE)
        isEmptyState = false
        // getPref takes "" as its default, and the result is cast, so a stored value of another
        // type throws a ClassCastException.
        notificationMusicName = AppPrefs.getPref("", "key_notification_music_name") as String
        val musicAuthor = AppPrefs.getPref("", "key_notification_music_singer") as String
        notificationImagePath = AppPrefs.getPref("", "key_notification_music_image_path") as String
        binding.lrcView.setVisibility(if (isLyricMode) View.VISIBLE else View.GONE)
        binding.tvTopTime.setVisibility(if (isLyricMode) View.GONE else View.VISIBLE)
        binding.groupPay.setVisibility(View.GONE)
        binding.layTop.setVisibility(View.VISIBLE)
        binding.layBuyVip.setVisibility(View.GONE)
        binding.layLocalTrial.setVisibility(View.GONE)
        binding.ivPayBg.setVisibility(View.GONE)
        
        // Both flags must be computed before currentMusicName is overwritten below. Example:
        // previous "" and new "A" give isFirstLoad true and musicChanged true. Previous "A" and
        // new "A" give false for both.
        val isFirstLoad = currentMusicName.isEmpty()
        val musicChanged = currentMusicName != notificationMusicName
        // Hands the change flag to a posted ActionThunk of kind 3.
        ResourceHelper.postTask(null, ActionThunk(this, musicChanged, 3))
        currentMusicName = notificationMusicName
        binding.artistMarquee.text = currentMusicName
        // Outside a Chinese locale, an author "X" gives the text Music from "X". Inside one, the
        // author is shown alone.
        val titleText = if (LocaleUtils.isChineseLocale()) musicAuthor else "Music from \"$musicAuthor\""
        binding.titleMarquee.text = titleText
        binding.gradientView.setVisibility(View.VISIBLE)
        binding.ivMusicImage.setVisibility(View.VISIBLE)
        binding.ivEmptyBg.setVisibility(View.GONE)
        binding.tvEmptyTips.setVisibility(View.GONE)
        // Syncs the play or pause icon, the lyric view and the GIFs with PlaybackTracker.
        updatePlaybackAnimation(binding)
        binding.root.setBackgroundColor(getRootContext().getColor(R.color.color_1C1C29))
        // The cover load runs off the main thread and receives the flags captured before the name
        // update.
        CoroutineLauncher.launch(
            CoroutineLauncher.createScope(),
            Dispatchers.IO,
            null,
            { loadNotificationCover(isFirstLoad, musicChanged, this@FilmMusicFragment, binding) },
            2
        )
    }

    fun showMusicOrEmpty(binding: FragmentFilmMusicPlayDetailBinding) {
        // Uses the same key that bindMusicInfo reads. A non-empty name selects the playing layout,
        // and anything else the empty layout.
        if ((AppPrefs.getPref("", "key_notification_music_name") as CharSequence).isNotEmpty()) {
            bindMusicInfo(binding)
            val lyrics = LyricFetcher.lyrics
            // Lyrics are pushed only when LyricFetcher holds non-empty text, keyed by the name
            // bindMusicInfo just stored.
            if (!lyrics.isNullOrEmpty()) {
                requireBinding().lrcView.updateLyric(LyricFetcher.lyricMeta, notificationMusicName, LyricFetcher.lyrics ?: "")
            }
            return
        }
        // Marks the empty state so that a later bindMusicInfo restores controlBlurView.
        isEmptyState = true
        binding.artistMarquee.text = getRootContext().getString(R.string.idfi_music_artistTip)
        binding.titleMarquee.text = getRootContext().getString(R.string.idfi_music_artistSubTip)
        binding.ivEmptyBg.setVisibility(View.VISIBLE)
        binding.tvEmptyTips.setVisibility(View.VISIBLE)
        binding.ivMusicImage.setVisibility(View.GONE)
        binding.lrcView.setVisibility(View.GONE)
        binding.tvTopTime.setVisibility(View.VISIBLE)
        binding.groupPay.setVisibility(View.GONE)
        binding.layTop.setVisibility(View.VISIBLE)
        (binding.gifOne.getDrawable() as? GifDrawable)?.stop()
        (binding.gifTwo.getDrawable() as? GifDrawable)?.stop()
        binding.gradientView.setVisibility(View.VISIBLE)
        binding.layBuyVip.setVisibility(View.GONE)
        binding.layLocalTrial.setVisibility(View.GONE)
        binding.ivPayBg.setVisibility(View.GONE)
        binding.controlBlurView.setVisibility(View.GONE)
        binding.root.setBackgroundColor(getRootContext().getColor(R.color.color_1C1C29))
        binding.layTop.setBackgroundColor(getRootContext().getColor(R.color.color_80080814))
        // Fades top to bottom from color_80080814 to the same colour passed through applyAlpha
        // with 0f.
        binding.gradientView.setBackground(
            ImageHelper.createGradientDrawableWithColors(
                0.0f,
                0.0f,
                intArrayOf(getRootContext().getColor(R.color.color_80080814), ResourceHelper.applyAlpha(0f, getRootContext().getColor(R.color.color_80080814))),
                GradientDrawable.Orientation.TOP_BOTTOM,
                51
            )
        )
    }

    /**
     * PlaybackTracker.trackChanged acts as the playing flag here. When it is true, the view shows
     * the playing icon, refreshes the lyrics and starts the GIFs. When it is false, it cancels the
     * lyric countdown and stops both GIFs.
     */
    fun updatePlaybackAnimation(binding: FragmentFilmMusicPlayDetailBinding) {
        binding.iconLike.setImageResource(
            if (PlaybackTracker.trackChanged) R.drawable.svg_film_timebar_playing else R.drawable.svg_film_timebar_pause
        )
        if (PlaybackTracker.trackChanged) {
            binding.lrcView.refresh()
            // Both GIFs start only when gifOne holds a GifDrawable that is stopped. If gifOne's
            // drawable is not a GifDrawable, the comparison is false and neither GIF starts.
            if ((binding.gifOne.getDrawable() as? GifDrawable)?.isRunning == false) {
                (binding.gifOne.getDrawable() as? GifDrawable)?.start()
                (binding.gifTwo.getDrawable() as? GifDrawable)?.start()
            }
        } else {
            binding.lrcView.countDownTimer?.cancel()
            (binding.gifOne.getDrawable() as? GifDrawable)?.stop()
            (binding.gifTwo.getDrawable() as? GifDrawable)?.stop()
        }
    }

    /**
     * Shows the pay layout, with a single colour on the root, the top layout and the bottom bar.
     * showLike controls only whether layLocalTrial is visible.
     */
    fun showPayState(binding: FragmentFilmMusicPlayDetailBinding, showLike: Boolean) {
        // Counts as an empty state, so the next bindMusicInfo brings controlBlurView back.
        isEmptyState = true
        binding.artistMarquee.text = getRootContext().getString(R.string.idfi_music_likeTip)
        binding.titleMarquee.text = getRootContext().getString(R.string.idfi_music_likeSubTip)
        binding.ivEmptyBg.setVisibility(View.GONE)
        binding.tvEmptyTips.setVisibility(View.GONE)
        binding.ivMusicImage.setVisibility(View.GONE)
        binding.tvTopTime.setVisibility(View.GONE)
        (binding.gifOne.getDrawable() as? GifDrawable)?.stop()
        (binding.gifTwo.getDrawable() as? GifDrawable)?.stop()
        binding.gradientView.setVisibility(View.GONE)
        binding.controlBlurView.setVisibility(View.GONE)
        binding.layBuyVip.setVisibility(View.VISIBLE)
        binding.groupPay.setVisibility(View.VISIBLE)
        binding.layTop.setVisibility(View.GONE)
        binding.layLocalTrial.setVisibility(if (showLike) View.VISIBLE else View.GONE)
        // The listener is attached even when showLike leaves layLocalTrial hidden.
        binding.layLocalTrial.setClickListenerSafe(ClickListener(this, binding, 1))
        binding.ivPayBg.setVisibility(View.VISIBLE)
        binding.layTop.setBackgroundColor(getRootContext().getColor(R.color.color_24F99F))
        binding.root.setBackgroundColor(getRootContext().getColor(R.color.color_24F99F))
        binding.bottomBar.setBackgroundColor(getRootContext().getColor(R.color.color_24F99F))
    }

    fun setCoverBitmap(binding: FragmentFilmMusicPlayDetailBinding, bitmap: Bitmap) {
        // Any exception from displayBitmap is dropped, and the image view keeps its previous
        // content.
        runCatching {
            ImageLoader.displayBitmap(binding.ivMusicImage, bitmap, PlayDetailClickHandler(this, 7))
        }
    }
}
