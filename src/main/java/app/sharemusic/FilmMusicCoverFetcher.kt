/*
 * Looks up an album cover URL for a song by querying up to three search sources and choosing one
 * result from each through the same five-step cascade of match rules. getCoverUrl tries the
 * alternative QQ search first, then the primary QQ search, then the official search, and stops at
 * the first non-empty URL. Each lookup awaits its request through DialogHelper.awaitResult and
 * narrows the returned list with firstOrNull, from the strictest rule to the loosest. It logs the
 * items it examines and the final pick through ResourceHelper.runDebugLog, and reports a numbered
 * analytics event on a miss. Every lookup turns a miss or a non-cancellation failure into an empty
 * string.
 */
package app.sharemusic

import helpers.ResourceHelper
import app.charging.ui.ChargingCallback
import app.explore3.StringSupplier as AnalyticsLogger // its cases 26-28 are the cover-search miss messages
import app.home.MusicDebugLogger
import app.island.FilmMusicLyricLogger
import app.island.FilmMusicDurationQuery
import app.island.FilmMusicLyricQuery
import app.island.QqLyricQuery
import app.island.QqLyricIntervalLogger
import app.island.QqLyricLogger
import app.island.QqLyricLogger2
import app.ui.helpers2.DialogHelper
import io.belvinor.android.box.data.FilmMusicArtists
import io.belvinor.android.box.data.FilmMusicItem
import io.belvinor.android.box.data.OfficialCloudFilmMusicResponse
import io.belvinor.android.box.data.QQFilmMusicItem
import io.belvinor.android.box.data.QQFilmMusicReqList
import io.belvinor.android.box.data.QQFilmMusicSinger
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref

/**
 * Has no fields, so each method works only from its arguments and the awaited response.
 */
class FilmMusicCoverFetcher {

    /**
     * Tries five filters from strictest to loosest and keeps the first record of the first filter
     * that yields an item with a non-empty id; returns "" when nothing matches or on any
     * Throwable other than cancellation.
     */
    suspend fun getOfficialCoverUrl(songName: String, singerName: String,  duration: Long): String {
        return try {
            val request = ResourceHelper.officialSearchRequest(songName)
            // If the awaited result is another type, this cast throws, and the catch below turns
            // that into an empty string.
            val response = DialogHelper.awaitResult(request, 4) as OfficialCloudFilmMusicResponse
            val records = response.records

            var targetId: FilmMusicItem? = null
            //全量匹配:完全相同
            targetId = records.firstOrNull { item ->
                val artistMatch = item.artists.firstOrNull()?.name == singerName &&
                        item.duration == duration
                val songNameMatch = item.name == songName
                // This log runs for every item that firstOrNull examines until the first match, so
                // a match at index 2 logs three items.
                ResourceHelper.runDebugLog(null, FilmMusicDurationQuery(item, songName, singerName, duration, 1))
                songNameMatch && artistMatch
            }
            //歌名和时长
            if (targetId?.id.isNullOrEmpty()) {
                // A later rule runs when the previous one found nothing or picked an item whose id
                // is null or empty. In that case its pick is replaced, possibly by null.
                targetId = records.firstOrNull { item ->
                    val songNameMatch = item.name == songName
                    ResourceHelper.runDebugLog(null, FilmMusicLyricLogger(item, songName, duration, 2))
                    songNameMatch && item.duration == duration
                }
            }
            // Here duration is compared to item.duration as passed in. The QQ lookups divide it by
            // 1000 before comparing.
            if (targetId?.id.isNullOrEmpty()) {
                //歌手和时长：
                targetId = records.firstOrNull { item ->
                    val artistMatch = item.artists.firstOrNull()?.name == singerName &&
                            item.duration == duration
                    ResourceHelper.runDebugLog(null, FilmMusicLyricLogger(item, singerName, duration, 3))
                    artistMatch
                }
            }
            // This rule drops the duration check and keeps the exact name and first-artist
            // equality.
            if (targetId?.id.isNullOrEmpty()) {
                //歌名和歌手；
                targetId = records.firstOrNull { item ->
                    val songNameMatch = item.name == songName
                    val artistMatch = item.artists.firstOrNull()?.name == singerName
                    ResourceHelper.runDebugLog(null, FilmMusicLyricQuery(item, songName, singerName, 1))
                    songNameMatch && artistMatch
                }
            }
            // This is the loosest rule: it takes the first record whose name equals songName
            // exactly.
            if (targetId?.id.isNullOrEmpty()) {
                //只匹配歌名；
                targetId = records.firstOrNull { item ->
                    val songNameMatch = item.name == songName
                    ResourceHelper.runDebugLog(null, ChargingCallback(4, item, songName))
                    songNameMatch
                }
            }
            // Wraps the final pick, including null, in a Ref.ObjectRef for the outcome log before
            // the miss check.
            ResourceHelper.runDebugLog(null, MusicDebugLogger(Ref.ObjectRef<Any?>().apply { element = targetId }, 7))
            if(targetId?.id.isNullOrEmpty()){
                ResourceHelper.reportAnalytics(AnalyticsLogger(27))
                return ""
            }
            // The id is non-empty here, so targetId is non-null, and only a null coverImgUrl
            // produces an empty string.
            return targetId?.coverImgUrl?:""
        } catch (e: Throwable) {
            // Cancellation is rethrown so the calling coroutine still stops. Any other Throwable
            // is printed and swallowed.
            if (e is CancellationException) throw e
            e.printStackTrace()
            ""
        }
    }

    suspend fun getQqCoverUrl(songName: String, singerName: String, duration: Long): String {
        // Integer division truncates: 245678 becomes 245, so an item interval of 245 matches but
        // 246 does not.
        val duration2 = duration/1000
        return try {
            val request = qqSearchRequest(songName)
            // A different response type makes this cast throw into the catch, which returns "".
            val response = DialogHelper.awaitResult(request, 4) as QQFilmMusicReqList
            val records = response.list
            var targetId: QQFilmMusicItem? = null
            //全量匹配:完全相同
            targetId = records.firstOrNull { item ->
                val artistMatch = item.singer.firstOrNull()?.name == singerName &&
                        item.interval == duration2
                val songNameMatch = item.songname == songName
                // This log also runs once per examined item, up to and including the first match.
                ResourceHelper.runDebugLog(null, QqLyricQuery(item, songName, singerName, duration2, 3))
                songNameMatch && artistMatch
            }

            // For QQ items, songmid plays the role that id plays in the official lookup. A null or
            // empty songmid counts as no pick.
            if (targetId?.songmid.isNullOrEmpty()) {
                targetId = records.firstOrNull { item ->
                    val songNameMatch = item.songname == songName
                    ResourceHelper.runDebugLog(null, QqLyricIntervalLogger(item, songName, duration2, 6))
                    songNameMatch && item.interval == duration2
                }
            }
            if (targetId?.songmid.isNullOrEmpty()) {
                targetId = records.firstOrNull { item ->
                    val artistMatch = item.singer.firstOrNull()?.name == singerName &&
                            item.interval == duration2
                    ResourceHelper.runDebugLog(null, QqLyricIntervalLogger(item, singerName, duration2, 7))
                    artistMatch
                }
            }
            // This rule matches name and first singer only, ignoring interval.
            if (targetId?.songmid.isNullOrEmpty()) {
                targetId = records.firstOrNull { item ->
                    val artistMatch = item.singer.firstOrNull()?.name == singerName
                    val songNameMatch = item.songname == songName
                    ResourceHelper.runDebugLog(null, QqLyricLogger2(item, songName, singerName,3))
                    songNameMatch && artistMatch
                }
            }

            // The last rule logs nothing per item and accepts any exact song name.
            if (targetId?.songmid.isNullOrEmpty()) {
                targetId = records.firstOrNull { item ->
                    item.songname == songName
                }
            }
            // The whole response is logged with the pick, so a miss can be checked against the
            // full list.
            ResourceHelper.runDebugLog(null, QqLyricLogger(Ref.ObjectRef<Any?>().apply { element = targetId }, response, 2))
            if(targetId?.songmid.isNullOrEmpty()){
                // Event 26 marks a miss in this lookup; the fallback reports 28 and the official
                // lookup 27.
                ResourceHelper.reportAnalytics(AnalyticsLogger(26))
                return ""
            }
            // Example: albumid 1234567 gives 67, so the URL becomes
            // .../album_500/67/500_albumpic_1234567_0.jpg. An albumid of 1205 gives 5, with no
            // zero padding.
            val albumId = (targetId?.albumid?:0L) % 100 // 获取albumId的最后两位
            return "http://imgcache.qq.com/music/photo/album_500/$albumId/500_albumpic_${targetId?.albumid}_0.jpg"
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            ""
        }
    }

    /**
     * Follows the same cascade as getQqCoverUrl, but builds its request with qqSearchRequestAlt
     * and uses different debug and analytics codes.
     */
    suspend fun getQqCoverUrlFallback(songName: String, singerName: String, duration: Long): String {
        val duration2 = duration/1000
        return try {
            val request = qqSearchRequestAlt(songName)
            val response = DialogHelper.awaitResult(request, 4) as QQFilmMusicReqList
            val records = response.list
            var targetId: QQFilmMusicItem? = null

            // 1. 全量精准匹配（歌名 + 歌手 + 时长）
            targetId = records.firstOrNull { item ->
                val authorMatch = item.singer.firstOrNull()?.name == singerName &&
                        item.interval == duration2
                val songNameMatch = item.songname == songName

                ResourceHelper.runDebugLog(null, QqLyricQuery(item, songName, singerName, duration2, 2))
                authorMatch && songNameMatch
            }

            // 2. 歌名+时长匹配
            if (targetId?.songmid.isNullOrEmpty()) {
                targetId = records.firstOrNull { item ->
                    val songNameMatch = item.songname == songName
                    // Despite its name, this value checks only interval against the truncated
                    // duration.
                    val authorMatch = item.interval == duration2

                    ResourceHelper.runDebugLog(null, QqLyricIntervalLogger(item, songName, duration2, 4))
                    songNameMatch && authorMatch
                }
            }

            // 3. 歌手+时长匹配
            if (targetId?.songmid.isNullOrEmpty()) {
                targetId = records.firstOrNull { item ->
                    val artistMatch = item.singer.firstOrNull()?.name == singerName
                    val durationMatch = item.interval == duration2

                    ResourceHelper.runDebugLog(null, QqLyricIntervalLogger(item, singerName, duration2, 5))
                    // This rule matches first singer plus interval, without comparing song names.
                    durationMatch && artistMatch
                }
            }

            // 4. 仅歌名+歌手匹配
            if (targetId?.songmid.isNullOrEmpty()) {
                targetId = records.firstOrNull { item ->
                    val songNameMatch = item.songname == songName
                    val artistMatch = item.singer.firstOrNull()?.name == singerName

                    ResourceHelper.runDebugLog(null, QqLyricLogger2(item, songName, singerName, 2))
                    songNameMatch && artistMatch
                }
            }

            // 5. 仅歌名匹配
            if (targetId?.songmid.isNullOrEmpty()) {
                // The final rule takes the first exact title match, regardless of singer or
                // interval.
                targetId = records.firstOrNull { item ->
                    item.songname == songName
                }
            }

            // 记录匹配结果
            ResourceHelper.runDebugLog(null, QqLyricLogger(Ref.ObjectRef<Any?>().apply { element = targetId }, response, 3))

            // Checking songmid rather than null also rejects a pick whose songmid is empty. Either
            // case reports event 28 and returns "".
            if (targetId?.songmid.isNullOrEmpty()) {
                ResourceHelper.reportAnalytics(AnalyticsLogger(28))
                return ""
            }

            // 使用 albumId 的最后两位构建封面URL
            val albumIdSuffix = (targetId?.albumid ?: 0L) % 100
            // The directory segment is albumid mod 100, and the file name carries the full
            // albumid.
            return "http://imgcache.qq.com/music/photo/album_500/$albumIdSuffix/500_albumpic_${targetId?.albumid}_0.jpg"

        } catch (e: Throwable) {
            // Rethrowing cancellation keeps getCoverUrl from moving on to the next source after
            // its coroutine has been cancelled.
            if (e is CancellationException) throw e
            e.printStackTrace()
            ""
        }
    }

    /**
     * Calls the lookups one after another, each awaiting its own request, so the worst case waits
     * on all three searches.
     */
    suspend fun getCoverUrl(songName: String, singerName: String, duration: Long): String {
        // 先尝试 QQ 音乐
        val qqCover = getQqCoverUrlFallback(songName, singerName, duration)
        // An empty string means either a miss or a caught failure, so both fall through to the
        // next source in the same way.
        if (!qqCover.isNullOrEmpty()) return qqCover
        // 无结果则尝试另一个 QQ 接口
        return getQqCoverUrl(songName, singerName, duration)
            .takeIf { !it.isNullOrEmpty() }
            // 都无结果则尝试官方接口
            ?: getOfficialCoverUrl(songName, singerName, duration)
    }
}
