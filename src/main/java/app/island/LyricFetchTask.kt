/*
 * Chooses a lyric source from search results and starts the lyric download, or reports a failed
 * search back to LyricFetcher. Each instance is bound to one song (title, singer, duration) and to
 * a kind that selects what invoke does. Kinds 3 and 4 pick a candidate through a series of ever
 * looser matches, then subscribe to an HTTP request through MappedObservable with a
 * LyricResultHandler bound to the same fetcher. When no candidate qualifies, kind 3 clears the
 * lyric, while kind 4 and unknown kinds call LyricFetcher.requestFallbackLyric.
 */
package app.island

import defaults.DefaultCropSettings
import app.common.ResourceHelper
import app.deeplink.CallbackDispatcher
import app.dispatch3.ActionRunner
import androidx.core.os.bundleOf
import app.home.MusicDebugLogger
import auth.HttpFacade
import app.observable.MapOperator
import app.observable.MappedObservable
import app.explore3.AppPrefs
import app.normelio.request.ResponseMapper
import app.widget9.WidgetManager
import io.belvinor.android.box.data.FilmMusicArtists
import io.belvinor.android.box.data.FilmMusicItem
import io.belvinor.android.box.data.MiguFilmMusicItem
import io.belvinor.android.box.data.MiguFilmMusicReqList
import io.belvinor.android.box.data.OfficialCloudFilmMusicResponse
import kotlin.jvm.internal.Ref

/**
 * kind is fixed at construction and picks the branch of invoke, so one class serves as several
 * different callbacks.
 */
class LyricFetchTask(
    @JvmField val fetcher: LyricFetcher,
    @JvmField val songName: String,
    @JvmField val artist: String,
    @JvmField val duration: Long,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Only kinds 3 and 4 read param, and it must then be a non-null response of the matching type,
     * or the unchecked cast throws. Every path returns Unit, and owner and converter are used only
     * when a request is started.
     */
    override fun invoke(param: Any?): Any? {
        val owner = DefaultCropSettings.defaultOwner
        val converter = DefaultCropSettings.defaultConverter

        when (kind) {
            0 -> {
                fetcher.onPrimarySearchFailed(duration, songName, artist)
                return Unit
            }
            1 -> {
                fetcher.onSecondarySearchFailed(duration, songName, artist)
                return Unit
            }
            2 -> {
                fetcher.onTertiarySearchFailed(duration, songName, artist)
                return Unit
            }
            3 -> {
                val response = param as MiguFilmMusicReqList
                // The pick lives in a holder rather than a plain local, and the holder itself, not
                // its current value, is handed to MusicDebugLogger below.
                val itemRef = Ref.ObjectRef<MiguFilmMusicItem?>()

                // Exact match by title, singer and duration
                var match: MiguFilmMusicItem? = null
                // Stops at the first candidate equal on all three fields. Durations must be
                // exactly equal, so a listed 215000 fails against a requested 215001. Each
                // candidate is passed to ResourceHelper.launch before it is tested.
                for (candidate in response.result) {
                    ResourceHelper.launch(null, MiguMatchLogMessage(candidate, songName, artist, duration, 0))
                    if (candidate.songName == songName && candidate.singer == artist && candidate.Duration == duration) {
                        match = candidate
                        break
                    }
                }
                itemRef.element = match

                // Fall back to title and duration
                if (itemRef.element?.lyricUrl.isNullOrEmpty()) {
                    // Runs when the pick is null or has a null or empty lyricUrl, and replaces it
                    // outright. If no candidate fits this rule, the holder becomes null and the
                    // next rule gets a turn.
                    itemRef.element = response.result.firstOrNull { candidate ->
                        ResourceHelper.launch(null, MiguLyricQuery(candidate, songName, duration, 0))
                        candidate.songName == songName && candidate.Duration == duration
                    }
                }

                // Fall back to singer and duration
                if (itemRef.element?.lyricUrl.isNullOrEmpty()) {
                    itemRef.element = response.result.firstOrNull { candidate ->
                        ResourceHelper.launch(null, MiguLyricQuery(candidate, artist, duration, 1))
                        candidate.singer == artist && candidate.Duration == duration
                    }
                }

                // Fall back to title and singer
                if (itemRef.element?.lyricUrl.isNullOrEmpty()) {
                    // This is the only rule that ignores duration. For example, the right title
                    // and singer with duration 216000 against a requested 215000 fails the three
                    // rules above and is picked here.
                    itemRef.element = response.result.firstOrNull { candidate ->
                        ResourceHelper.launch(null, ActionRunner(candidate, songName, 4, artist))
                        candidate.songName == songName && candidate.singer == artist
                    }
                }

                // Debug logging
                ResourceHelper.launch(null, MusicDebugLogger(itemRef, 2))

                // Fetch the lyric from the matched item's lyric URL
                if (!itemRef.element?.lyricUrl.isNullOrEmpty()) {
                    val lyricUrl = itemRef.element?.lyricUrl ?: ""
                    // The response goes to LyricResultHandler(fetcher, 4) as a String with no
                    // mapping stage, unlike kind 4.
                    val request = HttpFacade.getDataObservableWithParamsAndBody(lyricUrl, String::class)
                    request.addHeader("ApplicationId", "xxx")
                    val observable = request.dataObservable()
                    val callback = CallbackAdapter(LyricResultHandler(fetcher, 4), 8)
                    MappedObservable(observable, callback, converter, owner).subscribe()
                } else {
                    // With no usable URL, the lyric is set to empty and the pending request is
                    // dropped; no other source is tried.
                    fetcher.updateLyric("")
                    fetcher.pendingLyricRequest = null
                }
                return Unit
            }
            4 -> {
                val response = param as OfficialCloudFilmMusicResponse
                val itemRef = Ref.ObjectRef<FilmMusicItem?>()

                // Exact match by name, first artist and duration
                var match: FilmMusicItem? = null
                // Same cascade as kind 3, but only the first entry of artists is compared, so a
                // record with no artists never matches on singer. A pick is judged by a non-empty
                // id, not a lyric URL.
                for (candidate in response.records) {
                    ResourceHelper.launch(null, FilmMusicDurationQuery(candidate, songName, artist, duration, 0))
                    if (candidate.name == songName &&
                        (candidate.artists.firstOrNull() as FilmMusicArtists?)?.name == artist &&
                        candidate.duration == duration
                    ) {
                        match = candidate
                        break
                    }
                }
                itemRef.element = match

                // Fallback: match by name + duration only
                if (itemRef.element?.id.isNullOrEmpty()) {
                    itemRef.element = response.records.firstOrNull { candidate ->
                        ResourceHelper.launch(null, FilmMusicLyricLogger(candidate, songName, duration, 0))
                        candidate.name == songName && candidate.duration == duration
                    }
                }

                // Fallback: match by artist name + duration
                if (itemRef.element?.id.isNullOrEmpty()) {
                    itemRef.element = response.records.firstOrNull { candidate ->
                        ResourceHelper.launch(null, FilmMusicLyricLogger(candidate, artist, duration, 1))
                        (candidate.artists.firstOrNull() as FilmMusicArtists?)?.name == artist &&
                            candidate.duration == duration
                    }
                }

                // Fallback: match by name + artist name
                if (itemRef.element?.id.isNullOrEmpty()) {
                    itemRef.element = response.records.firstOrNull { candidate ->
                        ResourceHelper.launch(null, FilmMusicLyricQuery(candidate, songName, artist, 0))
                        candidate.name == songName &&
                            (candidate.artists.firstOrNull() as FilmMusicArtists?)?.name == artist
                    }
                }

                // Debug logging
                ResourceHelper.launch(null, MusicDebugLogger(itemRef, 3))

                val songId = itemRef.element?.id
                // A pick without an id goes to requestFallbackLyric instead of making a request.
                if (!songId.isNullOrEmpty()) {
                    // Notification cover image
                    val coverUrl = itemRef.element?.coverImgUrl
                    // The cover path is stored before WidgetManager.initializeOnce runs and the
                    // broadcast, which carries an empty bundle, is sent. A record with no cover
                    // skips all three, but the lyric request still goes out.
                    if (!coverUrl.isNullOrEmpty()) {
                        AppPrefs.putPref("key_notification_music_image_path", coverUrl)
                        WidgetManager.initializeOnce()
                        fetcher.sendBroadcastWithExtras(
                            "io.belvinor.android.box.NOTIFICATION_MUSIC_ACTION_URL_IMAGE_UPDATE",
                            bundleOf()
                        )
                    }

                    // Fetch lyric from NetEase API
                    val fullBody = "{\"appId\":\"YOUR_APP_ID\",\"accessToken\":\"YOUR_ACCESS_TOKEN\",\"timestamp\":" +
                        System.currentTimeMillis() +
                        ",\"url\":\"/openapi/music/basic/song/lyric/get/v2\",\"bizContentJson\":\"{\\\"songId\\\":\\\"" +
                        songId + "\\\"}\"}"
                    // bizContentJson is itself a JSON string, hence the doubly escaped quotes
                    // around songId, and the timestamp is taken as the body is built. The endpoint
                    // comes from the lyric.get.url system property, with the literal as the
                    // default.
                    val request = HttpFacade.getPostRequestWithBody(
                        System.getProperty("lyric.get.url", "https://interface.music.163.com/api/growth/external/sandbox/request"),
                        String::class
                    )
                    request.addHeader("accept", "application/json;charset=utf-8, text/javascript")
                    request.addHeader("accept-language", "zh-CN,zh;q=0.9")
                    request.setBody(fullBody)
                    val observable = request.dataObservable()

                    // Unlike kind 3, the response passes through a MapOperator stage built from
                    // ResponseMapper before LyricResultHandler(fetcher, 1) gets it.
                    val op = MapOperator(observable, CallbackDispatcher(ResponseMapper(1), 27), 1)
                    val callback = CallbackAdapter(LyricResultHandler(fetcher, 1), 2)
                    MappedObservable(op, callback, converter, owner).subscribe()
                } else {
                    // Fall back to the next lyric source
                    LyricFetcher.requestFallbackLyric(fetcher, songName, artist, duration)
                }
                return Unit
            }
            else -> {
                // Kinds above 4 go straight to the fallback source without reading param.
                LyricFetcher.requestFallbackLyric(fetcher, songName, artist, duration)
                return Unit
            }
        }
    }
}
