package app.island

import io.belvinor.android.box.data.MiguFilmMusicItem

/**
 * Debug line of the Migu look-up's first pass (song, singer and duration all compared), in the
 * form of the other "requestLyric searchMusic" lines. Kind only tells call sites apart.
 */
class MiguMatchLogMessage(
    private val item: MiguFilmMusicItem,
    private val expectedSong: String,
    private val expectedSinger: String,
    private val expectedDuration: Long,
    private val kind: Int,
) : Function0<String> {
    override fun invoke(): String =
        "requestLyric searchMusic " + item.songName + " == " + expectedSong + ", " +
            item.singer + " == " + expectedSinger + " " + item.Duration + " == " + expectedDuration
}
