package app.island

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.callback2.CallbackDispatcher
import app.dispatch.ActionCountDownTimer
import app.normelio.request.ResponseMapper
import auth.HttpFacade
import io.belvinor.android.box.data.FilmMusicLrc
import io.reactivex.disposables.Disposable
import json.JsonUtils
import kotlinx.coroutines.Job

/**
 * Finds the lyric of the song the music notification plays and follows its position, so the
 * dynamic island can show the current line. The search goes from NetEase (started by
 * [SongLyricFetchJob]) to QQ Music, QQ Music again by keyword, Kugou and Migu, each step taken when
 * the one before finds no match or fails.
 */
class LyricFetcher(val context: Context) {

    /** The song the lyric belongs to. */
    var songName: String = ""

    /** The lyric line broadcast last; a line is sent only when it changes. */
    var artistName: String = ""

    /** The playing position in milliseconds, advanced by the tick timer. */
    var musicPosition: Long = 0L

    /** The whole lyric text, empty when none was found. */
    @JvmField var lyricContent: String = ""

    /** The parsed lyric the tick timer reads the current line from; null without a lyric. */
    @JvmField var lyricListener: CallbackDispatcher? = null

    /** The 250 ms tick timer that advances [musicPosition]. */
    var countDownTimer: ActionCountDownTimer? = null

    /** Set when playback stopped the timer, so the next song starts it again. */
    var timerRunning: Boolean = false

    /** The running lyric search, cancelled when playback stops or the song changes. */
    var dispatcher: Job? = null

    /** The search request in flight, if any. */
    var pendingLyricRequest: Disposable? = null

    init {
        currentState = this
        // The position ticks from the moment the helper exists.
        restartCountdown()
    }

    // The media session callback reads the same state under these names.
    var position: Long
        get() = musicPosition
        set(value) {
            musicPosition = value
        }

    /** Whether the tick timer was stopped and waits for [refresh]. */
    val pendingRefresh: Boolean get() = timerRunning

    fun refresh() = restartCountdown()

    fun sendAction(action: String, extras: Bundle) = sendBroadcastWithExtras(action, extras)

    /** Starts the tick timer anew. */
    fun restartCountdown() {
        timerRunning = false
        countDownTimer?.cancel()
        countDownTimer = ActionCountDownTimer(this, 2, true).also { it.start() }
    }

    fun updateLyricContent(content: String) {
        lyricContent = content
        currentLyric = content
    }

    /** Shows [lyric], or clears the lyric when it is empty. */
    fun updateLyric(lyric: String) {
        LyricResultHandler(this, if (lyric.isEmpty()) 3 else 4).invoke(lyric)
    }

    fun sendBroadcastWithExtras(action: String, extras: Bundle) {
        val intent = Intent(action)
        intent.putExtras(extras)
        // Kept inside this app.
        intent.setPackage(context.packageName)
        context.sendBroadcast(intent)
    }

    // QQ Music, JSONP answer: a match fetches its lyric, none moves on to the keyword search.
    fun searchQq(duration: Long, songName: String, singerName: String) {
        val request = HttpFacade.getRequest(QQ_SEARCH_URL, String::class)
            .addParam(1, "p").addParam(10, "n").addParam(songName, "w")
        pendingLyricRequest = request.dataObservable()
            .map { ResponseMapper(5).invoke(it)!! }
            .subscribe(
                { MusicAlbumLookup(this, songName, singerName, duration, duration / 1000, 0).invoke(it) },
                { LyricFetchTask(this, songName, singerName, duration, 0).invoke(it) },
            )
    }

    // QQ Music again, as plain JSON and by song and singer name.
    fun searchLyricByKeyword(duration: Long, songName: String, singerName: String) {
        val request = HttpFacade.getRequest(QQ_SEARCH_URL, String::class)
            .addParam(1, "p").addParam(10, "n").addParam("json", "format").addParam("$songName $singerName", "w")
        pendingLyricRequest = request.dataObservable()
            .map { ResponseMapper(6).invoke(it)!! }
            .subscribe(
                { MusicAlbumLookup(this, songName, singerName, duration, duration / 1000, 1).invoke(it) },
                { LyricFetchTask(this, songName, singerName, duration, 1).invoke(it) },
            )
    }

    fun searchKugou(duration: Long, songName: String, singerName: String) {
        val request = HttpFacade.getRequest(KUGOU_SEARCH_URL, String::class)
            .addParam(1, "page").addParam(10, "pagesize").addParam("$songName $singerName", "keyword")
        pendingLyricRequest = request.dataObservable()
            .map { ResponseMapper(2).invoke(it)!! }
            .subscribe(
                { MusicAlbumLookup(this, songName, singerName, duration, duration / 1000, 2).invoke(it) },
                { LyricFetchTask(this, songName, singerName, duration, 2).invoke(it) },
            )
    }

    // The last source: without a Migu match the lyric is cleared.
    fun searchMigu(duration: Long, songName: String, singerName: String) {
        val request = HttpFacade.getRequest(MIGU_SEARCH_URL, String::class)
            .addParam("$songName $singerName", "text").addParam(1, "pageNo").addParam(10, "pageSize")
            .addParam("{\"song\":1}", "searchSwitch")
        pendingLyricRequest = request.dataObservable()
            .map { ResponseMapper(0).invoke(it)!! }
            .subscribe(
                { LyricFetchTask(this, songName, singerName, duration / 1000, 3).invoke(it) },
                {
                    updateLyric("")
                    pendingLyricRequest = null
                },
            )
    }

    /** Loads the lyric of the QQ Music song [songMid]. */
    fun fetchQqLyric(songMid: String) {
        val request = HttpFacade.getRequest(QQ_LYRIC_URL, String::class)
            .addHeader("Referer", "https://y.qq.com/")
            .addParam(songMid, "songmid").addParam("json", "format").addParam(1, "nobase64")
        pendingLyricRequest = request.dataObservable()
            .map { JsonUtils.fromJson(FilmMusicLrc::class.java, it as String) ?: FilmMusicLrc() }
            .subscribe({ LyricResultHandler(this, 2).invoke(it) }, { updateLyric("") })
    }

    fun onPrimarySearchFailed(duration: Long, songName: String, singerName: String) =
        searchLyricByKeyword(duration, songName, singerName)

    fun onSecondarySearchFailed(duration: Long, songName: String, singerName: String) =
        searchKugou(duration, songName, singerName)

    fun onTertiarySearchFailed(duration: Long, songName: String, singerName: String) =
        searchMigu(duration, songName, singerName)

    companion object {
        private const val QQ_SEARCH_URL = "https://c.y.qq.com/soso/fcgi-bin/client_search_cp"
        private const val QQ_LYRIC_URL = "https://c.y.qq.com/lyric/fcgi-bin/fcg_query_lyric_new.fcg"
        private const val KUGOU_SEARCH_URL = "https://songsearch.kugou.com/song_search_v2"
        private const val MIGU_SEARCH_URL = "https://pd.musicapp.migu.cn/MIGUM3.0/v1.0/content/search_all.do"

        /** The helper created last, for the log. */
        @JvmStatic
        var currentState: LyricFetcher? = null

        /** Whether the dynamic island shows lyrics (see refreshZenteNix). */
        @JvmStatic
        var lyricEnabled: Boolean = false

        @JvmStatic
        fun isLyricEnabled(): Boolean = lyricEnabled

        /** The lyric of the playing song, kept for the music screens. */
        @JvmStatic
        var currentLyric: String? = null

        @JvmStatic
        val lyrics: String? get() = currentLyric

        /** The playing position the lyric screens start from. */
        @JvmStatic
        var savedPosition: Long = 0L

        @JvmStatic
        val lyricMeta: Long get() = savedPosition

        @JvmStatic
        var lastPosition: Long
            get() = savedPosition
            set(value) {
                savedPosition = value
            }

        @JvmStatic
        fun isAvailable(): Boolean = lyricEnabled

        /** Moves on from NetEase to QQ Music. */
        @JvmStatic
        fun requestFallbackLyric(fetcher: LyricFetcher, songName: String, singerName: String, duration: Long) =
            fetcher.searchQq(duration, songName, singerName)
    }
}
