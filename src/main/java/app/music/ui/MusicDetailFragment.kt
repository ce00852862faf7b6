/*
 * Runs the ipod music detail page. createDataSource fetches the widget's data for widgetId, and
 * applyTheme picks backgrounds from musicInfo's pattern. The page then either shows a purchase
 * prompt through showPayPrompt or binds the track stored in the notification music prefs of
 * AppPrefs. Binding goes from bindTrial or bindNotificationMusic to bindPlayingState and then
 * bindMusicInfo, and launches a NotificationImageLoader on Dispatchers.IO; covers reach the screen
 * through loadCoverImage. One countDownTimer field is shared by bindMusicInfo, startProgressTimer,
 * updateProgress and onDestroy, and the two synchronized methods replace it under the fragment's
 * lock.
 */
package app.music.ui

import android.graphics.Bitmap
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import app.actions.ProgressLogAction
import app.dispatch.ActionCountDownTimer
import coroutines.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import app.callback2.ActionThunk
import app.car.AgreeClickListener
import app.explore.ui.MusicEvent
import app.explore3.AppPrefs
import app.explore3.setClickListenerSafe
import app.island.LyricFetcher
import auth.HttpFacade
import app.language.ui.LocaleUtils
import logging.LogUtils as LogUtil
import app.measurement.PlaybackTracker
import io.reactivex.Observable
import app.bluetooth.ui2.RxMapper
import defaults.DefaultCropSettings
import app.observable.MappedObservable
import app.statusbar.StatusBarHelper
import app.ui.binding.BaseBindingFragment
import app.util4.wrapFailure
import app.viewbinding.MusicPlayerBinding2
import app.widget.content.PageType
import app.widget.data.IpodMusicWidgetData
import app.image.ImageLoader
import io.belvinor.android.box.ui.music.IpodMusicPlaybackReceiver
import org.greenrobot.eventbus.Subscribe
import io.belvinor.android.box.data.ExploreDefaultEntryItemData

/**
 * The ipod music detail page. MusicPlayerBinding2's slot names are guesses; in the layout's id
 * order playButton is the cover image, coverFrame the buy-VIP button, lyricFrame the local-trial
 * button, bottomLayout the music info, progressLayout the controls, modeButton the pay background,
 * titleMarquee the singer and artistMarquee the title.
 */
class MusicDetailFragment : BaseBindingFragment<MusicPlayerBinding2>() {
    override fun pageType() = true
    var musicInfo: IpodMusicWidgetData? = null
    var musicDuration: Long = 0L
    var musicPlaying: Boolean = false
    var musicName: String = ""
    var musicSinger: String = ""
    var musicImagePath: String = ""
    var musicTitle: String = ""
    var previousTitle: String = ""
    var musicLyricView: String = ""
    var musicSubtitle: String = ""
    var lastPosition: Long = 0L
    var shareReceiver: IpodMusicPlaybackReceiver? = null
    var loadedId: Int? = null
    var widgetId: String = ""
    var widgetFamily: String = ""
    var countDownTimer: ActionCountDownTimer? = null

    /** Cover state of the notification music (NotificationImageLoader, IpodMusicPlaybackReceiver). */
    var currentImage: String = ""
    var lastImage: String = ""
    var defaultImagePath: String = ""

    /** The song whose cover load last started; the image-update receiver reloads it. */
    var loadedSong: String
        get() = currentImage
        set(value) { currentImage = value }

    /** The song an image-update broadcast belongs to. */
    var imageSong: String
        get() = lastImage
        set(value) { lastImage = value }

    val latestImage: String get() = musicName

    var imagePath: String
        get() = musicImagePath
        set(value) { musicImagePath = value }

    /** The cover's dominant colour becomes the placeholder colour (WidgetClickHandler 8), then the cover is shown. */
    fun applyCoverPalette(views: MusicPlayerBinding2, palette: androidx.palette.graphics.Palette?, bitmap: Bitmap?) {
        // getDominantColor returns its argument, 0, when the palette has no dominant swatch, so
        // loadedId becomes 0 rather than staying null.
        palette?.let { loadedId = it.getDominantColor(0) }
        if (bitmap != null) loadCoverImage(views, bitmap)
    }
    // Set by the paywall's local-trial click (AgreeClickListener kind 20), which then binds the player.
    var isLocalTrialing: Boolean = false

    override fun getBindingInflater() = IpodMusicPlayDetailInflater.inflater

    override fun isSpecialPage() = true

    override fun defaultPageName() = PageType.FILM_MUSIC_DETAIL

    override fun isLazyLoad() = false

    override fun createAltTrackingParams() = WidgetClickHandler(this, 11)

    override fun createBindingCallback() = WidgetClickHandler(this, 0)

    /**
     * The request path is built from widgetId as it stands when this runs. Responses pass through
     * RxMapper kind 22 over WidgetClickHandler kind 9. Errors reach RxMapper kind 23 over
     * WidgetClickHandler kind 10 through doOnError, which observes an error without stopping it
     * from reaching subscribers.
     */
    override fun createDataSource(): Observable<*>? {
        val id = widgetId
        val request = HttpFacade.createNavigator(
            ExploreDefaultEntryItemData::class.java,
            "/v1/widgets/$id/get"
        ).dataObservable()
        val firstHandler = WidgetClickHandler(this, 9)
        val wrapped: Observable<*> = MappedObservable(
            request,
            RxMapper(firstHandler, 22),
            DefaultCropSettings.EMPTY_CONSUMER,
            DefaultCropSettings.EMPTY_ACTION
        )
        val secondHandler = WidgetClickHandler(this, 10)
        return wrapped.doOnError(RxMapper(secondHandler, 23))
    }

    /**
     * The refresh argument is ignored: the base class always gets true, and the theme is then
     * reapplied from musicInfo.
     */
    override fun loadData(refresh: Boolean) {
        super.loadData(true)
        applyTheme(musicInfo)
    }

    /**
     * Swaps the player layout for the purchase prompt by hiding the playback rows and showing the
     * purchase views. The local-trial button appears only when showCover is true.
     */
    fun showPayPrompt(views: MusicPlayerBinding2, showCover: Boolean) {
        views.artistMarquee.text = rootContext.getString(2131887485)
        views.titleMarquee.text = rootContext.getString(2131887484)
        views.bottomLayout.visibility = View.GONE
        views.progressLayout.visibility = View.GONE
        views.coverFrame.visibility = View.VISIBLE
        views.controlGroup.visibility = View.VISIBLE
        views.lyricFrame.visibility = if (showCover) View.VISIBLE else View.GONE
        views.lyricFrame.setClickListenerSafe(AgreeClickListener(20, this, views))
        views.rootView.setBackgroundColor(rootContext.getColor(2131099953))
    }

    fun applyTheme(info: IpodMusicWidgetData?) {
        val views = binding
        // Only a pattern of exactly "LIGHT" selects the first resource of each pair; any other
        // value, or a null info, selects the second.
        val isDark = info?.pattern == "LIGHT"
        views.rootView.setBackgroundResource(if (isDark) 2131232354 else 2131232353)
        views.coverImage.setImageResource(if (isDark) 2131232356 else 2131232355)
    }

    /**
     * When PlaybackTracker reports a track change, the lyrics refresh and the progress timer is
     * started, or restarted if one exists. Otherwise both timers are cancelled, while the field
     * still holds the cancelled timer.
     */
    fun bindMusicInfo(views: MusicPlayerBinding2) {
        if (PlaybackTracker.trackChanged) {
            views.lyricView.refresh()
            val timer = countDownTimer
            if (timer == null) {
                startProgressTimer()
                return
            }
            timer.cancel()
            countDownTimer?.start()
            return
        }
        views.lyricView.countDownTimer?.cancel()
        countDownTimer?.cancel()
    }

    fun bindPlayingState(views: MusicPlayerBinding2) {
        // Nothing is bound unless musicPlaying was set, as bindTrial does before calling
        // bindNotificationMusic.
        if (!musicPlaying) {
            return
        }
        val lyricView = views.lyricView
        views.bottomLayout.visibility = View.VISIBLE
        views.progressLayout.visibility = View.VISIBLE
        lyricView.visibility = View.VISIBLE
        views.controlGroup.visibility = View.GONE
        views.coverFrame.visibility = View.GONE
        views.lyricFrame.visibility = View.GONE
        views.modeButton.visibility = View.GONE
        // Track details are reread from the notification prefs on every call, so they follow the
        // latest stored track rather than musicInfo.
        musicName = AppPrefs.getPref("", "key_notification_music_name") as String
        musicDuration = (AppPrefs.getPref(0L, "key_notification_music_duration") as Number).toLong()
        val artistName = AppPrefs.getPref("", "key_notification_music_singer") as String
        musicImagePath = AppPrefs.getPref("", "key_notification_music_image_path") as String
        lyricView.visibility = View.VISIBLE
        // Both flags must be taken before previousTitle is overwritten below. On the very first
        // call isFirstLoad is true, and with previousTitle "A" and musicName "B" it is false while
        // songChanged is true.
        val isFirstLoad = previousTitle.isEmpty()
        val songChanged = previousTitle != musicName
        LogUtil.d(null, ActionThunk(this, songChanged, 4))
        previousTitle = musicName
        views.artistMarquee.text = previousTitle
        views.titleMarquee.text = if (LocaleUtils.isChineseLocale()) artistName else "Music from \"$artistName\""
        views.playButton.visibility = View.VISIBLE
        bindMusicInfo(views)
        // The cover loader is launched on Dispatchers.IO with the two flags taken above, after the
        // texts and timers are already bound.
        CoroutineLauncher.launch(
            CoroutineLauncher.defaultScope(),
            Dispatchers.IO,
            null,
            { NotificationImageLoader(isFirstLoad, songChanged, this@MusicDetailFragment, views).load(this) },
            2
        )
    }

    /**
     * The local trial's binding (AgreeClickListener kind 20): the player is shown as for a paid
     * page, as the trial branch of WidgetClickHandler kind 9 does.
     */
    fun bindTrial(views: MusicPlayerBinding2) {
        musicPlaying = true
        bindNotificationMusic(views)
    }

    /**
     * Without a stored track name, the page shows a placeholder and returns. It sets fixed texts,
     * uses the default drawable as the cover (set as a resource when it cannot become a bitmap)
     * and hides the controls.
     */
    fun bindNotificationMusic(views: MusicPlayerBinding2) {
        applyTheme(musicInfo)
        val notificationName = AppPrefs.getPref("", "key_notification_music_name") as CharSequence
        if (notificationName.isEmpty()) {
            views.bottomLayout.visibility = View.VISIBLE
            views.progressLayout.visibility = View.VISIBLE
            views.lyricView.visibility = View.INVISIBLE
            views.coverFrame.visibility = View.GONE
            views.lyricFrame.visibility = View.GONE
            views.artistMarquee.text = rootContext.getString(2131887482)
            views.titleMarquee.text = rootContext.getString(2131887481)
            val musicPlayPause = AppCompatResources.getDrawable(rootContext, 2131232362)
            val composite: Bitmap? = musicPlayPause?.toBitmap()
            if (composite != null) {
                loadCoverImage(views, composite)
            } else {
                views.playButton.setImageResource(2131232362)
            }
            views.controlGroup.visibility = View.GONE
            return
        }
        // A known track goes through bindPlayingState. A stored lyric is then drawn at
        // LyricFetcher.savedPosition, and the progress timer is moved to that position.
        bindPlayingState(views)
        if (LyricFetcher.currentLyric?.isNotEmpty() == true) {
            binding.lyricView.updateLyric(LyricFetcher.savedPosition, musicName, LyricFetcher.currentLyric ?: "")
            updateProgress(LyricFetcher.savedPosition)
        }
    }

    /**
     * Failures from ImageLoader go to wrapFailure, so they do not escape to callers such as
     * BitmapSetRunnable or applyCoverPalette.
     */
    fun loadCoverImage(views: MusicPlayerBinding2, bitmap: Bitmap) {
        try {
            ImageLoader.loadImage(views.playButton, bitmap, WidgetClickHandler(this, 8))
        } catch (th: Throwable) {
            wrapFailure(th)
        }
    }

    /**
     * Shares the fragment's lock with updateProgress, so clearing countDownTimer there and
     * creating it here do not interleave.
     */
    @Synchronized
    fun startProgressTimer() {
        val timer = countDownTimer
        // A timer that already exists is left running.
        if (timer != null) {
            return
        }
        if (countDownTimer != null) {
            countDownTimer?.cancel()
        }
        countDownTimer = null
        // A fresh ActionCountDownTimer with kind 8 is created only when the field was empty.
        countDownTimer = ActionCountDownTimer(this, 8)
        countDownTimer?.start()
    }

    override fun onResume() {
        super.onResume()
        StatusBarHelper.setLightStatusBar(requireActivity(), true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // unregisterReceiver throws when the receiver is not registered, and the catch routes
            // that to wrapFailure.
            requireActivity().unregisterReceiver(shareReceiver)
        } catch (th: Throwable) {
            wrapFailure(th)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling and clearing the timer here stops further ticks once the fragment is
        // destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    @Subscribe
    fun onEvent(event: MusicEvent) {
        // Any MusicEvent delivered by EventBus reloads the data and reapplies the theme through
        // loadData.
        loadData(true)
    }

    @Synchronized
    fun updateProgress(position: Long) {
        // A repeated position is ignored, so the timer is not restarted for the same value.
        if (position == lastPosition) {
            return
        }
        countDownTimer?.cancel()
        // The field must be cleared before startProgressTimer, which returns early while a timer
        // is assigned. For example, with lastPosition 0, a call with position 5000 replaces the
        // timer and stores 5000, and a second call with 5000 returns at once.
        countDownTimer = null
        LogUtil.d(null, ProgressLogAction(1, position, this))
        lastPosition = position
        startProgressTimer()
    }
}
