/*
 * A parcelable picture record with its full, thumbnail, small and middle URLs, pixel size, crop
 * focus point, format, owner and byte size; equality and hashing use only its id.
 */
package io.belvinor.android.box.data.base

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import app.parcel4.Identifiable

@Keep
@Parcelize
data class Picture(
    var id: String = ""
    , val picUrl: String = ""

    , val width: Int = 0

    , val height: Int = 0

    , val thumbnailUrl: String = ""
    , val smallPicUrl: String = ""
    , val middlePicUrl: String? = ""
    , var cropperPosX: Float = 0.5F
    , var cropperPosY: Float = 0.5F

    , val format: String = ""

    , var userId: String = ""

    , val size: Long = 0L

    , @Transient var moreCount: Int = 0
) : Parcelable, Identifiable {

    /**
     * The check ignores case, so a format of "GIF" also counts, and an empty format gives false.
     */
    val isGif: Boolean get() = format.lowercase() == "gif"

    override fun id(): String = id

    fun type(): String = ""

    // Two pictures are equal when their ids match
    override fun equals(other: Any?): Boolean =
        (other as? Identifiable)?.id()?.let { id() == it } ?: super.equals(other)

    /**
     * Hashes only the id, as equals does, so pictures that compare equal also share a hash.
     */
    override fun hashCode(): Int = id().hashCode() + 527

}
