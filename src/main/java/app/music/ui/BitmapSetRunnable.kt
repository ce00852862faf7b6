/*
 * Hands the Bitmap in holder to fragment.loadCoverImage with binding when run executes; every kind
 * takes the same path.
 */
package app.music.ui

import android.graphics.Bitmap
import app.viewbinding.MusicPlayerBinding2
import kotlin.jvm.internal.Ref

class BitmapSetRunnable(
    val fragment: MusicDetailFragment,
    val binding: MusicPlayerBinding2,
    val holder: Ref.ObjectRef<*>,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // A null or non-Bitmap element throws on this cast.
                val bitmap = holder.element as Bitmap
                fragment.loadCoverImage(binding, bitmap)
            }
            else -> {
                val bitmap = holder.element as Bitmap
                fragment.loadCoverImage(binding, bitmap)
            }
        }
    }
}
