package app.home

import io.belvinor.android.box.data.FilmMusicItem
import io.belvinor.android.box.data.KugouFilmMusicItem
import io.belvinor.android.box.data.MiguFilmMusicItem
import kotlin.jvm.internal.Ref

/**
 * Debug line of a lyric look-up's final pick, read from the holder when the line is built (as
 * QqLyricLogger does for QQ): kind 1 the Kugou album match, 2 the Migu lyric match, 3 the
 * NetEase cloud match. The key the look-up goes on with is printed, or null when nothing matched.
 */
class MusicDebugLogger(private val itemRef: Ref.ObjectRef<*>, private val kind: Int) : Function0<String> {
    override fun invoke(): String = when (kind) {
        1 -> "requestLyric searchMusic Kugou music?.albumID " + (itemRef.element as KugouFilmMusicItem?)?.AlbumID
        2 -> "requestLyric searchMusic Migu music?.lyricUrl " + (itemRef.element as MiguFilmMusicItem?)?.lyricUrl
        else -> "requestLyric searchMusic Cloud music?.id " + (itemRef.element as FilmMusicItem?)?.id
    }
}
