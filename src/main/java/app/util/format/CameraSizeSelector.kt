/*
 * Chooses camera preview and picture sizes. A preview size is chosen from supported sizes that
 * compare greater than maxPreviewSize. The chain first tries closestHeightTo among sizes matching
 * the preview's aspect ratio, then the last size within 0.15 of that ratio, then the last larger
 * size, then the first supported size. It throws when nothing is left.
 */
package app.util.format

import android.util.Size
import app.camera.legacy.DefaultSizeStrategy
import sizeutil.ratio as aspectRatio
import sizeutil.eq as aspectRatioEquals
import sizeutil.selectQuality as closestHeightTo
import sizeutil.compareTo as compareArea
import kotlin.math.abs

internal class CameraSizeSelector : DefaultSizeStrategy() {
    override fun selectPreviewSize(
        supportedSizes: List<Size>,
        previewSize: Size
    ): Size {
        val largerSizes = supportedSizes
            .filter { it.compareArea(maxPreviewSize) > 0 }
        val preview16vs9List = largerSizes
            .filter { it.aspectRatioEquals(previewSize) }
        // With a 1.78 preview ratio, a larger size with ratio 1.70 passes the 0.15 tolerance but
        // one with 1.33 does not.
        return preview16vs9List.closestHeightTo(previewSize) ?: largerSizes
            .lastOrNull { abs(it.aspectRatio - previewSize.aspectRatio) < 0.15 }
        ?: largerSizes.lastOrNull()
        ?: supportedSizes.firstOrNull()
        ?: throw IllegalArgumentException("Camera supportedSize list is empty")
    }

    override fun selectPictureSize(
        supportedSizes: List<Size>,
        viewSize: Size
    ): Size {
        return supportedSizes.closestHeightTo(viewSize)
            ?: throw IllegalArgumentException("Camera supportedSize list is empty")
    }

    override fun getFacing(): Int {
        return 2
    }

    companion object {
        val maxPreviewSize = Size(2080, 1280)
    }
}
