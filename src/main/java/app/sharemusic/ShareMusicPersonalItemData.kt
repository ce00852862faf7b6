package app.sharemusic

/**
 * 发布历史（含时间）
 */
data class ShareMusicPersonalItemData(
    val isDate: Boolean,
    val date: String,
    val data: ArrayList<Any>
)
