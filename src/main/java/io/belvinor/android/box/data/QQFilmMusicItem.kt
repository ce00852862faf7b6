package io.belvinor.android.box.data

import androidx.annotation.Keep

/**
 * 影视剧音乐
 * */
@Keep
data class QQFilmMusicItem(
    val songmid: String = "",
    val songname: String = "",
    val interval: Long = 0,
    val albumid: Long = 0,
    val singer: List<QQFilmMusicSinger> = emptyList()
)
