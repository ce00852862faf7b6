/*
 * Takes a search response as a callback and picks the best-matching track by comparing the song
 * name, the first singer's name and the duration, relaxing the match in three steps. The
 * constructor's kind chooses the branch: 0 and 1 both read a QQFilmMusicReqList, and any other
 * value reads a KugouFilmMusicReqList. When a match is found, each branch either passes an
 * identifier to the LyricFetcher or starts a follow-up HTTP request. When no match is usable, each
 * branch hands the original query to a different search method on the LyricFetcher, so the
 * branches form a chain of fallbacks.
 */
package app.island

import app.dispatch3.ActionRunner
import app.explore3.AppPrefs
import app.eventbus.DefaultCropSettings
import app.home.MusicDebugLogger
import app.logging.ResourceHelper
import app.normelio.request.FunctionalAdapter
import app.normelio.request.ResponseMapper
import app.observable.MapOperator
import app.observable.MappedObservable
import androidx.core.os.bundleOf
import app.widget9.WidgetManager
import auth.HttpFacade
import io.belvinor.android.box.data.KugouFilmMusicItem
import io.belvinor.android.box.data.KugouFilmMusicReqList
import io.belvinor.android.box.data.QQFilmMusicItem
import io.belvinor.android.box.data.QQFilmMusicReqList
import io.belvinor.android.box.data.QQFilmMusicSinger
import kotlin.jvm.internal.Ref

/**
 * durationMs is compared for exact equality with each item's interval or Duration, so it must use
 * the same unit as the response; requestId is only forwarded to the fallback searches.
 */
class MusicAlbumLookup(
    private val notifier: LyricFetcher,
    private val songName: String,
    private val singerName: String,
    private val requestId: Long,
    private val durationMs: Long,
    private val kind: Int,
) : Function1<Any?, Unit> {

    /**
     * The casts are unchecked, so a response whose type does not fit kind (e.g. kind 2 with a
     * QQFilmMusicReqList) throws ClassCastException.
     */
    override fun invoke(response: Any?) {
        when (kind) {
            0 -> handleManagedQq(response as QQFilmMusicReqList)
            1 -> handleSimpleQq(response as QQFilmMusicReqList)
            else -> handleKugou(response as KugouFilmMusicReqList)
        }
    }

    /**
     * Branch for kind 0: besides choosing a track, it publishes the album cover path before
     * requesting lyrics.
     */
    private fun handleManagedQq(response: QQFilmMusicReqList) {
        val songName = songName
        val singerName = singerName
        val durationMs = durationMs
        val requestId = requestId

        // Falls back to looser matches while no item with a song id has been found.
        var selected = response.list.firstOrNull { item ->
            ResourceHelper.debug(null, QqLyricQuery(item, songName, singerName, durationMs, 0))
            item.songname == songName &&
                    item.singer.firstOrNull()?.name == singerName &&
                    item.interval == durationMs
        }
        // A selection only counts when its songmid is non-empty, so an item matching name, singer
        // and interval but lacking a songmid is replaced by the first item matching name and
        // interval.
        if (selected?.songmid.isNullOrEmpty()) {
            selected = response.list.firstOrNull { item ->
                ResourceHelper.debug(null, QqLyricIntervalLogger(item, songName, durationMs, 0))
                item.songname == songName && item.interval == durationMs
            }
        }
        if (selected?.songmid.isNullOrEmpty()) {
            selected = response.list.firstOrNull { item ->
                ResourceHelper.debug(null, QqLyricIntervalLogger(item, singerName, durationMs, 1))
                item.singer.firstOrNull()?.name == singerName && item.interval == durationMs
            }
        }
        // This last pass ignores duration; if it also finds nothing usable, fileHash below ends up
        // empty.
        if (selected?.songmid.isNullOrEmpty()) {
            selected = response.list.firstOrNull { item ->
                ResourceHelper.debug(null, QqLyricLogger2(item, songName, singerName, 0))
                item.songname == songName && item.singer.firstOrNull()?.name == singerName
            }
        }

        // The final choice is wrapped in a Ref.ObjectRef and logged together with the whole
        // response.
        val selectedRef = Ref.ObjectRef<QQFilmMusicItem?>()
        selectedRef.element = selected
        ResourceHelper.debug(null, QqLyricLogger(selectedRef, response, 0))
        // fileHash holds the songmid, which is what fetchQqLyric receives.
        val fileHash = selected?.songmid.orEmpty()
        if (fileHash.isNotEmpty()) {
            // The cover update is skipped when albumid is 0, but lyrics are still fetched for any
            // non-empty songmid.
            selected?.takeIf { it.albumid != 0L }?.let { item ->
                val albumId = item.albumid
                // The path is bucketed by the last two decimal digits of the album id: albumid
                // 123456 gives directory 56 and file 500_albumpic_123456_0.jpg.
                val albumDirId = albumId % 100
                val imageUri = StringBuilder()
                    .append("http://imgcache.qq.com/music/photo/album_500/")
                    .append(albumDirId)
                    .append("/500_albumpic_")
                    .append(albumId)
                    .append("_0.jpg")
                    .toString()

                // The path is stored before the broadcast is sent, so any receiver that reads this
                // preference on the broadcast sees the new value.
                AppPrefs.putPref(
                    "key_notification_music_image_path",
                    imageUri,
                )
                WidgetManager.initializeOnce()
                notifier.sendBroadcastWithExtras(
                    "io.belvinor.android.box.NOTIFICATION_MUSIC_ACTION_URL_IMAGE_UPDATE",
                    bundleOf(),
                )
            }
            notifier.fetchQqLyric(fileHash)
            return
        }

        // Reached when all four passes fail or the chosen item has no songmid.
        notifier.searchLyricByKeyword(requestId, songName, singerName)
    }

    /**
     * Branch for kind 1: it runs the same four passes as kind 0 but publishes no cover and falls
     * back to searchKugou instead.
     */
    private fun handleSimpleQq(response: QQFilmMusicReqList) {
        val songName = songName
        val singerName = singerName
        val durationMs = durationMs
        val requestId = requestId

        var selected = response.list.firstOrNull { item ->
            ResourceHelper.debug(null, QqLyricQuery(item, songName, singerName, durationMs, 1))
            item.songname == songName &&
                    item.singer.firstOrNull()?.name == singerName &&
                    item.interval == durationMs
        }
        if (selected?.songmid.isNullOrEmpty()) {
            selected = response.list.firstOrNull { item ->
                ResourceHelper.debug(null, QqLyricIntervalLogger(item, songName, durationMs, 2))
                item.songname == songName && item.interval == durationMs
            }
        }
        if (selected?.songmid.isNullOrEmpty()) {
            selected = response.list.firstOrNull { item ->
                ResourceHelper.debug(null, QqLyricIntervalLogger(item, singerName, durationMs, 3))
                item.singer.firstOrNull()?.name == singerName && item.interval == durationMs
            }
        }
        if (selected?.songmid.isNullOrEmpty()) {
            selected = response.list.firstOrNull { item ->
                ResourceHelper.debug(null, QqLyricLogger2(item, songName, singerName, 1))
                item.songname == songName && item.singer.firstOrNull()?.name == singerName
            }
        }

        val selectedRef = Ref.ObjectRef<QQFilmMusicItem?>()
        selectedRef.element = selected
        ResourceHelper.debug(null, QqLyricLogger(selectedRef, response, 1))
        val fileHash = selected?.songmid.orEmpty()
        if (fileHash.isNotEmpty()) {
            notifier.fetchQqLyric(fileHash)
            return
        }

        // With no songmid, the same song and singer move on to the searchKugou path.
        notifier.searchKugou(requestId, songName, singerName)
    }

    /**
     * Branch for every kind other than 0 and 1. Here success means a non-empty AlbumID, and it
     * leads to an HTTP request rather than a direct notifier call.
     */
    private fun handleKugou(response: KugouFilmMusicReqList) {
        val songName = songName
        val singerName = singerName
        val durationMs = durationMs
        val requestId = requestId

        var selected = response.lists.firstOrNull { item ->
            ResourceHelper.debug(null, KugouMatchLogMessage(item, songName, singerName, durationMs, 1))
            item.SongName == songName &&
                    item.SingerName == singerName &&
                    item.Duration == durationMs
        }
        // The relaxation order is the same as in the other branches: name+singer+duration, then
        // name+duration, then singer+duration, then name+singer.
        if (selected?.AlbumID.isNullOrEmpty()) {
            selected = response.lists.firstOrNull { item ->
                ResourceHelper.debug(null, KugouLyricLogger(item, songName, durationMs, 0))
                item.SongName == songName && item.Duration == durationMs
            }
        }
        if (selected?.AlbumID.isNullOrEmpty()) {
            selected = response.lists.firstOrNull { item ->
                ResourceHelper.debug(null, KugouLyricLogger(item, singerName, durationMs, 1))
                item.SingerName == singerName && item.Duration == durationMs
            }
        }
        if (selected?.AlbumID.isNullOrEmpty()) {
            selected = response.lists.firstOrNull { item ->
                ResourceHelper.debug(null, ActionRunner(item, songName, 3, singerName))
                item.SongName == songName && item.SingerName == singerName
            }
        }

        val selectedRef = Ref.ObjectRef<KugouFilmMusicItem?>()
        selectedRef.element = selected
        ResourceHelper.debug(null, MusicDebugLogger(selectedRef, 1))
        // Only AlbumID decides success; FileHash may still be empty and is sent as it is.
        val albumId = selected?.AlbumID.orEmpty()
        if (albumId.isNotEmpty()) {
            val fileHash = selected?.FileHash.orEmpty()
            val timestamp = System.currentTimeMillis()
            // The body is requested as a String, mapped by ResponseMapper(3) and then delivered to
            // a LyricResultHandler bound to the same notifier.
            val request = HttpFacade.getRequest(
                "https://wwwapi.kugou.com/yy/index.php?r=play/getdata&mid=1&%20hash=" +
                        fileHash +
                        "&%20platid=4&%20album_id=" +
                        albumId +
                        "&%20_=%" +
                        timestamp,
                String::class,
            )
            request.addHeader("ApplicationId", "xxx")
            val observable = request.dataObservable()
            val mapped = MapOperator(observable, FunctionalAdapter(ResponseMapper(3), 0), 1)
            // Errors go to DefaultCropSettings.errorConsumer and empty completion goes to its
            // emptyAction, so a failed request never reaches searchMigu.
            MappedObservable(
                mapped,
                FunctionalAdapter(LyricResultHandler(notifier, 0), 29),
                DefaultCropSettings.errorConsumer,
                DefaultCropSettings.emptyAction,
            ).subscribe()
            return
        }

        // Only when no pass yields an AlbumID does the query fall through to searchMigu.
        notifier.searchMigu(requestId, songName, singerName)
    }
}
