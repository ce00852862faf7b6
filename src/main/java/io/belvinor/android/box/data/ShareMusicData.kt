/*
 * Holds one shared song with its cover, sharing user and creation time, parcelable, and renders
 * that time as relative text.
 */
package io.belvinor.android.box.data

import android.os.Parcelable
import androidx.annotation.Keep
import io.belvinor.android.box.data.base.Picture
import kotlinx.parcelize.Parcelize
import app.time.formatTimeAgo
import app.time.parseMillis

@Keep
@Parcelize
data class ShareMusicData(
        val code: String?,
        val id: String?,
        val song: String?,
        val artist: String?,
        val cover: Picture?,
        val shareRef: String?,
        val user: User?,
        val createdAt: String?
) : Parcelable {
    fun listenerTime(): String {
        // Null createdAt becomes an empty string, so parseMillis never gets null.
        return createdAt.orEmpty().parseMillis().let { formatTimeAgo(it) }
    }
}
