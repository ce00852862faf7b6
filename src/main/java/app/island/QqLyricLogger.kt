/*
 * Builds a log line for a QQ search from the songmid of the item in the holder and the number of
 * entries in reqList.
 */
package app.island

import io.belvinor.android.box.data.QQFilmMusicItem
import io.belvinor.android.box.data.QQFilmMusicReqList
import kotlin.jvm.internal.Ref

/**
 * The holder is read when invoke runs, not at construction, so the line shows whichever item it
 * holds at that moment.
 */
class QqLyricLogger(
    @JvmField val itemRef: Ref.ObjectRef<*>,
    @JvmField val reqList: QQFilmMusicReqList,
    @JvmField val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Every kind produces the same text. A null element prints null for songmid, while
                // an element of any other type makes the cast throw.
                val item = itemRef.element as QQFilmMusicItem?
                val songmid = item?.songmid
                return "requestLyric searchMusic QQ music?.mid " + songmid + " " + reqList.list.size
            }
            1 -> {
                val item = itemRef.element as QQFilmMusicItem?
                val songmid = item?.songmid
                return "requestLyric searchMusic QQ music?.mid " + songmid + " " + reqList.list.size
            }
            2 -> {
                val item = itemRef.element as QQFilmMusicItem?
                val songmid = item?.songmid
                return "requestLyric searchMusic QQ music?.mid " + songmid + " " + reqList.list.size
            }
            else -> {
                val item = itemRef.element as QQFilmMusicItem?
                val songmid = item?.songmid
                return "requestLyric searchMusic QQ music?.mid " + songmid + " " + reqList.list.size
            }
        }
    }
}
