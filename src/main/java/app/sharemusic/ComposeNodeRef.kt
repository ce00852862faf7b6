package app.sharemusic

/**
 * One node of the shared-music list: a date title, or a row of up to three items shared on that
 * date. The renderer reads the same fields as [isDate], [date] and [rows].
 */
data class ComposeNodeRef(
    val isTitle: Boolean,
    val dateLabel: String,
    val items: MutableList<ShareMusicItem>
) {
    val isDate: Boolean get() = isTitle
    val date: String get() = dateLabel
    val rows: List<ShareMusicItem> get() = items
}
