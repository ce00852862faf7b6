package app.sharemusic

/**
 * 发布历史
 *
 */
data class ShareMusicPersonalContentData(
    val song: String,
    val cover: String,
    val artist: String,
    val createdAt: String
)
