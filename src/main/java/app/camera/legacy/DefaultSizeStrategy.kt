/*
 * Picks sizes for the legacy camera. Preview sizes come from entries above 640x480 when any exist,
 * picture sizes come from selectQuality against the chosen preview size, and the lens is always
 * the back camera.
 */
package app.camera.legacy

import android.hardware.camera2.CameraCharacteristics
import android.util.Size
import app.camera.SizeStrategy
import kotlin.math.abs
import sizeutil.compareTo
import sizeutil.eq
import sizeutil.ratio
import sizeutil.selectQuality

internal open class DefaultSizeStrategy : SizeStrategy {

    override fun selectPreviewSize(
        supportedSizes: List<Size>,
        previewSize: Size
    ): Size {
        val largerSizes = supportedSizes.filter { it > DEFAULT_PREVIEW_SIZE }
        // Fallback order: eq matches ranked by selectQuality, then the last entry within 0.15 of
        // the target ratio, then the last larger entry, then the first supported entry; only an
        // empty list throws.
        return largerSizes
            .filter { it eq previewSize }
            .selectQuality(previewSize)
            ?: largerSizes.findLast { abs(it.ratio - previewSize.ratio) < 0.15 }
            ?: largerSizes.lastOrNull()
            ?: supportedSizes.firstOrNull()
            ?: throw IllegalArgumentException("Camera supportedSize list is empty")
    }

    override fun selectPictureSize(supportedSizes: List<Size>, viewSize: Size): Size {
        return supportedSizes.selectQuality(viewSize)
            ?: throw IllegalArgumentException("Camera supportedSize list is empty")
    }

    override fun getFacing() = CameraCharacteristics.LENS_FACING_BACK

    companion object {
        private val DEFAULT_PREVIEW_SIZE = Size(640, 480)
    }
}
