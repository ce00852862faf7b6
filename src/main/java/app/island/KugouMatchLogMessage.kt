package app.island

import io.belvinor.android.box.data.KugouFilmMusicItem

/**
 * Debug line of the Kugou look-up's first pass (song, singer and duration all compared), in the
 * form of the other "requestLyric searchMusic" lines: each item value beside the expected one.
 * Kind only tells call sites apart.
 */
class KugouMatchLogMessage(
    private val item: KugouFilmMusicItem,
    private val expectedSong: String,
    private val expectedSinger: String,
    private val expectedDuration: Long,
    private val kind: Int,
) : Function0<String> {
    override fun invoke(): String =
        "requestLyric searchMusic " + item.SongName + " == " + expectedSong + ", " +
            item.SingerName + " == " + expectedSinger + " " + item.Duration + " == " + expectedDuration
}
