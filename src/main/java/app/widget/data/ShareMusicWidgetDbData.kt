/*
 * Immutable record of one shared-song widget entry, with every field except the integer id allowed
 * to be null.
 */
package app.widget.data

import io.belvinor.android.box.data.User

data class ShareMusicWidgetDbData(
    val id: Int,
    val song: String?,
    val artist: String?,
    val cover: String?,
    val shareRef: String?,
    val user: User?,
    val createdAt: String?,
    val code: String?
)
