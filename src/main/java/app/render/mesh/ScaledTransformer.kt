package app.render.mesh

import android.graphics.RectF

/**
 * Video transformer that scales the crop rectangle around its center by the inverse of [scaleFactor].
 */
class ScaledTransformer : VideoTransformer() {
    
    /**
     * Fixed at 1, so the crop currently passes through unchanged.
     */
    val scaleFactor: Float = 1.0f
    
    /**
     * Applies cropping with scaling to the texture coordinates.
     * @param cropRect The rectangle defining the crop area.
     */
    override fun applyCrop(cropRect: RectF) {
        // A factor above 1 shrinks the crop, zooming in; a factor of 0 gives an infinite size.
        val inverseScale = 1f / scaleFactor
        
        // Example: factor 2 turns a 0.8-wide crop centered at 0.5 into 0.4 wide spanning 0.3..0.7.
        super.applyCrop(
            RectF(
                cropRect.centerX() - cropRect.width() * inverseScale / 2f,
                cropRect.centerY() - cropRect.height() * inverseScale / 2f,
                cropRect.centerX() + cropRect.width() * inverseScale / 2f,
                cropRect.centerY() + cropRect.height() * inverseScale / 2f
            )
        )
    }
}
