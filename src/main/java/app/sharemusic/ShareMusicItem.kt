package app.sharemusic

/**
 * A shared song as the list shows it. The personal page reads the same fields as [title],
 * [coverUrl] and [time].
 */
data class ShareMusicItem(
    val musicName: String,
    val musicIcon: String,
    val artist: String,
    val createdAt: String
) {
    val title: String get() = musicName
    val coverUrl: String get() = musicIcon
    val time: String get() = createdAt
}
